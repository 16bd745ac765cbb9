/*
 * Base for a binding that stores five views, two FrameLayouts, an ImageView, a TextView and a
 * RecyclerView, with no observed local fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FilterListBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final FrameLayout bannerAds;

    @NonNull
    public final ImageView btBack;

    @NonNull
    public final TextView btDone;

    @NonNull
    public final RecyclerView rvFilter;

    /**
     * Parameters are stored by position, not by name: the first FrameLayout becomes adContainer,
     * the second bannerAds, and the ImageView and TextView become btBack and btDone.
     */
    public FilterListBinding(Object bindingComponent, View root, FrameLayout filterContainer, FrameLayout doneContainer, ImageView backImage, TextView titleText, RecyclerView filterList) {
        super(bindingComponent, root, 0);
        this.adContainer = filterContainer;
        this.bannerAds = doneContainer;
        this.btBack = backImage;
        this.btDone = titleText;
        this.rvFilter = filterList;
    }

}
