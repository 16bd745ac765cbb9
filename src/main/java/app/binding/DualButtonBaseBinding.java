/*
 * Abstract binding base that exposes two LinearLayoutCompat button rows, btCancel and btSettings,
 * set once in the constructor. The first row argument becomes btCancel and the second btSettings.
 * No observable fields are tracked.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class DualButtonBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat btCancel;

    @NonNull
    public final LinearLayoutCompat btSettings;

    public DualButtonBaseBinding(Object object, View rootView, LinearLayoutCompat linearLayout, LinearLayoutCompat linearLayout2) {
        super(object, rootView, 0);
        this.btCancel = linearLayout;
        this.btSettings = linearLayout2;
    }
}
