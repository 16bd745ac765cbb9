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
    public final LinearLayoutCompat priceLayout;
    @NonNull
    public final TextView priceText;

    @Override
    @NonNull
    public final View getRoot() {
        // rootLayout is the layout root and the view to attach.
        return this.rootLayout;
    }

    /**
     * Arguments run root, then price container, then price text.
     */
    public PriceBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull TextView textView) {
        this.rootLayout = constraintLayout;
        this.priceLayout = linearLayoutCompat;
        this.priceText = textView;
    }
}
