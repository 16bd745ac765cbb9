/*
 * Base binding for a list screen that keeps an ad FrameLayout, an empty-state LinearLayoutCompat,
 * a loading Group and the RecyclerView, as supplied by a subclass such as ListWithEmptyBinding.
 * Constructor arguments arrive in field order, and each subclass converts from its own slot
 * numbers.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentListBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final LinearLayoutCompat emptyArea;

    @NonNull
    public final Group loadingArea;

    @NonNull
    public final RecyclerView rvContent;

    public ContentListBinding(Object _bindingComponent, View _root, FrameLayout adContainer,
        LinearLayoutCompat emptyArea, Group loadingArea, RecyclerView contentList) {
        super(_bindingComponent, _root, 0);
        this.adContainer = adContainer;
        this.emptyArea = emptyArea;
        this.loadingArea = loadingArea;
        // The contentList argument is stored under the name rvContent.
        this.rvContent = contentList;
    }
}
