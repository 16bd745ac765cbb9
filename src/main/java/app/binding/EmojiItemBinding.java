/*
 * Declares the typed view fields for an emoji-talk overlay item, plus a static inflate that builds
 * the binding for that layout with the default binding component.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.mycartooncharacter.princess.prince.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class EmojiItemBinding extends ViewDataBinding {
  /**
   * Passed to the base constructor as the count of observed local fields; zero means the binding
   * watches none.
   */
  public static final int NO_VALUE = 0;

  @NonNull
  public final LinearLayoutCompat emojiContainer;

  @NonNull
  public final LinearLayout emojiContainerRoot;

  @NonNull
  public final TextView tvName;

  public EmojiItemBinding(Object _bindingComponent, View _root,
      LinearLayoutCompat emojiContainer, LinearLayout emojiContainerRoot, TextView tvName) {
    super(_bindingComponent, _root, NO_VALUE);
    this.emojiContainer = emojiContainer;
    this.emojiContainerRoot = emojiContainerRoot;
    this.tvName = tvName;
  }

  @NonNull
  public static EmojiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has the usual LayoutInflater meaning. The result is cast to this type, so the
    // layout must generate a subclass of it.
    return ViewDataBinding.<EmojiItemBinding>inflateInternal(inflater, R.layout.layout_overlay_emoji_talk, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
