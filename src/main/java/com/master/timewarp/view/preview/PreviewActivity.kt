/*
 * Hosts the preview of one finished video: it reads a watermarked and an unwatermarked result from
 * the intent, chooses which one will be saved, and reacts to the view model's state by swapping
 * fragments in one container, showing a delete dialog or going back to the scan screen. A purchase
 * swaps the save target to the unwatermarked result and reposts ShowResult, which rebuilds the
 * result screen. Every navigation step goes through viewModel.mutableState, so fragments and the
 * dialog listener steer the screen by posting states rather than by calling the activity.
 */
package com.master.timewarp.view.preview

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import app.base.BaseBindingActivity
import app.binding.AdContainerBinding2
import app.dialogs.DeleteConfirmDialog
import app.scan.viewmodel.ScanLauncher
import app.ui.ResultFragment
import app.ui.ShareFragment
import analytics.OnceGate
import com.google.ads.pro.purchase.PurchaseUpdateListener
import com.google.ads.pro.purchase.model.Purchase
import com.master.timewarp.entity.VideoResult
import com.mycartooncharacter.princess.prince.R
import com.brinedor.purchase.PurchaseUtils

@Suppress("DEPRECATION")
class PreviewActivity : BaseBindingActivity<AdContainerBinding2>() {

    val viewModel by viewModels<PreviewViewModel>()

    override fun getLayoutId() = R.layout.activity_preview

    override fun setupViews() {
        Log.d("checkPreview", "initView: ${intent.getStringExtra("request")}")


        // ShowResult is posted only when the container is empty, because after recreation the
        // fragment manager has already restored a fragment and another one would be stacked on top
        // of it.
        if (supportFragmentManager.findFragmentById(binding.container.id) == null) {
            viewModel.mutableState.postValue(OnceGate(PreviewState.ShowResult))
        }
    }


    override fun setupToolbar() {
        // Both extras are required: the non-null assertions throw if either one is missing. The
        // two lateinit fields must be set here before deleteResultFiles reads their urls.
        viewModel.watermarkResult = intent.getParcelableExtra("watermark_result")!!
        viewModel.noWatermarkResult = intent.getParcelableExtra("no_watermark_result")!!

        // A value restored from the "save_result" saved state in the view model's init is kept;
        // only a fresh start defaults to the watermarked result.
        if (viewModel.saveResult == null) {
            viewModel.saveResult = viewModel.watermarkResult

        }
        // Once the purchase goes through, show the result without the watermark
        PurchaseUtils.addPurchaseUpdateListener(object : PurchaseUpdateListener {
            override fun onPurchaseSuccess(purchase: Purchase) {
                // The save target is switched before ShowResult is reposted, so the new
                // ResultFragment sees the unwatermarked result.
                viewModel.saveResult = viewModel.noWatermarkResult
                viewModel.mutableState.postValue(OnceGate(PreviewState.ShowResult))
            }

            override fun onOwnedProduct(productId: String) {

            }

            override fun onPurchaseFailure(errorCode: Int, errorMessage: String?) {

            }

            override fun onUserCancelBilling() {

            }

        })
    }

    override fun setupListeners() {

    }


    override fun addObserver() {
        // With the activity as lifecycle owner, states posted while it is stopped arrive once it
        // is started again.
        viewModel.state.observe(this) {
            it.claimAndRun(null) {
                when (it) {
                    is PreviewState.ShowShare -> {
                        // ShowShare replaces the current fragment and adds the change to the back
                        // stack, so Back returns to the result screen.
                        supportFragmentManager.beginTransaction()
                            .replace(
                                binding.container.id, ShareFragment().also { fragment ->
                                    fragment.shouldScheduleShare = it.enabled
                                }
                            )
                            .addToBackStack(null)
                            .commit()
                    }

                    is PreviewState.Exit -> {
                        // Exit asks for confirmation first. Only the dialog's delete callback,
                        // through PreviewDialogListener, leads on to deleting the files and
                        // finishing.
                        DeleteConfirmDialog().also { dialog ->
                            dialog.arguments = Bundle()
                            dialog.listener = PreviewDialogListener(this@PreviewActivity)
                        }.show(
                            supportFragmentManager, null
                        )
                    }

                    is PreviewState.ShowResult -> {
                        // The ShowResult replacement is also added to the back stack, so each
                        // repost, such as after a purchase, adds one more entry.
                        supportFragmentManager.beginTransaction()
                            .replace(binding.container.id, ResultFragment())
                            .addToBackStack(null)
                            .commit()
                    }

                    is PreviewState.Finish -> {
                        // Finish reopens the scan screen before this activity closes.
                        ScanLauncher.launch(this@PreviewActivity)
                        // finish() runs right after the launch call, so this activity is removed
                        // once the scan screen has been started.
                        finish()
                    }

                    // The result screen shows the saved notice itself.
                    is PreviewState.Saved -> Unit
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onDestroy() {
        super.onDestroy()
        System.gc()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The request string and both results are copied into the bundle under the same keys the
        // intent uses.
        outState.putString("request", intent.getStringExtra("request"))
        outState.putParcelable(
            "watermark_result", intent.getParcelableExtra<VideoResult>("watermark_result")
        )
        outState.putParcelable(
            "no_watermark_result", intent.getParcelableExtra<VideoResult>("no_watermark_result")
        )
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
