/*
 * Holds one FrameLayout for a binding subclass, registering zero observable fields with
 * ViewDataBinding and storing the layout exactly as passed.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;

    public FrameBaseBinding(Object obj, View view, FrameLayout frameLayout2) {
        super(obj, view, 0);
        frameLayout = frameLayout2;
    }

}
