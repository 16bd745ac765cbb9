/*
 * Hosts a two-tab home screen with a banner ad slot, swapping tab fragments as the shared view
 * model's mode changes. setupListeners observes that mode to restyle the tab bar and replace the
 * child fragment, and collects a purchase flow that hides the banner container once a purchase is
 * seen. Banner ads are loaded in setupAdsView, then paused, resumed and destroyed from the
 * lifecycle callbacks. PermissionCallback handles the camera permission result, using a stored
 * counter and the purchaseActive flag to choose between the premium screen and the view model's
 * try action.
 */
package com.master.timewarp.view.main

import app.ui.actions.CameraClickListener
import app.ui.actions.TopTrendClickListener
import app.ui.actions.TutorialClickListener
import ads.PurchaseHelper
import analytics.dpToPx
import analytics.buildDrawable
import analytics.logEvent
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import com.google.ads.pro.base.BannerAds
import com.google.ads.pro.callback.LoadAdsCallback
import com.master.timewarp.utils.SharePreferenceExt
import com.master.timewarp.view.premium.PremiumActivity
import com.master.timewarp.view.trending.IHomeView
import com.master.timewarp.view.trending.trending_home.TrendingFragment
import com.mycartooncharacter.princess.prince.R
import com.brinedor.ads.AdsUtils
import com.brinedor.purchase.PurchaseUtils
import config.AdsConfig
import app.binding.HomeBaseBinding
import app.export.ExportResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.PolicyClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import permissions.PermissionListener
import app.trending.TrendStateViewModel
import app.trending.TrendingFragment2

class HomeFragment : BaseFragment<HomeBaseBinding>(), IHomeView {
    fun getHomeViewModel(): MainViewModel {
        return homeViewModel
    }

    /**
     * Stays null unless AdsConfig allows ads, so every lifecycle call on it uses a safe call.
     */
    var bannerAds: BannerAds<*>? = null
    @get:JvmName("homeViewModelValue")
    val homeViewModel by activityViewModels<MainViewModel>()
    private val sharedViewModel by activityViewModels<TrendStateViewModel>()

    @SuppressLint("UseRequireInsteadOfGet")
    override fun setupViews() {
        // Each click listener gets this fragment and an integer argument.
        binding.flowBottom.setOnClickListener(PolicyClickListener(this, 1))
        binding.flowMiddle.setOnClickListener(TopTrendClickListener(this, 0))
        binding.titleText.setOnClickListener(CameraClickListener(this, 0))
        binding.btTutorial.setOnClickListener(TutorialClickListener(this, 0))
    }

