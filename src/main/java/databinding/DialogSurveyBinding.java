/*
 * Binds the survey dialog frame: the main content area, the not-now and submit buttons, and two
 * nested bindings for the submitted and loading parts. The nested parts are bound from views found
 * by id within the same inflated tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mycartooncharacter.princess.prince.R;

/** View binding of dialog_survey: the frame every survey style is shown in. */
public final class DialogSurveyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout layoutMain;
    @NonNull
    public final SurveySubmittedBinding layoutSubmitted;
    @NonNull
    public final Button btnNotNow;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final SurveyLoadingBinding loadingLayout;

    private DialogSurveyBinding(@NonNull View rootView) {
        this.rootView = (LinearLayout) rootView;
        this.layoutMain = rootView.findViewById(R.id.layout_main);
        // The view with id layout_submitted must be a TextView, because
        // SurveySubmittedBinding.bind casts it.
        this.layoutSubmitted = SurveySubmittedBinding.bind(rootView.findViewById(R.id.layout_submitted));
        this.btnNotNow = rootView.findViewById(R.id.btn_not_now);
        this.btnSubmit = rootView.findViewById(R.id.btn_submit);
        // Likewise, loading_layout must be a FrameLayout for SurveyLoadingBinding.bind.
        this.loadingLayout = SurveyLoadingBinding.bind(rootView.findViewById(R.id.loading_layout));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSurveyBinding inflate(@NonNull LayoutInflater inflater) {
        // The class is final and its constructor private, so inflate is the only way to build it;
        // the root is left unattached.
        return new DialogSurveyBinding(inflater.inflate(R.layout.dialog_survey, null, false));
    }
}
