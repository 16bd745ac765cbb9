/*
 * Base binding for a bar layout: it keeps a LinearLayoutCompat bar, a MaterialButton and an
 * ImageView that a concrete subclass maps from the inflated tree and passes in, in that order. It
 * declares no variables and tracks no observable fields, which is what the 0 passed to
 * ViewDataBinding states.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBarBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat buttonBar;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ImageView actionIcon;

    public ButtonBarBinding(Object _bindingComponent, View _root, LinearLayoutCompat buttonBar,
        MaterialButton actionButton, ImageView actionIcon) {
        super(_bindingComponent, _root, 0);
        this.buttonBar = buttonBar;
        this.actionButton = actionButton;
        this.actionIcon = actionIcon;
    }
}
