/*
 * Abstract data binding base for the camera control screen. It keeps twenty-eight views in final
 * fields, set once by a subclass constructor and never changed afterwards. These include the
 * toolbar and bottom containers, five delay option texts, buttons for flash, camera switch, sound,
 * song and filter, two ConstraintLayout Group helpers, a Flow helper, and text views for delay,
 * duration, filter name, free scan count and song name. There is no inflate or bind here, so every
 * view comes from the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import com.master.timewarp.view.widget.RecordingButton;
import com.master.timewarp.view.widget.WidgetTimeOption;

/**
 * Views of the camera control screen that its subclass passes in.
 */
public abstract class RecordingScreenBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout bottomUi;

    @NonNull
    public final ImageView btAddClearSound;

    @NonNull
    public final LinearLayoutCompat btAddSong;

    @NonNull
    public final AppCompatImageView btClose;

    /**
     * The five delay texts are declared in string order 0s, 10s, 15s, 3s, 5s, and the constructor
     * expects them in that same order, not in numeric order.
     */
    @NonNull
    public final AppCompatTextView btDelay0s;

    @NonNull
    public final AppCompatTextView btDelay10s;

    @NonNull
    public final AppCompatTextView btDelay15s;

    @NonNull
    public final AppCompatTextView btDelay3s;

    @NonNull
    public final AppCompatTextView btDelay5s;

    @NonNull
    public final AppCompatImageView btFlash;

    @NonNull
    public final LinearLayoutCompat btGetMoreFreeScan;

    /**
     * Flow is a ConstraintLayout helper that arranges the views it references. It is not a
     * clickable view of its own.
     */
    @NonNull
    public final Flow btItemFilter;

    @NonNull
    public final ImageView btSound;

    @NonNull
    public final RecordingButton btStartFilter;

    @NonNull
    public final ImageView btSwitchCam;

    /**
     * The delay control is a FrameLayout, unlike the other buttons, which are image or text views.
     */
    @NonNull
    public final FrameLayout btTimeDelay;

    @NonNull
    public final LinearLayoutCompat delayContainer;

    @NonNull
    public final ImageView ivFilterThumb;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references. Showing or
     * hiding loadingArea therefore changes all of its members together.
     */
    @NonNull
    public final Group loadingArea;

    /**
     * Also a Group, so panelControlGroup switches the visibility of its referenced controls as
     * one.
     */
    @NonNull
    public final Group panelControlGroup;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final WidgetTimeOption timeOption;

    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final TextView tvDelayTime;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvFilterName;

    @NonNull
    public final TextView tvFreeScanCount;

    @NonNull
    public final TextView tvSongName;

    /**
     * Passing 0 local fields means no observable listeners are set up. Arguments are assigned in
     * the listed order. The five delay texts share one type, as do the six plain TextViews, so a
     * subclass that misorders them would compile and bind the wrong views.
     */
    public RecordingScreenBinding(Object _bindingComponent, View _root, ConstraintLayout bottomUi, ImageView btAddClearSound, LinearLayoutCompat btAddSong, AppCompatImageView btClose, AppCompatTextView btDelay0s, AppCompatTextView btDelay10s, AppCompatTextView btDelay15s, AppCompatTextView btDelay3s, AppCompatTextView btDelay5s, AppCompatImageView btFlash, LinearLayoutCompat btGetMoreFreeScan, Flow btItemFilter, ImageView btSound, RecordingButton btStartFilter, ImageView btSwitchCam, FrameLayout btTimeDelay, LinearLayoutCompat delayContainer, ImageView ivFilterThumb, Group loadingArea, Group panelControlGroup, ConstraintLayout rootLayout, WidgetTimeOption timeOption, ConstraintLayout toolbar, TextView tvDelayTime, TextView tvDuration, TextView tvFilterName, TextView tvFreeScanCount, TextView tvSongName) {
        super(_bindingComponent, _root, 0);
        this.bottomUi = bottomUi;
        this.btAddClearSound = btAddClearSound;
        this.btAddSong = btAddSong;
        this.btClose = btClose;
        this.btDelay0s = btDelay0s;
        this.btDelay10s = btDelay10s;
        this.btDelay15s = btDelay15s;
        this.btDelay3s = btDelay3s;
        this.btDelay5s = btDelay5s;
        this.btFlash = btFlash;
        this.btGetMoreFreeScan = btGetMoreFreeScan;
        this.btItemFilter = btItemFilter;
        this.btSound = btSound;
        this.btStartFilter = btStartFilter;
        this.btSwitchCam = btSwitchCam;
        this.btTimeDelay = btTimeDelay;
        this.delayContainer = delayContainer;
        this.ivFilterThumb = ivFilterThumb;
        this.loadingArea = loadingArea;
        this.panelControlGroup = panelControlGroup;
        this.rootLayout = rootLayout;
        this.timeOption = timeOption;
        this.toolbar = toolbar;
        this.tvDelayTime = tvDelayTime;
        this.tvDuration = tvDuration;
        this.tvFilterName = tvFilterName;
        this.tvFreeScanCount = tvFreeScanCount;
        this.tvSongName = tvSongName;
    }
}
