package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;

/**
 * Holds an icon, five option rows and a divider, each assigned once in the constructor. No
 * observable fields are tracked, so no change callbacks reach subclasses.
 */
public abstract class SettingsBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayoutCompat optionRowOne;

  @NonNull
  public final LinearLayoutCompat optionRowTwo;

  @NonNull
  public final LinearLayoutCompat optionRowThree;

  @NonNull
  public final LinearLayoutCompat optionRowFour;

  @NonNull
  public final LinearLayoutCompat optionRowFive;

  @NonNull
  public final MaterialDivider divider;

  public SettingsBaseBinding(Object _bindingComponent, View _root,
      ImageView icon, LinearLayoutCompat optionRowOne, LinearLayoutCompat optionRowTwo,
      LinearLayoutCompat optionRowThree, LinearLayoutCompat optionRowFour,
      LinearLayoutCompat optionRowFive, MaterialDivider divider) {
    // The 0 is the number of observable fields this binding tracks.
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.optionRowOne = optionRowOne;
    this.optionRowTwo = optionRowTwo;
    this.optionRowThree = optionRowThree;
    this.optionRowFour = optionRowFour;
    this.optionRowFive = optionRowFive;
    this.divider = divider;
  }
}
