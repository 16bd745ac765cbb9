/*
 * Keeps references to the camera preview screen's views: the preview frame, an OverlayFilter over
 * it, face and nose views, a control frame, a countdown text and a banner ad frame.
 * PreviewFilterBinding locates the views and passes them in, and this class just stores them.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.master.timewarp.camera.filter.OverlayFilter;

public abstract class PreviewFilterBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerAds;

  @NonNull
  public final View faceView;

  @NonNull
  public final FrameLayout frameControl;

  @NonNull
  public final View noseView;

  @NonNull
  public final OverlayFilter previewFilter;

  @NonNull
  public final FrameLayout previewView;

  @NonNull
  public final TextView countdownText;

  public PreviewFilterBaseBinding(Object _bindingComponent, View _root,
      FrameLayout bannerAds, View faceView, FrameLayout frameControl, View noseView,
      OverlayFilter previewFilter, FrameLayout previewView, TextView countdownText) {
    // Local field count is 0, matching a subclass whose onFieldChange ignores every change.
    super(_bindingComponent, _root, 0);
    this.bannerAds = bannerAds;
    this.faceView = faceView;
    this.frameControl = frameControl;
    this.noseView = noseView;
    this.previewFilter = previewFilter;
    this.previewView = previewView;
    this.countdownText = countdownText;
  }
}
