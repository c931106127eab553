package com.jalrofen.lib_common.status

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Switches what a view shows between statuses (loading, empty, content...). The view is put in a frame that
 * takes its place in its parent; each status's view is made once, added to the frame unless it is attached
 * already (the content itself), and shown while the others are hidden.
 */
class PageStatusTransformer private constructor(
    private val target: View,
    private val factories: Map<Any, () -> ReplacementViewStatus>
) {
    private val frame = FrameLayout(target.context)
    private val views = mutableMapOf<Any, View>()

    init {
        (target.parent as? ViewGroup)?.let { parent ->
            val index = parent.indexOfChild(target)
            parent.removeViewAt(index)
            parent.addView(frame, index, target.layoutParams)
        }
        frame.addView(target, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    fun transform(status: Any) {
        val factory = factories[status] ?: return
        val shown = views.getOrPut(status) {
            factory().inflateView(LayoutInflater.from(frame.context), frame).also {
                if (it.parent == null) frame.addView(it)
            }
        }
        shown.visibility = View.VISIBLE
        for (i in 0 until frame.childCount) {
            val child = frame.getChildAt(i)
            child.visibility = if (child === shown || child.contains(shown)) View.VISIBLE else View.GONE
        }
    }

    private fun View.contains(view: View): Boolean {
        var parent = view.parent
        while (parent != null && parent !== this) parent = parent.parent
        return parent === this
    }

    class ReplacementViewStatusBuilder {
        internal val factories = mutableMapOf<Any, () -> ReplacementViewStatus>()

        operator fun Any.invoke(factory: () -> ReplacementViewStatus) {
            factories[this] = factory
        }
    }

    companion object {
        fun newInstance(view: View, config: ReplacementViewStatusBuilder.() -> Unit): PageStatusTransformer =
            PageStatusTransformer(view, ReplacementViewStatusBuilder().apply(config).factories)
    }
}
