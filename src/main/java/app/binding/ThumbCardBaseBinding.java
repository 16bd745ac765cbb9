/*
 * Abstract data binding base for a trending card, holding an image, a root ConstraintLayout and
 * four TextViews that a subclass supplies once. It has the same views as ItemHotFilterBinding
 * except lottieAnimationView, and it has no bind method of its own.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a trending card that its subclass passes in.
 */
public abstract class ThumbCardBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivThumb;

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
     * No observable fields are registered. The four TextViews share a type, so a subclass must
     * keep the order description, filter name, like count, name.
     */
    public ThumbCardBaseBinding(Object _bindingComponent, View _root, AppCompatImageView ivThumb, ConstraintLayout layoutRoot, TextView tvDescription, TextView tvFilterName, TextView tvLikeCount, TextView tvName) {
        super(_bindingComponent, _root, 0);
        this.ivThumb = ivThumb;
        this.layoutRoot = layoutRoot;
        this.tvDescription = tvDescription;
        this.tvFilterName = tvFilterName;
        this.tvLikeCount = tvLikeCount;
        this.tvName = tvName;
    }
}
