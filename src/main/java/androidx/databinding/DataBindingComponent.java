package androidx.databinding;

/**
 * The component the data-binding generator writes into the app. The app declares no binding
 * adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
