/*
 * Base for a binding that stores five views, a FrameLayout, an AppCompatImageView, an ImageView, a
 * LinearProgressIndicator and a TextView, each set once by the constructor, with no observed local
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class ProgressResultBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout bannerAds;

    @NonNull
    public final AppCompatImageView btBack;

    @NonNull
    public final ImageView ivVideoResult;

    @NonNull
    public final LinearProgressIndicator progressIndicator;

    @NonNull
    public final TextView progressText;

    /**
     * Arguments are stored in order: adContainer becomes bannerAds, backImage btBack, videoImage
     * ivVideoResult, and the last two go to fields of the same names.
     */
    public ProgressResultBinding(Object bindingComponent, View root, FrameLayout adContainer, AppCompatImageView backImage, ImageView videoImage, LinearProgressIndicator progressIndicator, TextView progressText) {
        super(bindingComponent, root, 0);
        this.bannerAds = adContainer;
        this.btBack = backImage;
        this.ivVideoResult = videoImage;
        this.progressIndicator = progressIndicator;
        this.progressText = progressText;
    }

}
