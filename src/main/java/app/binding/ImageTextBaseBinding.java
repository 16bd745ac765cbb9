/*
 * Base binding for a row with a thumbnail, a tick image, a name text and a price text, each fixed
 * at construction.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding {

     public static final int DEFAULT_VALUE;

     @NonNull
     public final ImageView ivFilterThumb;
     @NonNull
     public final ImageView ivTick;
     @NonNull
     public final TextView tvFilterName;
     @NonNull
     public final TextView tvPrice;

     static {
          DEFAULT_VALUE = 0;
     }

     /**
      * Arguments map in order: primaryImage to ivFilterThumb, secondaryImage to ivTick, titleText
      * to tvFilterName and subtitleText to tvPrice; the 0 tells ViewDataBinding there are no
      * observable fields to track.
      */
     public ImageTextBaseBinding(Object _bindingComponent, View _root, ImageView primaryImage,
                                    ImageView secondaryImage, TextView titleText,
                                    TextView subtitleText) {
          super(_bindingComponent, _root, 0);
          this.ivFilterThumb = primaryImage;
          this.ivTick = secondaryImage;
          this.tvFilterName = titleText;
          this.tvPrice = subtitleText;
     }
}
