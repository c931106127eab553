package com.jalrofen.lib_common.status

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * A status shown by a view that exists already, such as the page's own content.
 */
class SimpleStatus(private val view: View) : ReplacementViewStatus() {
    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View = view
}
