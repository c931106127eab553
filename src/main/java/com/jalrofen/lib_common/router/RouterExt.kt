/*
 * Extension helpers for TheRouter. Each one builds a Navigator for a path, runs the caller's
 * optional block on it to add extras or flags, and then navigates. Variants launch from an
 * Activity or Fragment with a request code, or add enter and exit animations. The block always
 * runs after the builder is created and before navigation, so whatever it sets applies to that
 * jump.
 */
package com.jalrofen.lib_common.router

import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment

import com.therouter.TheRouter
import com.therouter.router.Navigator

/**
 *  类描述：路由跳转 扩展函数
 */

fun routeNavigation(
    path: String,
    block: (Navigator.() -> Unit)? = null
) {
    val builder = TheRouter.build(path)
    block?.invoke(builder)
    builder.navigation()
}

fun routeNavigationBySingleTop(
    path: String,
    block: (Navigator.() -> Unit)? = null
) {
    val builder = TheRouter.build(path)
    // CLEAR_TOP together with SINGLE_TOP reuses an existing instance of the target activity and
    // finishes any activities above it. These flags are set before the caller's block runs.
    builder.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    block?.invoke(builder)
    builder.navigation()
}

fun AppCompatActivity.routeNavigation(
    path: String,
    requestCode: Int,
    block: (Navigator.() -> Unit)? = null
) {
    val builder = TheRouter.build(path)
    block?.invoke(builder)
    // The request code is passed together with this activity as the starting point of the
    // navigation.
    builder.navigation(this, requestCode)
}

fun AppCompatActivity.routeNavigation(
    path: String,
    requestCode: Int,
    actInt: Int,
    actOut: Int,
    block: (Navigator.() -> Unit)? = null
) {
    val builder = TheRouter.build(path)
    block?.invoke(builder)
    // The animations are set after the caller's block has run.
    builder.withInAnimation(actInt)
        .withOutAnimation(actOut)
        .navigation(this, requestCode)
}

fun Context.routeNavigation(
    path: String,
    actInt: Int,
    actOut: Int,
    block: (Navigator.() -> Unit)? = null
) {
    ActivityOptionsCompat.makeCustomAnimation(this, actInt, actOut)
    val builder = TheRouter.build(path)
    block?.invoke(builder)
    builder.withInAnimation(actInt)
        .withOutAnimation(actOut)
        .navigation()
}

fun Fragment.routeNavigation(
    path: String,
    requestCode: Int,
    block: (Navigator.() -> Unit)? = null
) {
    val builder = TheRouter.build(path)
    block?.invoke(builder)
    // Same as the activity form, but with this Fragment as the starting point.
    builder.navigation(this, requestCode)
}

fun Fragment.routeNavigation(
    path: String,
    requestCode: Int,
    actInt: Int,
    actOut: Int,
    block: (Navigator.() -> Unit)? = null
) {
    val builder = TheRouter.build(path)
    block?.invoke(builder)
    builder.withInAnimation(actInt)
        .withOutAnimation(actOut)
        .navigation(this, requestCode)
}
