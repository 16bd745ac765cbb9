package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds two ImageViews that a subclass takes from its mapped view array.
 */
public abstract class ThumbAnimationBinding extends ViewDataBinding {

    @NonNull
    public final ImageView thumbView;

    @NonNull
    public final ImageView lottieView;

    /**
     * Passed to the base constructor as the number of observed local fields, so 0 means none are
     * observed.
     */
    public static final int bindingTagIndex = 0;

    public ThumbAnimationBinding(Object bindingComponent, View root, ImageView thumbView, ImageView lottieView) {
        super(bindingComponent, root, bindingTagIndex);
        this.thumbView = thumbView;
        this.lottieView = lottieView;
    }

}
