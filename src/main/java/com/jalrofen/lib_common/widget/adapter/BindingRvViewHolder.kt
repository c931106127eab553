/*
 * View holder that attaches a data binding to its item view on construction, so the view must come
 * from a data-binding layout or the assertion throws. bind(variableId, data) forwards to
 * setVariable.
 */
package com.jalrofen.lib_common.widget.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BindingRvViewHolder<BIND: ViewDataBinding>(root: View) : RecyclerView.ViewHolder(root) {

    @Suppress("UNCHECKED_CAST")
    var bind: BIND = DataBindingUtil.bind<ViewDataBinding>(root)!! as BIND

    fun bind(variableId: Int, data: Any) {
        bind.setVariable(variableId, data)
    }
}
