/*
 * Loading dialog with a Lottie animation that back presses and outside taps cannot cancel, so
 * callers must dismiss it themselves.
 */
package com.dt.smart.aotos.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.dt.smart.aotos.R

/**
 * Description: 加载动画弹窗
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.LoadingDialogStyle) {

    /**
     * Null until onCreate inflates the layout.
     */
    private var loadingView: LottieAnimationView? = null

    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setContentView(R.layout.dialog_loading)
        loadingView = findViewById(R.id.img)
        // Each repeat restarts from the first frame instead of playing in reverse.
        loadingView?.repeatMode = LottieDrawable.RESTART
    }

    override fun onStop() {
        super.onStop()
    }

}
