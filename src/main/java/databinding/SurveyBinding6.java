package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.mycartooncharacter.princess.prince.R;

/** View binding of survey style 6: the radio survey's questions, shown on its layout (radio_survey). */
public final class SurveyBinding6 extends RadioSurveyBinding {
    private SurveyBinding6(@NonNull View rootView) {
        super(rootView);
    }

    @NonNull
    public static SurveyBinding6 inflate(@NonNull LayoutInflater inflater) {
        return new SurveyBinding6(inflater.inflate(R.layout.radio_survey, null, false));
    }
}
