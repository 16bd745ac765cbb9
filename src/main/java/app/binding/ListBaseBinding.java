/*
 * Keeps references to the six views of a sound list layout: two FrameLayout ad containers, a save
 * button text, a close image, the RecyclerView and an error text. SoundListBinding locates these
 * views and passes them in; this class only stores them as non-null fields.
 */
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
  public final FrameLayout bannerAds;

  @NonNull
  public final TextView btSaveChosenSound;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout nativeAds;

  @NonNull
  public final RecyclerView rvSound;

  @NonNull
  public final TextView tvErrorMsg;

  public ListBaseBinding(Object _bindingComponent, View _root,
      FrameLayout bannerContainer, TextView saveButton, ImageView closeButton,
      FrameLayout nativeAdsContainer, RecyclerView soundList, TextView errorText) {
    // A local field count of 0 means ViewDataBinding watches no observable fields here.
    super(_bindingComponent, _root, 0);
    this.bannerAds = bannerContainer;
    this.btSaveChosenSound = saveButton;
    this.ivClose = closeButton;
    this.nativeAds = nativeAdsContainer;
    this.rvSound = soundList;
    this.tvErrorMsg = errorText;
  }
}
