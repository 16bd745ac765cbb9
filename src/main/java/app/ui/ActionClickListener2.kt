/*
 * Routes a click by an action code to one of four fragments, casting the stored fragment to the
 * type that code expects. Code 0 toggles playback, 1 shows a rewarded ad, and 2 opens the
 * free-scan sheet. Any other code opens the store page from an update dialog. A mismatched
 * fragment type throws a ClassCastException.
 */
package app.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ads.AdsHelper
import analytics.logEvent
import app.scan.OnGetFreeScanFragment
import app.scan.OutOfFreeScanFragment.OutOfFreeScanConfirm
import app.scan.OutOfFreeScanFragment.OutOfFreeScanDismiss
import app.scan.OutOfFreeScanFragment
import app.update.UpdateDialog
import com.master.timewarp.view.trending.trending_home.TrendingFragment

public class ActionClickListener2(fragment: Fragment, action: Int) : View.OnClickListener {
    val fragment: Fragment = fragment
    val action: Int = action

    override fun onClick(view: View) {
        when (this.action) {
            0 -> {
                val fragment: ResultFragment = this.fragment as ResultFragment
                // A null player makes the !! throw, and that is caught and printed like any other
                // failure, so the click does nothing.
                try {
                    if (fragment.player!!.isPlaying)
                        fragment.player!!.setPlayWhenReady(false)
                    else
                        fragment.player!!.setPlayWhenReady(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            1 -> {
                val fragment: OutOfFreeScanFragment = this.fragment as OutOfFreeScanFragment
                logEvent("Popup_Click_Watchads")
                val activity: FragmentActivity = fragment.requireActivity()
                // Both callbacks receive the fragment, so the ad result is reported back to it.
                AdsHelper.showRewardedAds(activity, OutOfFreeScanConfirm(fragment), OutOfFreeScanDismiss(fragment))
            }
            2 -> {
                val fragment: TrendingFragment = this.fragment as TrendingFragment
                logEvent("Home_Click_Uses")
                OnGetFreeScanFragment().show(fragment.childFragmentManager, null)
            }
            else -> {
                val fragment: UpdateDialog = this.fragment as UpdateDialog
                val config = fragment.config
                // With no config the click does nothing, and the rate flag stays unset.
                if (config != null) {
                    var newPackage = config.newPackage
                    // The flag is written before the store opens, and apply() saves it
                    // asynchronously.
                    val editor = fragment.requireActivity().getSharedPreferences("PREF_RATE", Context.MODE_PRIVATE).edit()
                    editor.putBoolean("PREF_RATE", true)
                    editor.apply()
                    // A null or empty newPackage falls back to this app's own package name.
                    if (newPackage.isNullOrEmpty()) {
                        newPackage = fragment.requireActivity().packageName
                    }
                    // The market: link is tried first. If no app handles it, the web URL is used
                    // instead, and that second start is not guarded.
                    try {
                        fragment.requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + newPackage)))
                    } catch (exception: ActivityNotFoundException) {
                        fragment.requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + newPackage)))
                    }
                }
            }
        }
    }
}
