/*
 * Loading status page that inflates a layout, the standard loading one by default.
 */
package com.dt.smart.aotos.status

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalrofen.lib_common.status.ReplacementViewStatus
import com.dt.smart.aotos.R

class LoadingPageStatus(context: Context, val layoutResource: Int = R.layout.layout_page_loading) :
    ReplacementViewStatus() {
    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View {
        // The parent argument is not used, so the view comes back unattached.
        return inflater.inflate(layoutResource, null, false)
    }
}
