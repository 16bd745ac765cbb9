/*
 * Abstract binding base that holds one FragmentContainerView, set once in the constructor. It
 * passes the component first and tracks zero observable fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBaseBinding extends ViewDataBinding {

    @NonNull
    public final FragmentContainerView fragmentContainer;

    public FragmentContainerBaseBinding(Object object, View rootView, FragmentContainerView fragment) {
        super(object, rootView, 0);
        this.fragmentContainer = fragment;
    }
}
