/*
 * Base for a binding exposing two views of its layout, a FrameLayout and a MaterialButton, which a
 * subclass passes in once through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonFrameBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final MaterialButton actionButton;

    public ButtonFrameBinding(Object bindingComponent, View root, FrameLayout frameContainer, MaterialButton actionButton) {
        // Zero observed local fields: nothing here is watched.
        super(bindingComponent, root, 0);
        this.frameContainer = frameContainer;
        this.actionButton = actionButton;
    }

}
