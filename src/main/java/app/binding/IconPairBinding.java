/*
 * Holds direct references to the root LinearLayout of an overlay layout and its three required
 * children, using view binding rather than data binding. inflate creates the view tree and hands
 * it to bind. bind looks each child up by ID and builds the holder, or fails naming the first
 * child it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mycartooncharacter.princess.prince.R;

public final class IconPairBinding implements ViewBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView ivFilter1;

    @NonNull
    public final ImageView ivFilter2;

    @NonNull
    public final LinearLayout rootView;

    public IconPairBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.ivFilter1 = imageView;
        this.ivFilter2 = imageView2;
        this.contentLayout = linearLayout2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IconPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added by hand, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_overlay_you_and_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconPairBinding bind(@NonNull View rootView) {
        // id always holds the last ID looked up, so on failure the message names the first missing
        // view; for example, if iv_filter1 is found but iv_filter2 is not, the message names
        // iv_filter2.
        int id = R.id.iv_filter1;
        ImageView ivFilter1 = ViewBindings.findChildViewById(rootView, id);
        if (ivFilter1 != null) {
            id = R.id.iv_filter2;
            ImageView ivFilter2 = ViewBindings.findChildViewById(rootView, id);
            if (ivFilter2 != null) {
                id = R.id.content_layout;
                LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    return new IconPairBinding((LinearLayout) rootView, ivFilter1, ivFilter2, contentLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
