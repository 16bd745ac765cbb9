/*
 * Base for a binding that stores three views of its layout, a FrameLayout, a TextView and a
 * RecyclerView, set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPanelBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView itemList;

    /**
     * containerLayout is stored as adContainer; zero observed local fields go to the superclass.
     */
    public ListPanelBinding(Object bindingComponent, View root, FrameLayout containerLayout, TextView titleText, RecyclerView itemList) {
        super(bindingComponent, root, 0);
        this.adContainer = containerLayout;
        this.titleText = titleText;
        this.itemList = itemList;
    }

}
