/*
 * Wraps a loading view that is already inflated: bind casts it to a FrameLayout and finds the
 * progress bar inside it by id. It has no inflate of its own; DialogSurveyBinding binds it from
 * its loading_layout view.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mycartooncharacter.princess.prince.R;

/** View binding of survey_loading, the progress dialog_survey shows while the answers are sent. */
public final class SurveyLoadingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ProgressBar loadingView;

    private SurveyLoadingBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // The progress bar must be a child of this root with id loading_view.
        this.loadingView = rootView.findViewById(R.id.loading_view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SurveyLoadingBinding bind(@NonNull View rootView) {
        // A root that is not a FrameLayout throws ClassCastException.
        return new SurveyLoadingBinding((FrameLayout) rootView);
    }
}
