/*
 * Base binding for the main screen that keeps a toolbar area, a filter area, a fragment container,
 * a Group and several buttons and icons. A concrete subclass maps all of these from its layout and
 * passes them in.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;

public abstract class MainScreenBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btGallery;

    @NonNull
    public final LinearLayoutCompat filterArea;

    @NonNull
    public final MaterialButton btTopTrend;

    @NonNull
    public final AppCompatImageView btDelete;

    @NonNull
    public final LinearLayoutCompat toolbarArea;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final AppCompatImageView btMore;

    @NonNull
    public final AppCompatImageView searchIcon;

    @NonNull
    public final Group popUpMoreContainer;

    /**
     * Parameter names differ from the fields they fill: backButton becomes btGallery, filterButton
     * becomes btTopTrend, backIcon becomes btDelete, filterIcon becomes btMore and contentGroup
     * becomes popUpMoreContainer. A subclass must therefore pass views by position in exactly this
     * order.
     */
    public MainScreenBinding(Object _bindingComponent, View _root, LinearLayoutCompat toolbarArea,
        AppCompatImageView backIcon, MaterialButton backButton, AppCompatImageView searchIcon,
        AppCompatImageView filterIcon, LinearLayoutCompat filterArea, MaterialButton filterButton,
        FragmentContainerView fragmentContainer, Group contentGroup) {
        // The 0 means no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.btGallery = backButton;
        this.filterArea = filterArea;
        this.btTopTrend = filterButton;
        this.btDelete = backIcon;
        this.toolbarArea = toolbarArea;
        this.fragmentContainer = fragmentContainer;
        this.btMore = filterIcon;
        this.searchIcon = searchIcon;
        this.popUpMoreContainer = contentGroup;
    }
}
