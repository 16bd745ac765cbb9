package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for layouts exposing an icon and a RecyclerView.
 */
public abstract class RecyclerBaseBinding2 extends ViewDataBinding {

    public static final int defaultIndex = 0;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerBaseBinding2(Object object, View rootView, ImageView icon, RecyclerView recyclerView) {
        // 0: no observable fields for ViewDataBinding to track.
        super(object, rootView, 0);
        this.icon = icon;
        this.recyclerView = recyclerView;
    }
}
