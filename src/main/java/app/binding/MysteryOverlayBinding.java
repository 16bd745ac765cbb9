/*
 * Plain view binding that keeps a root LinearLayout and fourteen child views: seven ImageViews
 * numbered 1 to 7 and seven RelativeLayouts numbered the same way. It has no dirty flags,
 * variables or rebinding. A caller constructs it with views it has already found and then reads
 * them through the public final fields. getRoot returns the LinearLayout so that the whole layout
 * can be attached as one view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout_overlay_mystery: seven filter images and the seven frames around them.
 */
public final class MysteryOverlayBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView ivFilter1;
    @NonNull
    public final ImageView ivFilter2;
    @NonNull
    public final ImageView ivFilter3;
    @NonNull
    public final ImageView ivFilter4;
    @NonNull
    public final ImageView ivFilter5;
    @NonNull
    public final ImageView ivFilter6;
    @NonNull
    public final ImageView ivFilter7;
    @NonNull
    public final RelativeLayout rl1;
    @NonNull
    public final RelativeLayout rl2;
    @NonNull
    public final RelativeLayout rl3;
    @NonNull
    public final RelativeLayout rl4;
    @NonNull
    public final RelativeLayout rl5;
    @NonNull
    public final RelativeLayout rl6;
    @NonNull
    public final RelativeLayout rl7;

    /**
     * Every parameter is stored in the order given. An ImageView and the RelativeLayout with the
     * same number are separate arguments, and nothing here links them. Because all seven images
     * share one type, as do all seven layouts, swapping two arguments would compile and silently
     * mix up the numbers.
     */
    public MysteryOverlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFilter1, @NonNull ImageView ivFilter2, @NonNull ImageView ivFilter3, @NonNull ImageView ivFilter4, @NonNull ImageView ivFilter5, @NonNull ImageView ivFilter6, @NonNull ImageView ivFilter7, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3, @NonNull RelativeLayout rl4, @NonNull RelativeLayout rl5, @NonNull RelativeLayout rl6, @NonNull RelativeLayout rl7) {
        this.rootView = rootView;
        this.ivFilter1 = ivFilter1;
        this.ivFilter2 = ivFilter2;
        this.ivFilter3 = ivFilter3;
        this.ivFilter4 = ivFilter4;
        this.ivFilter5 = ivFilter5;
        this.ivFilter6 = ivFilter6;
        this.ivFilter7 = ivFilter7;
        this.rl1 = rl1;
        this.rl2 = rl2;
        this.rl3 = rl3;
        this.rl4 = rl4;
        this.rl5 = rl5;
        this.rl6 = rl6;
        this.rl7 = rl7;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the stored LinearLayout typed as View, as the ViewBinding interface requires.
        return this.rootView;
    }
}
