/*
 * Base for a binding that exposes a single FrameLayout as contentContainer and passes layoutIndex,
 * 0, to the superclass as its count of observed local fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentContainer;

    public static final int layoutIndex = 0;

    public FrameBinding(Object bindingComponent, View root, FrameLayout contentContainer) {
        super(bindingComponent, root, layoutIndex);
        this.contentContainer = contentContainer;
    }

}
