package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the scan home screen. It exposes nine views and tracks no observable fields.
 */
public abstract class ScanHomeBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView buttonView;

    @NonNull
    public final LinearLayoutCompat contentArea;

    @NonNull
    public final ImageView premiumLogo;

    @NonNull
    public final LinearLayoutCompat bottomBarContent;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final Group progressArea;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView recyclerViewGroupTypes;

    @NonNull
    public final TextView titleView;

    /**
     * Arguments are stored by position, not by type. The first LinearLayoutCompat is contentArea
     * and the second is bottomBarContent; the first RecyclerView is recyclerView and the second is
     * recyclerViewGroupTypes.
     */
    public ScanHomeBaseBinding(Object object, View rootView, LinearLayoutCompat linearLayout, AppCompatImageView appCompatImageView, ImageView imageView, LinearLayoutCompat linearLayout2, ImageView imageView2, Group group, RecyclerView recyclerView, RecyclerView recyclerView2, TextView textView) {
        super(object, rootView, 0);
        this.contentArea = linearLayout;
        this.buttonView = appCompatImageView;
        this.premiumLogo = imageView;
        this.bottomBarContent = linearLayout2;
        this.logoImage = imageView2;
        this.progressArea = group;
        this.recyclerView = recyclerView;
        this.recyclerViewGroupTypes = recyclerView2;
        this.titleView = textView;
    }
}
