/*
 * Base for a binding that stores four SpinView views and can inflate its layout. inflate builds
 * the view tree from R.layout.layout_overlay_4_do with the default binding component and returns
 * the binding the library creates for it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.master.timewarp.view.widget.SpinView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.mycartooncharacter.princess.prince.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class SpinnerGroupBinding extends ViewDataBinding {

    @NonNull
    public final SpinView spinViewFirst;

    @NonNull
    public final SpinView spinViewSecond;

    @NonNull
    public final SpinView spinViewThird;

    @NonNull
    public final SpinView spinViewFourth;

    /**
     * Passed to the superclass as the count of observed local fields.
     */
    public static final int layoutIndex = 0;

    public SpinnerGroupBinding(Object bindingComponent, View root, SpinView spinViewFirst, SpinView spinViewSecond, SpinView spinViewThird, SpinView spinViewFourth) {
        super(bindingComponent, root, layoutIndex);
        this.spinViewFirst = spinViewFirst;
        this.spinViewSecond = spinViewSecond;
        this.spinViewThird = spinViewThird;
        this.spinViewFourth = spinViewFourth;
    }

    @NonNull
    public static SpinnerGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true and root is not null, the new views are added to root.
        return ViewDataBinding.<SpinnerGroupBinding>inflateInternal(inflater, R.layout.layout_overlay_4_do, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
