/*
 * Abstract data-binding base with no view fields, extended by DiscardDialogBinding2; it forwards
 * the component and root and watches zero fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBaseBinding extends ViewDataBinding {
    public SimpleBaseBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
