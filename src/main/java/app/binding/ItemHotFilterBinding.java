/*
 * Holds the seven views of the hot-filter list item in final fields that a subclass constructor
 * fills once. The static bind attaches an already inflated view to the layout_item_hot_filter
 * layout through the default binding component.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.mycartooncharacter.princess.prince.R;

/**
 * Views of a hot-filter list item that its subclass passes in.
 */
public abstract class ItemHotFilterBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivThumb;

    @NonNull
    public final ImageView lottieAnimationView;

    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvFilterName;

    @NonNull
    public final TextView tvLikeCount;

    @NonNull
    public final TextView tvName;

    /**
     * Passing 0 as the local field count means ViewDataBinding tracks no observable fields for
     * this binding. Each view argument is stored exactly as given.
     */
    public ItemHotFilterBinding(Object _bindingComponent, View _root, AppCompatImageView ivThumb, ImageView lottieAnimationView, ConstraintLayout layoutRoot, TextView tvDescription, TextView tvFilterName, TextView tvLikeCount, TextView tvName) {
        super(_bindingComponent, _root, 0);
        this.ivThumb = ivThumb;
        this.lottieAnimationView = lottieAnimationView;
        this.layoutRoot = layoutRoot;
        this.tvDescription = tvDescription;
        this.tvFilterName = tvFilterName;
        this.tvLikeCount = tvLikeCount;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemHotFilterBinding bind(@NonNull View view) {
        // The library's bind returns the binding generated for this layout and view. The cast
        // expects that binding to be a subclass of this class and throws ClassCastException if it
        // is not.
        return (ItemHotFilterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_item_hot_filter);
    }
}
