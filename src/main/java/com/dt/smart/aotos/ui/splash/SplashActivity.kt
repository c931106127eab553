/*
 * Shows the splash screen, then opens the main route and finishes once AppInitializer.hasInit is
 * set or the interval value reaches 10, whichever comes first. A lifecycle-bound coroutine checks
 * this on every tick, and a local flag lets navigation happen only once. The window is made full
 * screen with the navigation bar hidden. Two helpers build fade-and-shrink exit animations for a
 * view and for an icon.
 */
package com.dt.smart.aotos.ui.splash

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Path
import android.os.Bundle
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.jalrofen.lib_common.extensions.interval
import com.jalrofen.lib_common.extensions.logd
import com.jalrofen.lib_common.router.routeNavigation
import com.dt.smart.aotos.R
import com.dt.smart.aotos.startup.AppInitializer
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.hypot

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        println("splash onCreate")
        // The androidx splash screen API must be installed before super.onCreate so the splash
        // theme is swapped in correctly.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // Set once the main screen has been started, so it is started only once
        var launched = false
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED, so ticks are not
            // handled in the background.
            interval(1, 10).flowWithLifecycle(lifecycle).collectLatest {
                "splash $it".logd()
                // Either condition triggers navigation: if hasInit turns true on tick 3,
                // navigation happens then, and later ticks are ignored because launched is already
                // true.
                if ((AppInitializer.hasInit.get() || it >= 10) && !launched) {
                    launched = true
                    startMainActivity()
                }
            }
        }


        // 刘海屏全屏显示
        ImmersionBar.with(this, false).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .fullScreen(true)
            .fitsSystemWindows(true)
            .keyboardEnable(false)
            .transparentStatusBar()
            .navigationBarEnable(false)
            .init()
    }



    override fun overrideActivityTransition(overrideType: Int, enterAnim: Int, exitAnim: Int) {
        // Ignores the requested animations: entering always uses none and exiting always fades
        // out.
        super.overrideActivityTransition(overrideType, 0, R.anim.fade_out)
    }
    @Synchronized
    private fun startMainActivity() {
        println("splash ->>startMainActivity")
        // Finishing right after routing keeps the splash out of the back stack.
        routeNavigation("/app/main")
        finish()
    }


    /**
     * The reveal starts at half the diagonal so it covers the whole view, then shrinks to 0 while
     * alpha drops to 0.2; a 1080x1920 view gives hypot(540, 960) ≈ 1101.5.
     */
    private fun showSplashExitAnimator(view: View, onExit: () -> Unit) {
        //View 透明度
        val animAlpha = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.2f)
        //View 圆型遮罩
        val animCircular = ViewAnimationUtils.createCircularReveal(
            view,
            view.width / 2,
            view.height / 2,
            hypot(
                (view.width / 2).toDouble(),
                (view.height / 2).toDouble()
            ).toFloat(),
            0f
        )
        //组合起来
        val animExit = AnimatorSet()
        animExit.duration = 300L
        animExit.interpolator = DecelerateInterpolator()
        animExit.playTogether(animAlpha, animCircular)
        //监听动画状态
        animExit.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // Android calls onAnimationEnd after a cancel as well, so onExit runs whether the
                // set ends or is cancelled.
                onExit.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        //启动动画
        animExit.start()

    }

    private fun showSplashIconExitAnimator(view: View) {


        //透明度
        val animImageAlpha = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.2f)
        //缩放
        val animIconScale: ObjectAnimator
        val path = Path()
        path.moveTo(1f, 1f)
        path.lineTo(0.2f, 0.2f)
        // With two properties, the path's x value drives SCALE_X and its y value drives SCALE_Y,
        // so the line from (1,1) to (0.2,0.2) shrinks the view evenly to 20% over 500 ms.
        animIconScale = ObjectAnimator.ofFloat(view, View.SCALE_X, View.SCALE_Y, path)
        val iconAnimatorSet = AnimatorSet()
        iconAnimatorSet.duration = 500
        iconAnimatorSet.interpolator = DecelerateInterpolator()
        iconAnimatorSet.playTogether(animImageAlpha, animIconScale)
        iconAnimatorSet.start()


    }
}
