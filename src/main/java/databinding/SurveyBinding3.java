package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.mycartooncharacter.princess.prince.R;

/** View binding of survey style 3: the checkbox survey's questions, shown on its layout (checkbox_survey). */
public final class SurveyBinding3 extends CheckboxSurveyBinding {
    private SurveyBinding3(@NonNull View rootView) {
        super(rootView);
    }

    @NonNull
    public static SurveyBinding3 inflate(@NonNull LayoutInflater inflater) {
        return new SurveyBinding3(inflater.inflate(R.layout.checkbox_survey, null, false));
    }
}
