/*
 * Wraps the submitted message, whose root is itself a TextView with no child views to look up;
 * DialogSurveyBinding binds it from layout_submitted.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of survey_submitted, the thanks dialog_survey shows once the answers are sent. */
public final class SurveySubmittedBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private SurveySubmittedBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SurveySubmittedBinding bind(@NonNull View rootView) {
        // bind only casts the view; any view other than a TextView throws ClassCastException.
        return new SurveySubmittedBinding((TextView) rootView);
    }
}
