/*
 * Holds the seven image views of the disco overlay, set once by the constructor. inflate builds
 * them from layout_overlay_disco with the default component and returns the binding for that
 * layout as this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.mycartooncharacter.princess.prince.R;

/**
 * Views of the disco overlay that its subclass passes in.
 */
public abstract class FireworksBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgFuture;

    @NonNull
    public final ImageView iv2024;

    @NonNull
    public final ImageView ivDisco;

    @NonNull
    public final ImageView ivFireWork;

    @NonNull
    public final ImageView ivFuture;

    @NonNull
    public final ImageView ivShine;

    @NonNull
    public final ImageView ivYour;

    public FireworksBaseBinding(Object _bindingComponent, View _root, ImageView imgFuture, ImageView iv2024, ImageView ivDisco, ImageView ivFireWork, ImageView ivFuture, ImageView ivShine, ImageView ivYour) {
        // The 0 means no observable fields are tracked for this layout.
        super(_bindingComponent, _root, 0);
        this.imgFuture = imgFuture;
        this.iv2024 = iv2024;
        this.ivDisco = ivDisco;
        this.ivFireWork = ivFireWork;
        this.ivFuture = ivFuture;
        this.ivShine = ivShine;
        this.ivYour = ivYour;
    }

    @NonNull
    public static FireworksBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the caller must add the returned root to a parent itself.
        return ViewDataBinding.<FireworksBaseBinding>inflateInternal(inflater, R.layout.layout_overlay_disco, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
