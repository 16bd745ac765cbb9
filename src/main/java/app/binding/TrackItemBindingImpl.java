/*
 * Binds a track item layout: viewIdMap assigns eight view IDs to slots 1 to 8, and mapBindings
 * fills a nine-slot array with the root card in slot 0. The private constructor casts the slots
 * and passes six of them to the superclass. Only a dirty flag is kept, set by invalidateAll and
 * cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.mycartooncharacter.princess.prince.R;

public final class TrackItemBindingImpl extends TrackItemBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Example: tv_artist is slot 7, which the constructor passes as tvArtist, while
        // tv_track_name, slot 6, becomes tvTrackName.
        viewIdMap.put(R.id.sound_container, 1);
        viewIdMap.put(R.id.cardView2, 2);
        viewIdMap.put(R.id.iv_thumb_track, 3);
        viewIdMap.put(R.id.iv_track_state, 4);
        viewIdMap.put(R.id.track_progress_indicator, 5);
        viewIdMap.put(R.id.tv_track_name, 6);
        viewIdMap.put(R.id.tv_artist, 7);
        viewIdMap.put(R.id.iv_save, 8);
    }

    /**
     * Nonzero while a rebind is pending; starts at -1.
     */
    public long dirtyFlags=-1L;

    public TrackItemBindingImpl(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 9, null, viewIdMap));
    }

    private TrackItemBindingImpl(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
        // The root MaterialCardView from slot 0 becomes soundCardView; slots 2, 5 and 8 are cast
        // below but kept only as locals.
        super(bindingComponent, rootView, (AppCompatImageView) bindings[3], (ImageView) bindings[4], (MaterialCardView) bindings[0], (ConstraintLayout) bindings[1], (TextView) bindings[7], (TextView) bindings[6]);
        // Views without a field of their own are still type-checked
        CardView cardView = (CardView) bindings[2];
        ImageView ivSave = (ImageView) bindings[8];
        LinearProgressIndicator progressIndicator = (LinearProgressIndicator) bindings[5];
        // Clears the tag used to find the root before setRootTag ties this binding to the view.
        this.soundCardView.setTag(null);
        this.setRootTag(rootView);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Reports true for any variable and keeps nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asks for a rebind, as no fields are observed.
        return false;
    }
}
