/*
 * Base binding for an overlay message layout with an image and two text views, plus a static
 * inflate that builds it from layout_overlay_message. Inflation goes through ViewDataBinding with
 * the default component. The returned object is therefore whatever concrete binding the data
 * binding mapper creates for that layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.mycartooncharacter.princess.prince.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class FutureMessageBinding extends ViewDataBinding {

    public static final int DEFAULT_STATE;

    @NonNull
    public final ImageView ivFuture;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    static {
        DEFAULT_STATE = 0;
    }

    public FutureMessageBinding(Object _bindingComponent, View _root, ImageView ivFuture,
        TextView tvMessage, TextView tvTitle) {
        super(_bindingComponent, _root, 0);
        this.ivFuture = ivFuture;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FutureMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only supplies layout params and the inflated view is
        // not added to it.
        return ViewDataBinding.<FutureMessageBinding>inflateInternal(inflater, R.layout.layout_overlay_message, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
