/*
 * Shows a dimmed progress box over an activity. setup() must run before show() or dismiss(), which
 * do nothing while no dialog exists. The box is built in onCreate, which a Dialog runs on its
 * first show, and animationSpeed, dimAmount and label are read at that moment. Settings changed
 * after the first show therefore have no effect.
 */
package progress

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.kaopiz.kprogresshud.BackgroundLayout
import com.mycartooncharacter.princess.prince.R

/**
 * A dimmed, centred dialog with a spinning indicator and an optional label (KProgressHUD's parts:
 * BackgroundLayout, SpinnerView). setup() builds the dialog; the settings apply when it is shown.
 */
class ProgressHud(private val activity: Activity) {
    var dialog: ProgressDialog? = null
    var style = 0
    var animationSpeed = 1
    var dimAmount = 0f

    fun setup() {
        dialog = ProgressDialog(activity)
    }

    fun show() {
        val dialog = dialog ?: return
        // Does not show twice, and does not show once the activity is finishing, because a
        // finishing activity's window cannot host the dialog.
        if (!dialog.isShowing && !activity.isFinishing) dialog.show()
    }

    fun dismiss() {
        val dialog = dialog ?: return
        if (dialog.isShowing) dialog.dismiss()
    }

    inner class ProgressDialog(context: Context) : Dialog(context) {
        var label: String? = null
        var labelView: TextView? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // 16 dp of padding, converted to pixels for this display.
            val padding = DensityUtil.dpToPx(context, 16f)
            val background = BackgroundLayout(context, null).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                setPadding(padding, padding, padding, padding)
                baseColor = context.getColor(R.color.kprogresshud_default_color)
                cornerRadius = 10f
            }
            background.addView(SpinnerView(context).apply { setAnimationSpeed(animationSpeed.toFloat()) })
            labelView = TextView(context).apply {
                setTextColor(Color.WHITE)
                text = label
                // A null label hides the text view, so the box holds only the spinner.
                visibility = if (label == null) View.GONE else View.VISIBLE
            }
            background.addView(labelView)
            setContentView(background)
            window?.apply {
                // The transparent window background leaves only the rounded layout visible. A
                // dimAmount of 0 (the default) dims nothing, even with the dim flag set.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                attributes = attributes.also {
                    it.dimAmount = dimAmount
                    it.gravity = Gravity.CENTER
                }
            }
        }
    }
}
