/*
 * Base binding for a selectable row that keeps an icon, a radio button, a title and the item card,
 * each given by a subclass. DEFAULT_STATE is a static constant assigned 0 in the static block.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class RadioItemBinding extends ViewDataBinding {

  public static final int DEFAULT_STATE;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MaterialRadioButton radioButton;

  /**
   * The item card, separate from the binding root passed as _root.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView titleText;

  static {
    DEFAULT_STATE = 0;
  }

  /**
   * Views must be passed in this order: icon, radio button, card, title. The 0 tells
   * ViewDataBinding there are no observable fields to track.
   */
  public RadioItemBinding(Object _bindingComponent, View _root, ImageView iconImage,
      MaterialRadioButton radioButton, MaterialCardView root, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.iconImage = iconImage;
    this.radioButton = radioButton;
    this.cardView = root;
    this.titleText = titleText;
  }
}
