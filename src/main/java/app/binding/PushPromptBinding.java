/*
 * Base binding for a prompt layout that keeps a close image, a don't-show-again text and a
 * MaterialButton, given by a subclass such as PushPromptDialogBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class PushPromptBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvDontShowAgain;

    @NonNull
    public final MaterialButton btPushToCamera;

    /**
     * Unlike the other bases here, the binding component comes last, after the root and the views.
     */
    public PushPromptBinding(View _root, ImageView ivClose, TextView tvDontShowAgain,
        MaterialButton pushToCameraButton, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.ivClose = ivClose;
        this.tvDontShowAgain = tvDontShowAgain;
        this.btPushToCamera = pushToCameraButton;
    }
}
