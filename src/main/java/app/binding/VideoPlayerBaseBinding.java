/*
 * Keeps references to the views of the video result screen: the StyledPlayerView and its
 * play/pause image, back, back-home, remove-logo and save buttons, a Flow loading area, a filter
 * RecyclerView, a message text, three FrameLayout containers and the root ConstraintLayout.
 * VideoPlayerBinding finds each view and passes all thirteen to the constructor, which stores them
 * in the same order as the fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.button.MaterialButton;

public abstract class VideoPlayerBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView backButton;

  /**
   * Three fields share the MaterialButton type, so the constructor's argument order alone decides
   * which button each one holds.
   */
  @NonNull
  public final MaterialButton backHomeButton;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final MaterialButton removeLogoButton;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * Unlike the other fields, this one holds the layout's root, which the subclass takes from slot
   * 0.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references; the field keeps the
   * helper, not those views.
   */
  @NonNull
  public final Flow loadingArea;

  @NonNull
  public final FrameLayout nativeAdsContainer;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final FrameLayout savedContainer;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final StyledPlayerView videoView;

  public VideoPlayerBaseBinding(Object _bindingComponent, View _root,
      FrameLayout adContainer, ImageView backButton, MaterialButton backHomeButton,
      ImageView playPauseButton, MaterialButton removeLogoButton, MaterialButton saveButton,
      ConstraintLayout rootLayout, Flow loadingArea, FrameLayout nativeAdsContainer,
      RecyclerView filterList, FrameLayout savedContainer, TextView messageText,
      StyledPlayerView videoView) {
    // Passes 0 observable local fields to ViewDataBinding, so no field changes are tracked.
    super(_bindingComponent, _root, 0);
    this.adContainer = adContainer;
    this.backButton = backButton;
    this.backHomeButton = backHomeButton;
    this.playPauseButton = playPauseButton;
    this.removeLogoButton = removeLogoButton;
    this.saveButton = saveButton;
    this.rootLayout = rootLayout;
    this.loadingArea = loadingArea;
    this.nativeAdsContainer = nativeAdsContainer;
    this.filterList = filterList;
    this.savedContainer = savedContainer;
    this.messageText = messageText;
    this.videoView = videoView;
  }
}
