/*
 * Shows the subscription screen and decides where the user goes when it closes. The Launcher
 * stores three origin flags as intent extras, setupViews reads them back, and exitPremium uses
 * them to choose the next screen: the scan screen for camera, a splash ad then MainActivity for
 * splash, otherwise a plain finish. setupListeners wires the restore, close, plan, terms and
 * continue buttons to handler objects built from this activity and an integer code. It also
 * registers a purchase update listener and sends the back press to exitPremium. The yearly card
 * starts selected and enlarged. resetPlanViews is public, so a caller can return all three cards
 * to the unselected size.
 */
package com.master.timewarp.view.premium

import analytics.logEvent
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.activity.addCallback
import androidx.appcompat.widget.LinearLayoutCompat
import app.base.BaseBindingActivity
import app.binding.PremiumBinding
import app.dialogs.DialogClickListener
import app.dialogs.PurchaseClickListener
import app.listeners.ActionClickListener
import app.listeners.PlanTabClickListener
import app.premium.actions.ActionClickHandler
import app.premium.actions.PremiumClickHandler
import app.premium.actions.PurchaseResultListener
import app.premium.actions.RunOnUiAction
import app.premium.actions.TabClickHandler
import app.scan.viewmodel.ScanLauncher
import com.google.ads.pro.callback.ShowAdsCallback
import com.master.timewarp.view.main.MainActivity
import com.mycartooncharacter.princess.prince.R
import com.brinedor.ads.AdsUtils
import com.brinedor.purchase.PurchaseUtils
import kotlin.math.roundToInt

class PremiumActivity : BaseBindingActivity<PremiumBinding>() {

    /**
     * All three origin flags stay false until setupViews copies them from the intent.
     */
    private var fromCamera = false
    private var fromSplash = false
    private var fromResult = false

    /** Opened from inside the app (main screen below it) rather than on the way from splash/onboarding. */
    val isFromMain get() = !fromSplash

    override fun getLayoutId() = R.layout.fragment_premium

    override fun isPremiumScreen() = true

    companion object Launcher {
        /**
         * The extra keys here must match those read in setupViews, or the flags come back as
         * false.
         */
        fun launch(context: Context, fromCamera: Boolean = false, fromSplash: Boolean = false, fromResult: Boolean = false) {
            val intent = Intent(context, PremiumActivity::class.java).apply {
                putExtra("from_camera", fromCamera)
                putExtra("from_splash", fromSplash)
                putExtra("from_result", fromResult)
            }
            context.startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        PurchaseUtils.addInitBillingFinishListener(RunOnUiAction(this))
    }

    override fun setupViews() {
        // Missing extras default to false, which makes exitPremium just finish.
        fromCamera = intent.getBooleanExtra("from_camera", false)
        fromSplash = intent.getBooleanExtra("from_splash", false)
        fromResult = intent.getBooleanExtra("from_result", false)
    }

    override fun setupListeners() {
        binding.btRestore.setOnClickListener(PremiumClickHandler(this, 0))
        PurchaseUtils.addPurchaseUpdateListener(PurchaseResultListener(this))
        binding.ivClose.setOnClickListener(ActionClickHandler(this, 0))
        val animLeftToRight = AnimationUtils.loadAnimation(this, R.anim.amin_left_to_right)
        binding.animationRewardsDialog.startAnimation(animLeftToRight)
        // The yearly card sits in a RelativeLayout while the week and month cards use
        // LinearLayoutCompat params, so each card needs its own cast; a wrong type throws
        // ClassCastException.
        val p: RelativeLayout.LayoutParams = binding.btYear.getLayoutParams() as RelativeLayout.LayoutParams; // Casting to RelativeLayout LayoutParams
        // The selected size is 60sdp high with 12sdp title text, against 45sdp and 8sdp in
        // resetPlanViews.
        p.height = resources.getDimension(R.dimen._60sdp).roundToInt()
        binding.btYear.layoutParams = p; // SET UPDATED PARAMS
        binding.btYear.isSelected = true
        binding.tvTitleYear.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen._12sdp))
        // Each card gets a different listener class and code: month 2, week 0, year 1.
        binding.btMonth.setOnClickListener(PlanTabClickListener(this, 2))
        binding.btWeek.setOnClickListener(TabClickHandler(this, 0))
        binding.btYear.setOnClickListener(ActionClickListener(this, 1))
        binding.btTerm.setOnClickListener(DialogClickListener(this, 1))
        binding.btContinue.setOnClickListener(PurchaseClickListener(this, 1))
        // Back press goes through exitPremium instead of the default finish, so the next screen
        // depends on the launch flags.
        onBackPressedDispatcher.addCallback(this) {
            exitPremium()
        }
    }

    // Reset the state of all plan cards to unselected
    fun resetPlanViews() {
        binding.btWeek.isSelected = false
        binding.btYear.isSelected = false
        binding.btMonth.isSelected = false

        binding.tvTitleMonth.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen._8sdp))
        binding.tvTitleWeek.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen._8sdp))
        binding.tvTitleYear.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen._8sdp))

        val p: LinearLayoutCompat.LayoutParams = binding.btWeek.getLayoutParams() as LinearLayoutCompat.LayoutParams; // Casting to LinearLayout LayoutParams
        p.height = resources.getDimension(R.dimen._45sdp).roundToInt()
        binding.btWeek.layoutParams = p; // SET UPDATED PARAMS

        val p1: RelativeLayout.LayoutParams = binding.btYear.getLayoutParams() as RelativeLayout.LayoutParams; // Casting to RelativeLayout LayoutParams
        p1.height = resources.getDimension(R.dimen._45sdp).roundToInt()
        binding.btYear.layoutParams = p1; // SET UPDATED PARAMS

        val p2: LinearLayoutCompat.LayoutParams = binding.btMonth.getLayoutParams() as LinearLayoutCompat.LayoutParams; // Casting to LinearLayout LayoutParams
        p2.height = resources.getDimension(R.dimen._45sdp).roundToInt()
        binding.btMonth.layoutParams = p2; // SET UPDATED PARAMS
    }

    fun exitPremium() {
        // Logged before any branch, so every exit path records it.
        logEvent("IAPActivity")
        // fromCamera is checked first, so it wins when both it and fromSplash are set.
        if (fromCamera) {
            ScanLauncher.launch(this)
            finish()
            return
        }
        if (fromSplash) {
            // Both the ad-closed and show-failed callbacks open MainActivity, so the user moves on
            // whether or not the ad is shown.
            AdsUtils.showSplashAds(this, object : ShowAdsCallback() {
                override fun onAdClosed() {
                    super.onAdClosed()
                    startActivity(Intent(this@PremiumActivity, MainActivity::class.java))
                    finish()
                }

                override fun onShowFailed(error: String?) {
                    super.onShowFailed(error)
                    startActivity(Intent(this@PremiumActivity, MainActivity::class.java))
                    finish()
                }
            })
            // Returning here skips the finish below, so the activity stays open until an ad
            // callback finishes it.
            return
        }
        // Reached when neither flag is set, for example when only fromResult is set, which reveals
        // the screen underneath.
        finish()
    }
}
