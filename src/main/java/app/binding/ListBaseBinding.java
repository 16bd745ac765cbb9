package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout nativeAdsContainer;

  @NonNull
  public final RecyclerView soundList;

  @NonNull
  public final TextView errorText;

  /**
   * Two FrameLayouts and two TextViews share types. A swapped argument compiles but binds the
   * wrong view, so subclasses must follow this order.
   */
  public ListBaseBinding(Object _bindingComponent, View _root,
      FrameLayout bannerContainer, TextView saveButton, ImageView closeButton,
      FrameLayout nativeAdsContainer, RecyclerView soundList, TextView errorText) {
    // 0 means no observable fields, so field change callbacks never fire.
    super(_bindingComponent, _root, 0);
    this.bannerContainer = bannerContainer;
    this.saveButton = saveButton;
    this.closeButton = closeButton;
    this.nativeAdsContainer = nativeAdsContainer;
    this.soundList = soundList;
    this.errorText = errorText;
  }
}
