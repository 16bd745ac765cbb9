/*
 * Abstract binding base that exposes one RecyclerView as listView, set once in the constructor,
 * and tracks zero observable fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding2 extends ViewDataBinding {

    @NonNull
    public final RecyclerView listView;

    public ListBaseBinding2(Object object, View rootView, RecyclerView recyclerView) {
        super(object, rootView, 0);
        this.listView = recyclerView;
    }
}
