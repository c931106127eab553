/*
 * The same pair of extensions for both base activity and base fragment classes.
 * addPageStatusOfView builds a PageStatusTransformer for a view and stores it in statusViewMap,
 * keyed by that view. transformer later finds it there and applies a PageStatus, so registration
 * must come first.
 */
package com.dt.smart.aotos.status

import android.view.View
import com.jalrofen.lib_common.base.BaseScopeActivity
import com.jalrofen.lib_common.base.BaseScopeFragment
import com.jalrofen.lib_common.status.PageStatusTransformer

fun BaseScopeActivity.addPageStatusOfView(
    view: View,
    config:
        PageStatusTransformer.ReplacementViewStatusBuilder.() -> Unit
) {
    // Registering the same view again replaces its earlier transformer.
    statusViewMap[view] = PageStatusTransformer.newInstance(view, config)
}

fun BaseScopeActivity.transformer(view: View, status: PageStatus) {
    // A view that was never registered is silently ignored.
    statusViewMap[view]?.transform(status)
}

fun BaseScopeFragment.addPageStatusOfView(
    view: View,
    config:
        PageStatusTransformer.ReplacementViewStatusBuilder.() -> Unit
) {
    statusViewMap[view] = PageStatusTransformer.newInstance(view, config)
}

fun BaseScopeFragment.transformer(view: View, status: PageStatus) {
    statusViewMap[view]?.transform(status)
}
