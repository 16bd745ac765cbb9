/*
 * Holds the views of a video share screen: an ad container, back and finish controls, five share
 * buttons and a StyledPlayerView for playback. A subclass maps the views and passes them in, and
 * the constructor only stores them. The 0 given to the base means no observed fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public abstract class VideoShareBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppCompatImageView btBack;

  @NonNull
  public final TextView btFinish;

  @NonNull
  public final LinearLayoutCompat btShareFacebook;

  @NonNull
  public final LinearLayoutCompat btShareInstagram;

  @NonNull
  public final LinearLayoutCompat btShareMessage;

  @NonNull
  public final LinearLayoutCompat btShareMore;

  @NonNull
  public final LinearLayoutCompat btShareTikTok;

  @NonNull
  public final StyledPlayerView videoView;

  /**
   * Parameters follow alphabetical field order, not layout order, so a subclass must match each
   * view to its name, not its position on screen.
   */
  public VideoShareBinding(Object _bindingComponent, View _root,
      FrameLayout adContainer, AppCompatImageView btBack, TextView btFinish,
      LinearLayoutCompat btShareFacebook, LinearLayoutCompat btShareInstagram,
      LinearLayoutCompat btShareMessage, LinearLayoutCompat btShareMore,
      LinearLayoutCompat btShareTikTok, StyledPlayerView videoView) {
    super(_bindingComponent, _root, 0);
    this.adContainer = adContainer;
    this.btBack = btBack;
    this.btFinish = btFinish;
    this.btShareFacebook = btShareFacebook;
    this.btShareInstagram = btShareInstagram;
    this.btShareMessage = btShareMessage;
    this.btShareMore = btShareMore;
    this.btShareTikTok = btShareTikTok;
    this.videoView = videoView;
  }
}
