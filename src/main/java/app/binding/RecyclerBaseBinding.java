/*
 * Base binding for a list screen with a RecyclerView for gallery items and a LinearLayoutCompat
 * held as llEmpty, both assigned once with no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

     @NonNull
     public final LinearLayoutCompat llEmpty;
     @NonNull
     public final RecyclerView rvGallery;

     /**
      * The rootLayout argument fills llEmpty and recyclerView fills rvGallery.
      */
     public RecyclerBaseBinding(Object _bindingComponent, View _root, LinearLayoutCompat rootLayout,
                                   RecyclerView recyclerView) {
          super(_bindingComponent, _root, 0);
          this.llEmpty = rootLayout;
          this.rvGallery = recyclerView;
     }

}
