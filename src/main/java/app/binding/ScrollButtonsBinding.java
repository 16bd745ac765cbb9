/*
 * Binds a horizontal scroll view holding six MaterialButtons. bind looks up each button under the
 * given root in order, first to sixth, and builds the binding only if all six exist; otherwise it
 * throws, naming the first id not found. The constructor just stores the root and the buttons in
 * the order passed.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.mycartooncharacter.princess.prince.R;

public final class ScrollButtonsBinding implements ViewBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton firstButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton fifthButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton fourthButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton secondButton;
    @NonNull
    public final HorizontalScrollView scrollView;
    @NonNull
    public final com.google.android.material.button.MaterialButton sixthButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton thirdButton;

    @Override
    @NonNull
    public final View getRoot() {
        // The HorizontalScrollView given as the first constructor argument is the root.
        return this.scrollView;
    }

    /**
     * Order: scroll view, then first through sixth button, matching the call in bind.
     */
    public ScrollButtonsBinding(@NonNull HorizontalScrollView horizontalScrollView, @NonNull com.google.android.material.button.MaterialButton materialButton, @NonNull com.google.android.material.button.MaterialButton materialButton2, @NonNull com.google.android.material.button.MaterialButton materialButton3, @NonNull com.google.android.material.button.MaterialButton materialButton4, @NonNull com.google.android.material.button.MaterialButton materialButton5, @NonNull com.google.android.material.button.MaterialButton materialButton6) {
        this.scrollView = horizontalScrollView;
        this.firstButton = materialButton;
        this.secondButton = materialButton2;
        this.thirdButton = materialButton3;
        this.fourthButton = materialButton4;
        this.fifthButton = materialButton5;
        this.sixthButton = materialButton6;
    }

    @NonNull
    public static ScrollButtonsBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup, so after a break it names the view that was
        // missing.
        int id;
        // Each null lookup breaks out of this block; only a full set of six reaches the return.
        missingId: {
            id = R.id.first_button;
            MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }
            id = R.id.second_button;
            MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }
            id = R.id.third_button;
            MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }
            id = R.id.fourth_button;
            MaterialButton fourthButton = ViewBindings.findChildViewById(rootView, id);
            if (fourthButton == null) {
                break missingId;
            }
            id = R.id.fifth_button;
            MaterialButton fifthButton = ViewBindings.findChildViewById(rootView, id);
            if (fifthButton == null) {
                break missingId;
            }
            id = R.id.sixth_button;
            MaterialButton sixthButton = ViewBindings.findChildViewById(rootView, id);
            if (sixthButton == null) {
                break missingId;
            }
            // rootView must be a HorizontalScrollView, or the cast throws ClassCastException.
            return new ScrollButtonsBinding((HorizontalScrollView) rootView, firstButton, secondButton,
                    thirdButton, fourthButton, fifthButton, sixthButton);
        }
        // getResourceName gives a package:type/entry name; for example, if third_button is absent,
        // id is still R.id.third_button, and the message ends with the app's package followed by
        // :id/third_button.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException, and the buttons after it are not looked
        // up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
