/*
 * Concrete binding for the video share screen. The public constructor has mapBindings fill a
 * thirteen-slot array, with slot 0 as the ConstraintLayout root and slots 1 to 12 taken from
 * VIEW_IDS. The private constructor hands nine of those views to VideoShareBinding and keeps the
 * scroll view, toolbar and title as locals. With no variables or observed fields, dirtyFlags is
 * the only state; invalidateAll sets it to 1 and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.mycartooncharacter.princess.prince.R;

public final class VideoShareScreenBinding extends VideoShareBinding {

    @Nullable
    public final static SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.video_view, 1);
        VIEW_IDS.put(R.id.horizontalScrollView, 2);
        VIEW_IDS.put(R.id.btShareTikTok, 3);
        VIEW_IDS.put(R.id.btShareInstagram, 4);
        VIEW_IDS.put(R.id.btShareMessage, 5);
        VIEW_IDS.put(R.id.btShareFacebook, 6);
        VIEW_IDS.put(R.id.btShareMore, 7);
        // ad_container and toolbar come from another package's R class, yet they take slots 8 and
        // 9 like the rest.
        VIEW_IDS.put(com.ironsource.sdk.mediation.R.id.ad_container, 8);
        VIEW_IDS.put(com.ironsource.sdk.mediation.R.id.toolbar, 9);
        VIEW_IDS.put(R.id.bt_back, 10);
        VIEW_IDS.put(R.id.tv_title, 11);
        VIEW_IDS.put(R.id.bt_finish, 12);
        
    }
    public long dirtyFlags = -1;

    public VideoShareScreenBinding(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, VIEW_IDS));
    }

    // Views are mapped before the base constructor receives them
    private VideoShareScreenBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the base's parameter order, so slots are picked out of sequence. For
        // example, btShareFacebook maps to 6 and bindings[6] is the fourth argument, while
        // btShareTikTok's slot 3 comes eighth.
        super(bindingComponent, root,
                ((FrameLayout) bindings[8] ),
                ((AppCompatImageView) bindings[10] ),
                ((TextView) bindings[12] ),
                ((LinearLayoutCompat) bindings[6] ),
                ((LinearLayoutCompat) bindings[4] ),
                ((LinearLayoutCompat) bindings[5] ),
                ((LinearLayoutCompat) bindings[7] ),
                ((LinearLayoutCompat) bindings[3] ),
                ((StyledPlayerView) bindings[1] ));
        final HorizontalScrollView horizontalScrollView = ((HorizontalScrollView) bindings[2] );
        final ConstraintLayout toolbar = ((ConstraintLayout) bindings[9] );
        final AppCompatTextView tvTitle = ((AppCompatTextView) bindings[11] );
        final ConstraintLayout rootLayout = ((ConstraintLayout) bindings[0] );
        rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and schedules a pass, so the new binding reports pending work until
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
