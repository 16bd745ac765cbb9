package network

import com.master.timewarp.view.trending.trending_home.TrendingFragment

/** Run when the network comes back: asks for the trending videos again. */
class FragmentNetworkAction(private val fragment: TrendingFragment) : () -> Unit {
    override fun invoke() {
        fragment.trendingViewModel.loadTrendingVideos()
    }
}
