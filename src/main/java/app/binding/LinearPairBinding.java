/*
 * Base for a binding that stores two LinearLayoutCompat views, leftPanel and rightPanel, set once
 * by the constructor; the superclass is told no local fields are observed.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class LinearPairBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat leftPanel;

    @NonNull
    public final LinearLayoutCompat rightPanel;

    public LinearPairBinding(Object bindingComponent, View root, LinearLayoutCompat leftPanel, LinearLayoutCompat rightPanel) {
        super(bindingComponent, root, 0);
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }

}
