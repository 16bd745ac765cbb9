package app.trending

import analytics.DataState
import analytics.hide
import analytics.show
import com.master.timewarp.utils.NetworkUtil

/**
 * Ở trạng thái Idle: hiện vùng trống và đăng ký theo dõi mạng để tải lại.
 */
class LoadingStateCallback(
    private val fragment: EditTextHolder
) : (DataState.Idle<*>) -> Unit {
    override fun invoke(it: DataState.Idle<*>) {
        // The flag stops a repeated Idle state from registering a second network observer.
        if (!fragment.isObserving) {
            fragment.isObserving = true
            // On network changes, ReloadAction requests the trending videos again.
            NetworkUtil.observeNetwork(fragment.viewLifecycleOwner, ReloadAction(fragment))
        }
        fragment.binding.loadingArea.hide()
        fragment.binding.emptyArea.show()
    }
}
