/*
 * Holds one ConstraintLayout for a binding subclass; the superclass is told there are zero
 * observable fields, and the layout is stored as passed.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBaseBinding2 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;

    public ProgressBaseBinding2(Object obj, View view, ConstraintLayout constraintLayout2) {
        super(obj, view, 0);
        constraintLayout = constraintLayout2;
    }

}
