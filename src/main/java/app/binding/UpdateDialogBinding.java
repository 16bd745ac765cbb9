/*
 * Abstract data-binding holder for an update dialog, exposing its update button and version text
 * view; the 0 given to the superclass means no observable fields are watched.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class UpdateDialogBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnUpdate;

    @NonNull
    public final TextView tvVersion;

    public UpdateDialogBinding(Object obj, View view, MaterialButton materialButton, TextView textView) {
        super(obj, view, 0);
        this.btnUpdate = materialButton;
        this.tvVersion = textView;
    }
}
