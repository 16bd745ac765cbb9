package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IconPairBinding implements ViewBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView ivFilter1;

    @NonNull
    public final ImageView ivFilter2;

    @NonNull
    public final LinearLayout rootView;

    /**
     * The first LinearLayout is the root returned by getRoot and the last is the inner
     * contentLayout. Swapping them compiles, because both have the same type.
     */
    public IconPairBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.ivFilter1 = imageView;
        this.ivFilter2 = imageView2;
        this.contentLayout = linearLayout2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
