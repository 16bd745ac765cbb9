/*
 * Base binding that holds one FrameLayout, rootFrame, assigned once by the subclass;
 * AdContainerBinding passes its root view here. DEFAULT_VALUE is a constant 0 set in the static
 * block.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleFrameBaseBinding2 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @NonNull
    public final FrameLayout rootFrame;

    static {
        DEFAULT_VALUE = 0;
    }

    public SingleFrameBaseBinding2(Object _bindingComponent, View _root, FrameLayout rootFrame) {
        super(_bindingComponent, _root, 0);
        this.rootFrame = rootFrame;
    }
}
