/*
 * Plain view binding holding a ConstraintLayout root, an emoji container and a sound text view; it
 * has no lookup method, so callers build it from views they already hold.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PriceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayoutCompat emojiContainer;
    @NonNull
    public final TextView tvSound;

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout passed first to the constructor.
        return this.rootLayout;
    }

    /**
     * Arguments run root, then emoji container, then sound text.
     */
    public PriceBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull TextView textView) {
        this.rootLayout = constraintLayout;
        this.emojiContainer = linearLayoutCompat;
        this.tvSound = textView;
    }
}
