package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.mycartooncharacter.princess.prince.R;

/** View binding of survey style 1: the checkbox survey's questions, shown on its layout (checkbox_survey). */
public final class SurveyBinding1 extends CheckboxSurveyBinding {
    private SurveyBinding1(@NonNull View rootView) {
        super(rootView);
    }

    @NonNull
    public static SurveyBinding1 inflate(@NonNull LayoutInflater inflater) {
        return new SurveyBinding1(inflater.inflate(R.layout.checkbox_survey, null, false));
    }
}
