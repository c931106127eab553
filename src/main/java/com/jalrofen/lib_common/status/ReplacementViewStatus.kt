package com.jalrofen.lib_common.status

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * A status whose view takes the place of the page's content while the status holds.
 */
abstract class ReplacementViewStatus {
    abstract fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View
}
