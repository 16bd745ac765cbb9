/*
 * Base activity that inflates a data-binding layout, runs subclass setup hooks in a fixed order,
 * and keeps a light status bar with a hidden navigation bar. onCreate sets the content view from
 * getLayoutId and then calls setupToolbar, setupViews, addObserver, setupListeners and setupAds,
 * so each hook can already read binding. onResume and onWindowFocusChanged both reapply the system
 * bar state. Each has one branch for API 30 and up, which uses the window insets controller, and
 * one for older releases, which writes systemUiVisibility flags. isPremiumScreen only changes the
 * older-release branch of the focus handler.
 */
package app.base

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.activity.LocalizedActivity

abstract class BaseBindingActivity<T : ViewDataBinding> : LocalizedActivity() {
    /**
     * Assigned in onCreate, so reading it before super.onCreate returns throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T
    private var baseContext: Context? = null

    /**
     * True for PremiumActivity, which overrides it. Subclasses may override it to opt into the
     * full-screen flags.
     */
    open fun isPremiumScreen(): Boolean {
        return false
    }

    final override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        baseContext = newBase
    }

    abstract fun getLayoutId(): Int
    open fun setupViews() {
    }

    open fun setupToolbar() {}

    open fun addObserver() {}

    open fun setupListeners() {}

    open fun setupAds() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding must be assigned before the hooks below run, since subclasses read it there.
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        // Flushes pending binding expressions now instead of waiting for the next frame, so the
        // hooks see views already bound.
        binding.executePendingBindings()
        setupToolbar()
        setupViews()
        addObserver()
        setupListeners()
        setupAds()
    }

    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Passing the flag as both value and mask sets the light-status-bar appearance flag.
            window.insetsController?.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
        } else {
            WindowCompat.getInsetsController(window, window.decorView)?.apply {
                isAppearanceLightStatusBars = true
            }
        }

        // The navigation bar stays hidden, and a swipe shows it only transiently.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.let {
                it.hide(WindowInsets.Type.navigationBars())
                it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            // Assigning the whole value replaces every earlier flag, so the light status bar flag
            // has to be repeated here.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }

    }

    /**
     * Runs each time the window regains focus and hides the navigation bar again.
     */
    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.let {
                    it.hide(WindowInsets.Type.navigationBars())
                    it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            } else {
                // On older releases premium screens add LAYOUT_FULLSCREEN so content lays out
                // under the status bar; on API 30 and up both cases behave the same.
                window.decorView.systemUiVisibility = if (isPremiumScreen()){
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                } else{
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                }
            }
        }
    }
}
