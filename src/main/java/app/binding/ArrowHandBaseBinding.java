/*
 * Holds an arrow image and a hand image for a binding subclass; the constructor registers zero
 * observable fields with ViewDataBinding and keeps both views in argument order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ArrowHandBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final ImageView handImage;

    public ArrowHandBaseBinding(Object obj, View view, ImageView imageView, ImageView imageView2) {
        super(obj, view, 0);
        arrowImage = imageView;
        handImage = imageView2;
    }

}
