/*
 * Holds one RecyclerView, exposed as rvTrending, for a binding subclass; zero observable fields
 * are registered with ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBaseBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvTrending;

    public RecyclerViewBaseBinding(Object obj, View view, RecyclerView recyclerView2) {
        super(obj, view, 0);
        rvTrending = recyclerView2;
    }

}
