/*
 * Recolours an AppCompat Toolbar. The title and subtitle get the text colour, while action menu
 * items and the overflow icon get an SRC_IN tint in the icon colour. colorizeToolbar walks the
 * toolbar's children once and tints each ActionMenuItemView's text and compound drawables. It then
 * passes the same filter to setOverflowButtonColor. That method finds the overflow button later,
 * by content description, from a global layout listener on the activity's decor view, and the
 * listener removes itself after the first match.
 */
package com.jalrofen.lib_common.util

import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.R
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar

object ToolbarColorizeHelper {

    private fun removeOnGlobalLayoutListener(v: View, listener: ViewTreeObserver.OnGlobalLayoutListener) {
        v.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    fun colorizeToolbar(toolbarView: Toolbar, toolbarTextColor: Int, toolbarIconsColor: Int, activity: Activity) {
        // SRC_IN keeps each drawable's alpha shape and replaces its colours, so every tinted icon
        // becomes a flat toolbarIconsColor silhouette.
        val colorFilter = PorterDuffColorFilter(toolbarIconsColor, PorterDuff.Mode.SRC_IN)

        for (i in 0 until toolbarView.childCount) {
            val v = toolbarView.getChildAt(i)

            // Only the toolbar's direct children are scanned. Menu items are looked for one level
            // down inside an ActionMenuView, and all other child views are left untouched.
            if (v is ActionMenuView) {
                for (j in 0 until v.childCount) {
                    val innerView = v.getChildAt(j)
                    if (innerView is ActionMenuItemView) {
                        innerView.setAllCaps(false)
                        val drawables = innerView.compoundDrawables
                        innerView.setTextColor(toolbarIconsColor)
                        for (drawable in drawables) {
                            if (drawable != null) {
                                // The filter is set in a posted runnable, so it is applied after
                                // the current message finishes rather than during this loop.
                                innerView.post {
                                    drawable.setColorFilter(colorFilter)
                                }
                            }
                        }
                    }
                }
            }
        }

        toolbarView.setTitleTextColor(toolbarTextColor)
        toolbarView.setSubtitleTextColor(toolbarTextColor)
        setOverflowButtonColor(activity, colorFilter)
    }
    
    private fun setOverflowButtonColor(activity: Activity, colorFilter: PorterDuffColorFilter) {
        // The overflow view is identified only by this AppCompat content description string, which
        // is matched against views in the whole decor view tree.
        val overflowDescription = activity.getString(R.string.abc_action_menu_overflow_description)
        val decorView = activity.window.decorView as ViewGroup
        decorView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val outViews = ArrayList<View>()
                decorView.findViewsWithText(outViews, overflowDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
                val overflow = outViews.firstOrNull()
                overflow?.let {
                    val overflowViewParent = it.parent as ActionMenuView
                    val overflowIcon = overflowViewParent.overflowIcon
                    overflowIcon?.colorFilter = colorFilter
                    
                    // The listener is unregistered only once a matching view is found. Until then
                    // the search repeats on every layout pass of the decor view.
                    removeOnGlobalLayoutListener(decorView, this)
                }
            }
        })
    }
}
