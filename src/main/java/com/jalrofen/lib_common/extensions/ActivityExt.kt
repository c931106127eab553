/*
 * Kotlin extensions for activities: they grey out a window, build a ViewModel and start
 * activities. Each launcher builds an explicit Intent for the reified class T, then runs the
 * caller's block on it so extras and flags can be set. The Intent is then started directly, with a
 * request code, or through an ActivityResultLauncher obtained from registerResult. Overloads
 * taking actInt and actOut add custom enter and exit animation resources.
 */
package com.jalrofen.lib_common.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * 将当前activity设置成灰白色显示
 */
fun Activity.greyWhiteTheme() {
    val paint = Paint()
    val colorMatrix = ColorMatrix()
    // Saturation 0 removes all colour, so every pixel is drawn in grey.
    colorMatrix.setSaturation(0f)
    paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
    // The paint's colour filter is applied when the hardware layer is composited, so it covers the
    // whole decor view tree.
    this.window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
}

/**
 * 创建 ViewModel
 */
inline fun <reified VM : ViewModel> FragmentActivity.createViewModel(): VM {
    val factory = ViewModelProvider.AndroidViewModelFactory(this.application)
    // Calling create on the factory builds a new instance on each call, without going through a
    // ViewModelStore.
    return factory.create(VM::class.java)
}


/**
 * 启动Activity扩展方法（无回调方式）
 */
inline fun <reified T : AppCompatActivity> Context.launchActivity(block: Intent.() -> Unit) {
    val intent = Intent(this, T::class.java)
    // The block runs before starting, so extras it adds reach the target.
    intent.block()
    startActivity(intent)
}

/**
 * 启动Activity扩展方法（自定义转场动画）
 */
inline fun <reified T : AppCompatActivity> Context.launchActivity(actInt: Int, actOut: Int, block: Intent.() -> Unit) {
    val intent = Intent(this, T::class.java)
    intent.block()
    // actInt and actOut are passed to makeCustomAnimation as the enter and exit animation
    // resources.
    startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(this, actInt, actOut).toBundle())
}

/**
 * 启动Activity扩展方法（传统回调方式）
 */
inline fun <reified T : AppCompatActivity> AppCompatActivity.launchActivityForResult(requestCode: Int, block: Intent.() -> Unit) {
    val intent = Intent(this, T::class.java)
    intent.block()
    // The result arrives in onActivityResult with this requestCode.
    startActivityForResult(intent, requestCode)
}

/**
 * 启动Activity扩展方法（传统回调方式）
 */
inline fun <reified T : AppCompatActivity> AppCompatActivity.launchActivityForResult(
    requestCode: Int,
    actInt: Int,
    actOut: Int,
    block: Intent.() -> Unit
) {
    val intent = Intent(this, T::class.java)
    intent.block()
    startActivityForResult(intent, requestCode, ActivityOptionsCompat.makeCustomAnimation(this, actInt, actOut).toBundle())
}

/**
 * 注册Activity结果回调
 */
fun AppCompatActivity.registerResult(callback: (result: ActivityResult) -> Unit): ActivityResultLauncher<Intent> {
    // registerForActivityResult must be called before the activity reaches STARTED, for example as
    // a field initializer or in onCreate.
    return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { callback.invoke(it) }
}

/**
 * 启动Activity扩展方法（新回调方式）
 */
inline fun <reified T : AppCompatActivity> ActivityResultLauncher<Intent>.launch(packageContext: Context, block: Intent.() -> Unit) {
    val intent = Intent(packageContext, T::class.java)
    intent.block()
    launch(intent)
}

/**
 * 启动Activity扩展方法（新回调方式）
 */
inline fun <reified T : AppCompatActivity> ActivityResultLauncher<Intent>.launch(
    packageContext: Context,
    actInt: Int,
    actOut: Int,
    block: Intent.() -> Unit
) {
    val intent = Intent(packageContext, T::class.java)
    intent.block()
    // Here the options go in as an ActivityOptionsCompat, not as a Bundle.
    launch(intent, ActivityOptionsCompat.makeCustomAnimation(packageContext, actInt, actOut))
}
