/*
 * Base for a binding that stores two ImageViews, ivThumb and lottieAnimationView, and offers bind
 * to get a binding for an already inflated view of its layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.mycartooncharacter.princess.prince.R;

public abstract class ThumbAnimationBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivThumb;

    @NonNull
    public final ImageView lottieAnimationView;

    public static final int bindingTagIndex = 0;

    public ThumbAnimationBinding(Object bindingComponent, View root, ImageView thumbView, ImageView lottieView) {
        super(bindingComponent, root, bindingTagIndex);
        this.ivThumb = thumbView;
        this.lottieAnimationView = lottieView;
    }

    @NonNull
    public static ThumbAnimationBinding bind(@NonNull View view) {
        // Uses the default binding component and R.layout.layout_item_trending_refer_from_camera;
        // the result is cast to this type.
        return (ThumbAnimationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_item_trending_refer_from_camera);
    }
}