    override fun setupListeners() {
        getHomeViewModel().modeLiveData.observe(viewLifecycleOwner) {
            binding.run {
                // Mode 0 selects the first tab; any other value gives the second tab the selected
                // icon, color, bold font and hides the tutorial button.
                val firstTabVisible = it == 0
                imageSecond.setImageResource(
                    if (firstTabVisible) R.drawable.ic_home_selected else R.drawable.ic_home_un_selected
                )
                imageFirst.setImageResource(
                    if (firstTabVisible) R.drawable.ic_gallery_unselected else R.drawable.ic_gallery_selected
                )
                labelFirst.setTextColor(
                    if (firstTabVisible) Color.parseColor("#F87C56") else Color.parseColor("#FDD6CB")
                )
                labelSecond.setTextColor(
                    if (!firstTabVisible) Color.parseColor("#F87C56") else Color.parseColor("#FDD6CB")
                )
                labelFirst.typeface =
                    ResourcesCompat.getFont(
                        requireContext(),
                        if (firstTabVisible) R.font.nunito_sans_bold else R.font.nunito_sans
                    )
                labelSecond.typeface =
                    ResourcesCompat.getFont(
                        requireContext(),
                        if (firstTabVisible) R.font.nunito_sans else R.font.nunito_sans_bold
                    )
                btTutorial.isVisible = firstTabVisible
                childFragmentManager.beginTransaction().apply {
                    setCustomAnimations(
                        R.anim.anim_enter_default,
                        R.anim.anim_exit_default
                    )
                    // The mode value is used directly as an index into tabFragments, so 0 shows
                    // TrendingFragment and 1 shows TrendingFragment2.
                    replace(binding.fragmentContainer.id, tabFragments[it])
                }.commit()
            }
        }
        // The flow is collected off the main thread, and each value switches to Main before
        // touching views; a false value leaves the container as it is, so it is never shown again
        // here.
        lifecycleScope.launch(Dispatchers.IO) {
            launch {
                PurchaseHelper.isPurchasedFlow.collect { isPurchased ->
                    withContext(Dispatchers.Main) {
                        if (isPurchased) {
                            binding.container.isVisible = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Written by the purchase callbacks registered in onResume and read by PermissionCallback to
     * skip the premium screen.
     */
    var purchaseActive = false

    override fun getLayoutId2(): Int = R.layout.fragment_home
    override fun setupAdsView() {
        // Logs the first_time event only when the stored open count is exactly 1.
        if (SharePreferenceExt.getOpenAppCount() == 1) logEvent("first_time")
        binding.titleText.background = buildDrawable {
            properties.shape = GradientDrawable.OVAL
            properties.solidColor = Color.parseColor("#F87C56")
        }
        binding.flowTop.background = buildDrawable {
            cornerRadius(60.dpToPx)
            properties.solidColor = Color.parseColor("#CC1D1D1D")
        }
        if (AdsConfig.shouldShowAds) {
            // The banner is loaded into binding.container, and the returned object is kept so the
            // lifecycle methods can pause, resume and destroy it.
            bannerAds = AdsUtils.loadBannerAds(requireActivity(), binding.container, "ID_Collap_Gallery_Items", object : LoadAdsCallback() {
                override fun onLoadFailed(message: String?) {
                    super.onLoadFailed(message)
                }

                override fun onLoadSuccess() {
                    super.onLoadSuccess()
                    // Clears the container before showing, so the loaded banner is the only view
                    // in it.
                    binding.container.removeAllViews()
                    bannerAds?.showAds(binding.container)
                }
            })
        }
    }

    @Subscribe
    fun handleOnCameraShowed(event: ExportResult.Pending) {
        // Unregisters from the default bus on the first pending export event, so later events of
        // this type are not delivered here.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Handles the permission result; a denial, or a grant where not all permissions were given,
     * shows the same toast.
     */
    class PermissionCallback(val fragment: HomeFragment) : PermissionListener {
        override fun onDenied(permissions: List<String>) {
            fragment.showToast("Permission denied")
        }

        override fun onGranted(
            permissions: List<String>,
            isAllGranted: Boolean
        ) {
            if (isAllGranted) {
                // Every second camera opening after the first one shows the premium screen
                fun shouldNavigateToPremium(): Boolean {
                    // Reads the stored count, using 0 when the key or the context is missing, adds
                    // one and saves it before deciding.
                    val count =
                        (fragment.context?.getSharedPreferences("pref", Context.MODE_PRIVATE)?.getInt(
                            "count_open_cam",
                            0
                        ) ?: 0) + 1
                    fragment.context?.getSharedPreferences("pref", Context.MODE_PRIVATE)
                        ?.edit()
                        ?.putInt("count_open_cam", count)
                        ?.apply()
                    // Count 1 gives false, 2 gives false because it is even, and 3 and 5 give
                    // true.
                    return count > 1 && count % 2 != 0
                }
                // Because of the short-circuit, the counter only advances while purchaseActive is
                // false.
                if (!fragment.purchaseActive && shouldNavigateToPremium()) {
                    PremiumActivity.launch(
                        fragment.context!!,
                        fromCamera = true
                    )
                } else {
                    fragment.getHomeViewModel().onTryClicked()
                }
            } else {
                fragment.showToast("Permission denied")
            }
        }
    }

    /**
     * Holds the two tab fragments that are swapped in by mode index; it is filled in onCreate and
     * emptied in onDestroy.
     */
    private val tabFragments =
        arrayListOf<BaseFragment<*>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing first keeps the list at exactly two entries even if onCreate runs again on the
        // same instance.
        tabFragments.clear()
        tabFragments.addAll(listOf(TrendingFragment(), TrendingFragment2()))
    }

    override fun onDestroy() {
        super.onDestroy()
        tabFragments.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bannerAds?.destroyAds()
    }

    override fun onPause() {
        super.onPause()
        bannerAds?.pauseAds()
    }

    override fun onResume() {
        super.onResume()
        bannerAds?.resumeAds()
        // Registers callbacks that set and clear purchaseActive each time the fragment resumes.
        PurchaseUtils.setActionPurchase({ purchaseActive = true }, { purchaseActive = false })
    }
}
