/*
 * Status page for an empty result, showing a message and an optional icon.
 */
package com.dt.smart.aotos.status

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalrofen.lib_common.status.ReplacementViewStatus
import com.dt.smart.aotos.databinding.LayoutPageEmptyBinding

class EmptyPageStatus(
    private val emptyMessage: String = "",
    private val emptyIcon: Int = -1
) :
    ReplacementViewStatus() {

    lateinit var mBinding: LayoutPageEmptyBinding

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View {
        mBinding = LayoutPageEmptyBinding.inflate(inflater, null, false)
        mBinding.emptyTip.text = emptyMessage
        // The default of -1 marks "no icon", which leaves the image view as the layout inflates
        // it.
        if (emptyIcon != -1) {
            mBinding.emptyIcon.setImageResource(emptyIcon)
        }
        // The root is inflated with no parent, so the view is returned unattached.
        return mBinding.root
    }
}
