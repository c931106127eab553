package com.jalrofen.lib_common.widget.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * DialogFragment 基类: the layout of [getLayoutId] is bound into [mBinding], and the window is
 * sized and placed by [getDialogWidth], [getDialogHeight] and [getDialogGravity].
 */
abstract class BaseDialogFragment<B : ViewDataBinding> : DialogFragment() {

    /**
     * ViewBinding 类, set in onCreateView.
     */
    lateinit var mBinding: B
        protected set

    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * Runs once the view is created; mBinding is set by then.
     */
    abstract fun setUpView(view: View)

    /**
     * False keeps the back key from closing the dialog (and outside touches too).
     */
    open fun dialogCancelable(): Boolean = true

    open fun touchOutsideDismiss(): Boolean = true

    /**
     * A pixel size or ViewGroup.LayoutParams.MATCH_PARENT / WRAP_CONTENT.
     */
    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getDialogGravity(): Int = Gravity.CENTER

    val isShowing: Boolean
        get() = dialog?.isShowing == true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layouts draw their own background; the window gets no title and no frame.
        setStyle(STYLE_NO_TITLE, 0)
        isCancelable = dialogCancelable()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(touchOutsideDismiss())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView(view)
    }

    override fun onStart() {
        dialog?.window?.run {
            // A plain background has no insets, so MATCH_PARENT reaches the screen edges.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(getDialogWidth(), getDialogHeight())
            setGravity(getDialogGravity())
        }
        super.onStart()
    }
}
