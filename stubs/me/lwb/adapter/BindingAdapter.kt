// Stand-in for the me.lwb.adapter BindingAdapter library (com.github.ve3344.BindingAdapter, not served):
// the base of the binding adapters; runs the before-bind actions the modules add, then binds the row.
package me.lwb.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BindingAdapter : RecyclerView.Adapter<BindingViewHolder<ViewBinding>>() {

    internal val beforeBindActions = mutableListOf<(holder: BindingViewHolder<*>, position: Int) -> Unit>()

    override fun onBindViewHolder(holder: BindingViewHolder<ViewBinding>, position: Int) {
        onBindViewHolder(holder, position, mutableListOf())
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ViewBinding>, position: Int, payloads: MutableList<Any>) {
        // Actions run before the converter, so the converter sees (and may override) what they set.
        beforeBindActions.forEach { it(holder, position) }
        bindItem(holder, position, payloads)
    }

    protected abstract fun bindItem(holder: BindingViewHolder<ViewBinding>, position: Int, payloads: List<Any>)
}
