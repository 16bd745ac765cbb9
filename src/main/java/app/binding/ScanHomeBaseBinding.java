/*
 * Abstract binding base for a scan home screen that holds nine views as final fields. They are a
 * menu button, a premium button, a get-more-free-scan row, a free-scan count text, a premium
 * banner, a loading Group, an empty-state row and two RecyclerViews. The constructor sets each
 * field once and passes zero observable local fields to ViewDataBinding. Subclasses have to supply
 * the views in the constructor's positional order.
 */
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

public abstract class ScanHomeBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView btMenu;

    @NonNull
    public final LinearLayoutCompat btGetMoreFreeScan;

    @NonNull
    public final ImageView btPremium;

    @NonNull
    public final LinearLayoutCompat emptyArea;

    @NonNull
    public final ImageView ivBannerPremium;

    /**
     * A ConstraintLayout Group, so setting its visibility applies to every view it references.
     */
    @NonNull
    public final Group loadingArea;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final RecyclerView rvGroupSelector;

    @NonNull
    public final TextView tvFreeScanCount;

    /**
     * Arguments are stored by position, not by type. The first LinearLayoutCompat is btGetMoreFreeScan
     * and the second is emptyArea; the first RecyclerView is rvContent and the second is
     * rvGroupSelector.
     */
    public ScanHomeBaseBinding(Object object, View rootView, LinearLayoutCompat linearLayout, AppCompatImageView appCompatImageView, ImageView imageView, LinearLayoutCompat linearLayout2, ImageView imageView2, Group group, RecyclerView recyclerView, RecyclerView recyclerView2, TextView textView) {
        // Zero local observable fields are registered, so subclasses track no observable data
        // through this binding.
        super(object, rootView, 0);
        this.btGetMoreFreeScan = linearLayout;
        this.btMenu = appCompatImageView;
        this.btPremium = imageView;
        this.emptyArea = linearLayout2;
        this.ivBannerPremium = imageView2;
        this.loadingArea = group;
        this.rvContent = recyclerView;
        this.rvGroupSelector = recyclerView2;
        this.tvFreeScanCount = textView;
    }
}
