/*
 * Base for bindings that expose one image view as ivContent, with a static inflate helper for the
 * overlay layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.mycartooncharacter.princess.prince.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class ImageBaseBinding extends ViewDataBinding {
    /**
     * Assigned 0 once, in the static initializer below.
     */
    public static final int DEFAULT_VALUE;
    @NonNull
    public final ImageView ivContent;

    static {
        DEFAULT_VALUE = 0;
    }

    public ImageBaseBinding(Object obj, View view, ImageView imageView2) {
        super(obj, view, 0);
        ivContent = imageView2;
    }

    @NonNull
    public static ImageBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates layout_overlay_twin with the default binding component; root and attachToRoot
        // pass straight through, and the result type comes from the type argument.
        return ViewDataBinding.<ImageBaseBinding>inflateInternal(inflater, R.layout.layout_overlay_twin, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
