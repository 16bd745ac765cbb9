/*
 * Abstract data-binding holder for a layout that exposes one ImageView, passing 0 to the
 * superclass so no observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView thumbnailView;

    public ThumbnailBinding(Object obj, View view, ImageView imageView) {
        super(obj, view, 0);
        this.thumbnailView = imageView;
    }
}
