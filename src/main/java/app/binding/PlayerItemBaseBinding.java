/*
 * Base binding for a video item: an ExoPlayer StyledPlayerView, duration and filter-name texts,
 * and close, delete and retry buttons. The subclass passes all of them in, and they are held in
 * final fields. It tracks no observable fields and has no methods beyond the constructor, so
 * callers reach the views directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.button.MaterialButton;

public abstract class PlayerItemBaseBinding extends ViewDataBinding {

     @NonNull
     public final AppCompatImageView closeButton;
     @NonNull
     public final ImageView deleteButton;
     @NonNull
     public final MaterialButton tryAgainButton;
     @NonNull
     public final TextView durationText;
     @NonNull
     public final TextView filterNameText;
     @NonNull
     public final StyledPlayerView videoView;


     /**
      * Views arrive in field order: the close, delete and retry buttons, then the two texts, then
      * the player view. A subclass must keep this order, because the two TextView parameters can
      * be swapped without a compile error.
      */
     public PlayerItemBaseBinding(Object _bindingComponent, View _root,
                                             AppCompatImageView closeButton,
                                             ImageView deleteButton, MaterialButton tryAgainButton, TextView durationText,
                                             TextView filterNameText, StyledPlayerView videoView) {
          super(_bindingComponent, _root, 0);
          this.closeButton = closeButton;
          this.deleteButton = deleteButton;
          this.tryAgainButton = tryAgainButton;
          this.durationText = durationText;
          this.filterNameText = filterNameText;
          this.videoView = videoView;
     }
}
