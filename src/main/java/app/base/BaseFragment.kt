/*
 * Base fragment that inflates a data-binding layout from getLayoutId2 and runs setup hooks once
 * the view exists. On resume it logs a screen view for a non-blank tag and drains queued
 * background tasks. It also routes back presses through shouldInterceptBack.
 */
package app.base

import analytics.logScreenView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import java.util.ArrayDeque
import java.util.concurrent.Executors

abstract class BaseFragment<T : ViewDataBinding> : Fragment() {
    /**
     * Runnables queued here run at the next onResume, off the main thread.
     */
    val pendingTasks = ArrayDeque<Runnable>()
    lateinit var binding: T
    /**
     * Returning null or a blank string skips screen-view logging; the default empty string does
     * that.
     */
    open fun getTagText(): String? = ""
    open fun initView() {}

    open fun setupViews() {}

    open fun setupListeners() {}

    abstract fun getLayoutId2(): Int

    open fun addObserver() {}

    open fun setupAdsView() {}
    /**
     * Returning true keeps the back press inside this fragment, and the callback stays enabled for
     * later presses.
     */
    open fun shouldInterceptBack(): Boolean = false

    fun showToast(msg: String?) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId2(), container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val tagText = getTagText()
        if (tagText != null && tagText.isBlank().not()) {
            logScreenView(tagText)
        }
        // Each resume takes the queued tasks on the main thread and runs them in a new pool.
        val tasks = pendingTasks.toList()
        pendingTasks.clear()
        // A new cached pool is created on each resume; the drained tasks run one after another on
        // a single worker, in queue order.
        Executors.newCachedThreadPool().execute {
            tasks.forEach { it.run() }
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup order is fixed: view init, ads, listeners, views, then observers.
        initView()
        setupAdsView()
        setupListeners()
        setupViews()
        addObserver()
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if(!shouldInterceptBack()) {
                isEnabled = false
                // The callback is disabled first, so the activity's back handling goes past it to
                // the next callback or the default behavior, and it stays off afterwards.
                requireActivity().onBackPressed()
            }
        }
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
