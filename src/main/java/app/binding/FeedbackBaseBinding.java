/*
 * Holds the views of the rating dialog: close and submit buttons, comment field, five star images
 * and texts. bind attaches to a view that is already inflated rather than inflating a new one, and
 * it uses the binding made for fragment_rate.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.mycartooncharacter.princess.prince.R;

/**
 * Views of the rating dialog that its subclass passes in.
 */
public abstract class FeedbackBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btClose;

    @NonNull
    public final Button btSubmit;

    @NonNull
    public final EditText edtComment;

    /**
     * Each star has its own field from iv1Star to iv5Star, so rating code must address them one by
     * one.
     */
    @NonNull
    public final ImageView iv1Star;

    @NonNull
    public final ImageView iv2Star;

    @NonNull
    public final ImageView iv3Star;

    @NonNull
    public final ImageView iv4Star;

    @NonNull
    public final ImageView iv5Star;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvHowCanWeDoBetter;

    @NonNull
    public final View viewDivider;

    public FeedbackBaseBinding(Object _bindingComponent, View _root, ImageView btClose, Button btSubmit, EditText edtComment, ImageView iv1Star, ImageView iv2Star, ImageView iv3Star, ImageView iv4Star, ImageView iv5Star, TextView tvDescription, TextView tvHowCanWeDoBetter, View viewDivider) {
        // The 0 means the layout observes no fields, so no change listeners are set up.
        super(_bindingComponent, _root, 0);
        this.btClose = btClose;
        this.btSubmit = btSubmit;
        this.edtComment = edtComment;
        this.iv1Star = iv1Star;
        this.iv2Star = iv2Star;
        this.iv3Star = iv3Star;
        this.iv4Star = iv4Star;
        this.iv5Star = iv5Star;
        this.tvDescription = tvDescription;
        this.tvHowCanWeDoBetter = tvHowCanWeDoBetter;
        this.viewDivider = viewDivider;
    }

    @NonNull
    public static FeedbackBaseBinding bind(@NonNull View view) {
        // The view must come from fragment_rate, because the binding produced for that layout is
        // cast to this type.
        return (FeedbackBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_rate);
    }
}
