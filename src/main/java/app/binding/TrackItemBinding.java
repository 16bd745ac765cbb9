/*
 * Abstract data-binding holder for a track list item, keeping references to its card, container,
 * thumbnail, state icon and two text views. The constructor only stores the given views. The
 * static inflate creates the layout through the data-binding runtime, which builds the concrete
 * binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.mycartooncharacter.princess.prince.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class TrackItemBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    @NonNull
    public final AppCompatImageView ivThumbTrack;

    @NonNull
    public final ImageView ivTrackState;

    @NonNull
    public final MaterialCardView soundCardView;

    @NonNull
    public final ConstraintLayout soundContainer;

    @NonNull
    public final TextView tvArtist;

    @NonNull
    public final TextView tvTrackName;

    public TrackItemBinding(Object obj, View view, AppCompatImageView appCompatImageView, ImageView imageView, MaterialCardView materialCardView, ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        // 0 means this binding tracks no observable fields.
        super(obj, view, 0);
        this.ivThumbTrack = appCompatImageView;
        this.ivTrackState = imageView;
        this.soundCardView = materialCardView;
        this.soundContainer = constraintLayout;
        this.tvArtist = textView;
        this.tvTrackName = textView2;
    }

    @NonNull
    public static TrackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default DataBindingComponent; with attachToRoot true the new view is
        // added to root, and the returned object is the binding created for that layout.
        return ViewDataBinding.<TrackItemBinding>inflateInternal(inflater, R.layout.layout_item_sound, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
