/*
 * Abstract data-binding holder for a video screen, keeping final references to thirteen views.
 * These are the player view, the play and close controls, the try-now and free-scan controls, a
 * loading animation, the text views and a container for native ads. The constructor stores each
 * argument in the field of the same position and passes 0 to the superclass, so no observable
 * fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.button.MaterialButton;

public abstract class VideoScreenBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout bigNativeAdsContainer;

    @NonNull
    public final AppCompatImageView btClose;

    @NonNull
    public final LinearLayoutCompat btGetMoreFreeScan;

    @NonNull
    public final MaterialButton btTryNow;

    @NonNull
    public final ImageView ivPlayVideo;

    @NonNull
    public final LottieAnimationView loading;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final AppCompatTextView tvAuthor;

    @NonNull
    public final TextView tvFilterName;

    @NonNull
    public final TextView tvFreeScanCount;

    @NonNull
    public final TextView tvLikeCount;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final StyledPlayerView videoView;

    /**
     * Parameters follow field declaration order, which is alphabetical by field name. The
     * ConstraintLayout arrives as the seventh argument and becomes mainLayout. The three TextView
     * parameters map by position to tvFilterName, tvFreeScanCount and tvLikeCount.
     */
    public VideoScreenBinding(Object obj, View view, FrameLayout frameLayout, AppCompatImageView appCompatImageView, LinearLayoutCompat linearLayoutCompat, MaterialButton materialButton, ImageView imageView, LottieAnimationView lottieAnimationView, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, TextView textView, TextView textView2, TextView textView3, AppCompatTextView appCompatTextView2, StyledPlayerView styledPlayerView) {
        super(obj, view, 0);
        this.bigNativeAdsContainer = frameLayout;
        this.btClose = appCompatImageView;
        this.btGetMoreFreeScan = linearLayoutCompat;
        this.btTryNow = materialButton;
        this.ivPlayVideo = imageView;
        this.loading = lottieAnimationView;
        this.mainLayout = constraintLayout;
        this.tvAuthor = appCompatTextView;
        this.tvFilterName = textView;
        this.tvFreeScanCount = textView2;
        this.tvLikeCount = textView3;
        this.tvTitle = appCompatTextView2;
        this.videoView = styledPlayerView;
    }
}
