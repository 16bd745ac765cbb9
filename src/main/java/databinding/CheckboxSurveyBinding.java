/*
 * Binds the checkbox survey layout. The constructor looks up two question texts, four checkboxes
 * and an answer field by id, and inflate creates the layout and the binding together.
 * SurveyBinding1 and SurveyBinding3 extend the package-visible constructor, so all three share
 * these fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mycartooncharacter.princess.prince.R;

/** View binding of checkbox_survey: four boxes answer the first question, a text field the second. */
public class CheckboxSurveyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView txtQuestion1;
    @NonNull
    public final CheckBox checkBox1;
    @NonNull
    public final CheckBox checkBox2;
    @NonNull
    public final CheckBox checkBox3;
    @NonNull
    public final CheckBox checkBox4;
    @NonNull
    public final TextView txtQuestion2;
    @NonNull
    public final EditText txtAnswer2;

    CheckboxSurveyBinding(@NonNull View rootView) {
        // The root must be a LinearLayout; any other view type throws ClassCastException here,
        // including when a subclass calls this constructor.
        this.rootView = (LinearLayout) rootView;
        // Each lookup searches the root's subtree, so every id must exist in the inflated layout.
        this.txtQuestion1 = rootView.findViewById(R.id.txt_question_1);
        this.checkBox1 = rootView.findViewById(R.id.check_box_1);
        this.checkBox2 = rootView.findViewById(R.id.check_box_2);
        this.checkBox3 = rootView.findViewById(R.id.check_box_3);
        this.checkBox4 = rootView.findViewById(R.id.check_box_4);
        this.txtQuestion2 = rootView.findViewById(R.id.txt_question_2);
        this.txtAnswer2 = rootView.findViewById(R.id.txt_answer_2);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckboxSurveyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the root is left unattached, and the caller must add getRoot to a
        // container or dialog itself.
        return new CheckboxSurveyBinding(inflater.inflate(R.layout.checkbox_survey, null, false));
    }
}
