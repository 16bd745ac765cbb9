/*
 * Holds the views of the circle-emoji overlay: two ConstraintLayouts and eight emoji images. The
 * constructor fills them once and they never change. inflate builds the overlay from
 * layout_overlay_circle_emoji with the default component and returns the binding made for that
 * layout, typed as this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.mycartooncharacter.princess.prince.R;

/**
 * Views of the circle-emoji overlay that its subclass passes in.
 */
public abstract class EmojiGridBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout emojiContainer;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Each emoji image has its own field, so code that walks all eight must name each one.
     */
    @NonNull
    public final ImageView ivEmoji0;

    @NonNull
    public final ImageView ivEmoji1;

    @NonNull
    public final ImageView ivEmoji2;

    @NonNull
    public final ImageView ivEmoji3;

    @NonNull
    public final ImageView ivEmoji4;

    @NonNull
    public final ImageView ivEmoji5;

    @NonNull
    public final ImageView ivEmoji6;

    @NonNull
    public final ImageView ivEmoji7;

    public EmojiGridBaseBinding(Object _bindingComponent, View _root, ConstraintLayout emojiContainer, ConstraintLayout rootLayout, ImageView ivEmoji0, ImageView ivEmoji1, ImageView ivEmoji2, ImageView ivEmoji3, ImageView ivEmoji4, ImageView ivEmoji5, ImageView ivEmoji6, ImageView ivEmoji7) {
        // The 0 is the count of observable fields this layout watches, so no field listeners are
        // registered.
        super(_bindingComponent, _root, 0);
        this.emojiContainer = emojiContainer;
        this.rootLayout = rootLayout;
        this.ivEmoji0 = ivEmoji0;
        this.ivEmoji1 = ivEmoji1;
        this.ivEmoji2 = ivEmoji2;
        this.ivEmoji3 = ivEmoji3;
        this.ivEmoji4 = ivEmoji4;
        this.ivEmoji5 = ivEmoji5;
        this.ivEmoji6 = ivEmoji6;
        this.ivEmoji7 = ivEmoji7;
    }

    @NonNull
    public static EmojiGridBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters.
        return ViewDataBinding.<EmojiGridBaseBinding>inflateInternal(inflater, R.layout.layout_overlay_circle_emoji, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
