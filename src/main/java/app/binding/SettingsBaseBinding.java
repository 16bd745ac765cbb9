/*
 * Abstract binding base for a settings screen: a back ImageView, five LinearLayoutCompat rows and
 * a MaterialDivider, each stored once as a final field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;

public abstract class SettingsBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btBack;

  @NonNull
  public final LinearLayoutCompat btLanguage;

  @NonNull
  public final LinearLayoutCompat btPrivacy;

  @NonNull
  public final LinearLayoutCompat btRateApp;

  @NonNull
  public final LinearLayoutCompat btShareApp;

  @NonNull
  public final LinearLayoutCompat btUpgradeToPremium;

  @NonNull
  public final MaterialDivider dividerPremium;

  public SettingsBaseBinding(Object _bindingComponent, View _root,
      ImageView icon, LinearLayoutCompat optionRowOne, LinearLayoutCompat optionRowTwo,
      LinearLayoutCompat optionRowThree, LinearLayoutCompat optionRowFour,
      LinearLayoutCompat optionRowFive, MaterialDivider divider) {
    // A count of 0 observable fields means nothing in this class is watched for changes.
    super(_bindingComponent, _root, 0);
    this.btBack = icon;
    // optionRowOne to optionRowFive go into btLanguage, btPrivacy, btRateApp, btShareApp and
    // btUpgradeToPremium in that order; the parameter names do not match the fields.
    this.btLanguage = optionRowOne;
    this.btPrivacy = optionRowTwo;
    this.btRateApp = optionRowThree;
    this.btShareApp = optionRowFour;
    this.btUpgradeToPremium = optionRowFive;
    this.dividerPremium = divider;
  }
}
