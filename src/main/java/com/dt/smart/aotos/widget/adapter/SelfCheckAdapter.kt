/*
 * Binds each self-check item to one row: its name, the abnormal text, and a status icon. The icon
 * spins while the check runs. Rows are given through diffModule, and each rebind replaces or stops
 * the spin to match the new status.
 */
package com.dt.smart.aotos.widget.adapter

import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.dt.smart.aotos.R
import com.dt.smart.aotos.databinding.ItemSelfCheckBinding
import com.dt.smart.aotos.ui.SelfCheckItem
import me.lwb.adapter.ItemViewMapperStore
import me.lwb.adapter.MultiTypeBindingAdapter
import me.lwb.adapter.diff.setupDiffModule

/**
 * 自检列表适配器
 *
 * status: 0 待检测（不显示图标），1 检测中（转圈），2 异常，3 正常
 */
class SelfCheckAdapter : MultiTypeBindingAdapter<SelfCheckItem, ItemSelfCheckBinding>(
    ItemViewMapperStore.ItemViewMapper(ItemSelfCheckBinding::inflate) { _, item, _ ->
        itemBinding.name.text = item.name
        // Only an abnormal item shows the abnormal text.
        itemBinding.abnormal.isVisible = item.status == 2
        // A recycled row may still be spinning, so the animation is cleared before each bind.
        itemBinding.img.clearAnimation()
        /**
         * Status 0 makes the icon invisible but keeps its space, so the name does not shift
         * between states.
         */
        itemBinding.img.isInvisible = item.status == 0
        /**
         * A status outside 0 to 3 has no branch, so the row keeps whatever image it last had.
         */
        when (item.status) {
            1 -> {
                itemBinding.img.setImageResource(R.mipmap.ico_check_loading)
                // The icon turns about its own centre (0.5 of its width and height), one full turn
                // each 1000 ms. It repeats until the next bind clears it.
                itemBinding.img.startAnimation(
                    RotateAnimation(
                        0f, 360f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                    ).apply {
                        duration = 1000
                        repeatCount = Animation.INFINITE
                        interpolator = LinearInterpolator()
                    })
            }

            2 -> itemBinding.img.setImageResource(R.mipmap.ico_check_exception)
            3 -> itemBinding.img.setImageResource(R.mipmap.ico_check_pass)
        }
    }
) {
    val diffModule = setupDiffModule()
}
