/*
 * Binds the radio survey layout: two question texts, each with a RadioGroup and three
 * RadioButtons, all found by id under a LinearLayout root. The constructor is package-visible and
 * shared. OtherOptionBinding builds on it with its own views, while SurveyBinding5, 6 and 7 reuse
 * the same fields. inflate builds the layout and the binding in one step.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mycartooncharacter.princess.prince.R;

/** View binding of radio_survey: each of the two questions is answered by one of three options. */
public class RadioSurveyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView txtQuestion1;
    @NonNull
    public final RadioGroup radioGroup1;
    @NonNull
    public final RadioButton radioOption11;
    @NonNull
    public final RadioButton radioOption12;
    @NonNull
    public final RadioButton radioOption13;
    @NonNull
    public final TextView txtQuestion2;
    @NonNull
    public final RadioGroup radioGroup2;
    @NonNull
    public final RadioButton radioOption21;
    @NonNull
    public final RadioButton radioOption22;
    @NonNull
    public final RadioButton radioOption23;

    RadioSurveyBinding(@NonNull View rootView) {
        // A root that is not a LinearLayout throws ClassCastException, for subclasses as well.
        this.rootView = (LinearLayout) rootView;
        this.txtQuestion1 = rootView.findViewById(R.id.txt_question_1);
        // Each group and each button is found by its own lookup; which buttons sit inside which
        // group is set by the layout, not here.
        this.radioGroup1 = rootView.findViewById(R.id.radio_group_1);
        this.radioOption11 = rootView.findViewById(R.id.radio_option_11);
        this.radioOption12 = rootView.findViewById(R.id.radio_option_12);
        this.radioOption13 = rootView.findViewById(R.id.radio_option_13);
        this.txtQuestion2 = rootView.findViewById(R.id.txt_question_2);
        // Same lookup pattern for the second question's group and options.
        this.radioGroup2 = rootView.findViewById(R.id.radio_group_2);
        this.radioOption21 = rootView.findViewById(R.id.radio_option_21);
        this.radioOption22 = rootView.findViewById(R.id.radio_option_22);
        this.radioOption23 = rootView.findViewById(R.id.radio_option_23);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioSurveyBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated unattached, and the caller places getRoot where it belongs.
        return new RadioSurveyBinding(inflater.inflate(R.layout.radio_survey, null, false));
    }
}
