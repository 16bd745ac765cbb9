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

open class BaseBottomSheetDialog<T : ViewDataBinding>(@LayoutRes layoutId: Int) :
    BottomSheetDialogFragment(layoutId) {
    private var binding: T? = null
    lateinit var mDialog: Dialog; internal set
    lateinit var bottomSheet: View; internal set

    open fun setupContent() {}

    open fun setupListeners() {}

    /**
     * Subclasses must override this. The default throws NullPointerException from onViewCreated.
     */
    open fun setupBottomSheet() {
        throw NullPointerException()
    }

    /**
     * Setup behavior
     */
    open fun configureBehavior(behavior: BottomSheetBehavior<*>) {
        throw NullPointerException()
    }

    /**
     * Throws if called before onCreateView has bound the view.
     */
    fun getBinding() = binding!!

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // super inflates the layout given to the constructor. The !! throws if no layout was
        // given.
        binding = DataBindingUtil.bind(super.onCreateView(inflater, container, savedInstanceState)!!)
        mDialog = requireDialog()
        // bottomSheet stays uninitialised until this listener runs on show.
        mDialog.setOnShowListener(BottomSheetShowListener(this))
        return getBinding().root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (getBinding().root.parent.parent as ViewGroup).clipChildren = false
        setupBottomSheet()
        setupContent()
        setupListeners()
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // The callback disables itself before dismissing, so it handles at most one back press
            // per view.
            isEnabled = false
            dismiss()
        }
    }
}
