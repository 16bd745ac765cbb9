/*
 * Extends the radio survey binding with an Other radio button and a text field, which are looked
 * up by id after the base class binds its fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.mycartooncharacter.princess.prince.R;

/** View binding of other_option: the radio survey whose second question also offers "Other" with a text field. */
public final class OtherOptionBinding extends RadioSurveyBinding {
    @NonNull
    public final RadioButton otherRadio;
    @NonNull
    public final EditText otherAnswer;

    private OtherOptionBinding(@NonNull View rootView) {
        // The base constructor casts the root to LinearLayout and binds the shared questions and
        // options, so other_option must hold all of radio_survey's ids.
        super(rootView);
        this.otherRadio = rootView.findViewById(R.id.other_radio);
        this.otherAnswer = rootView.findViewById(R.id.other_answer);
    }

    @NonNull
    public static OtherOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates other_option, not radio_survey, so the added views are present.
        return new OtherOptionBinding(inflater.inflate(R.layout.other_option, null, false));
    }
}
