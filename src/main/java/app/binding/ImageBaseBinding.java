package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final ImageView imageView;

    static {
        // Assigned in a static block, so it is not a compile-time constant and callers read it at
        // runtime.
        DEFAULT_VALUE = 0;
    }

    public ImageBaseBinding(Object obj, View view, ImageView imageView2) {
        super(obj, view, 0);
        imageView = imageView2;
    }

}
