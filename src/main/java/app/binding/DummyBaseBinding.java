/*
 * Base for a layout with two FrameLayouts, an outer rootContainer and an inner dummyContainer,
 * each stored once at construction; the 0 passed to ViewDataBinding means no observable fields are
 * tracked.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DummyBaseBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout dummyContainer;
    @NonNull
    public final FrameLayout rootContainer;


    public DummyBaseBinding(Object _bindingComponent, View _root,
                                       FrameLayout dummyContainer, FrameLayout rootContainer) {
        super(_bindingComponent, _root, 0);
        this.dummyContainer = dummyContainer;
        this.rootContainer = rootContainer;
    }
}
