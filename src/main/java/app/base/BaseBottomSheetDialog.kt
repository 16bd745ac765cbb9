/*
 * Generic bottom-sheet fragment that inflates a data-binding layout from the constructor's layout
 * id. onCreateView binds the view, stores the dialog, and registers a BottomSheetShowListener;
 * once the dialog shows, that listener stores the sheet view and passes its behavior to
 * configureBehavior. onViewCreated then runs setupBottomSheet, setupContent and setupListeners and
 * installs a back callback that dismisses. The base setupBottomSheet and configureBehavior throw,
 * so subclasses must override both.
 */
package app.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseBottomSheetDialog<T : ViewDataBinding>(@LayoutRes private val layoutId: Int) :
    BottomSheetDialogFragment() {
    private var boundView: T? = null
    /**
     * Set in onCreateView; internal set lets the show listener in this module assign bottomSheet.
     */
    lateinit var mDialog: Dialog; internal set
    /**
     * Assigned only when the dialog is shown, so reading it earlier throws.
     */
    lateinit var bottomSheet: View; internal set

    open fun setupContent() {}

    open fun setupListeners() {}

    open fun setupBottomSheet() {
        // Called unconditionally from onViewCreated, so a subclass that does not override it fails
        // there.
        throw NullPointerException()
    }

    /**
     * Setup behavior
     */
    open fun configureBehavior(behavior: BottomSheetBehavior<*>) {
        throw NullPointerException()
    }

    /**
     * Throws if read before onCreateView has bound the view.
     */
    val binding: T get() = boundView!!

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates the layout given to the constructor.
        boundView = DataBindingUtil.inflate(inflater, layoutId, container, false)
        mDialog = requireDialog()
        mDialog.setOnShowListener(BottomSheetShowListener(this))
        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.root.parent.parent as ViewGroup).clipChildren = false
        setupBottomSheet()
        setupContent()
        setupListeners()
        // Bound to viewLifecycleOwner, so it is removed with the view; it disables itself before
        // dismissing so it cannot fire twice.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            isEnabled = false
            dismiss()
        }
    }
}
