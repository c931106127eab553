/*
 * Screen that searches for Bluetooth devices and lets the user start binding one. Once the
 * Bluetooth permission is granted and BleCore.enableBle() returns true, it starts a spinning
 * animation and asks the view model to scan. Found devices come back through vm.deviceList and
 * fill the list. Each row's bind button routes to the bind settings screen with that device. A
 * BindBikeEvent from EventBus closes the screen.
 */
package com.dt.smart.aotos.ui.bind.search

import android.content.Intent
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import com.coder.vincent.series.common_lib.dpToPx
import com.jalrofen.lib_common.extensions.clickWithTrigger
import com.jalrofen.lib_common.lifecycler.EventBusLifecycleObserver
import com.jalrofen.lib_common.router.routeNavigation
import com.dt.smart.aotos.R
import com.dt.smart.aotos.ble.core.BleCore
import com.dt.smart.aotos.databinding.ActivityBleSearchBinding
import com.dt.smart.aotos.event.Event
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.permission.PermissionManager
import com.dt.smart.aotos.ui.base.BaseActivity
import com.dt.smart.aotos.widget.MarginDecoration
import com.dt.smart.aotos.widget.adapter.SearchDeviceAdapter
import org.greenrobot.eventbus.Subscribe
import org.koin.androidx.viewmodel.ext.android.viewModel

class BleSearchAct : BaseActivity<ActivityBleSearchBinding>(R.layout.activity_ble_search) {

    /**
     * The observer is added before super.onCreate so that it also receives this activity's
     * ON_CREATE event.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        lifecycle.addObserver(EventBusLifecycleObserver())
        super.onCreate(savedInstanceState)
    }

    private val vm: BleSearchVM by viewModel()

    override fun initParams(savedInstanceState: Bundle?) {
        super.initParams(savedInstanceState)
    }

    /**
     * Row label is name-mac, or modelName-mac when name is null or empty. For example, a null name
     * with modelName "X" and mac "AA" shows "X-AA".
     */
    private val adapter = SearchDeviceAdapter { holder, _, item, _ ->
        holder.itemBinding.itemBleSearchDeviceName.text =
            if (item.name.isNullOrEmpty()) item.modelName.plus("-").plus(item.mac) else item.name.plus(
                "-"
            ).plus(item.mac)
        // The whole device item is passed as the "device" parcelable, so the target screen
        // receives this scan result.
        holder.itemBinding.itemBleSearchDeviceBind.clickWithTrigger {
            // 跳转到绑定界面
            routeNavigation("/bike/bound/setting") {
                // 传递设备数据
                withParcelable("device", item)
            }
        }
    }

    override fun initViews() {
        super.initViews()
        mBinding.searchDeviceRv.adapter = adapter
        mBinding.searchDeviceRv.addItemDecoration(MarginDecoration(dpToPx(7), 0))
        mBinding.searchDeviceRv.layoutManager = LinearLayoutManager(this)

        // Each new list is diffed against the current one, so only changed rows are redrawn.
        vm.deviceList.observe(this) {
            adapter.diffModule.submitList(it)
        }
        // If the permission is refused, or enableBle() returns false, no scan starts from here.
        PermissionManager.requestPermission(
            this, resString(R.string.explain_permission_ble), PermissionManager.getBluetoothPermission()
        ) { isPermission, _, _ ->
            if (isPermission) {
                if (BleCore.enableBle())
                    startScan()
            }
        }
    }

    private fun startScan() {
        // The icon rotates about its own center, one full turn every 1000 ms, repeating
        // indefinitely until the view's animation is cleared.
        mBinding.searchImgAnim.animation = RotateAnimation(
            0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 1000
            interpolator = LinearInterpolator()
            repeatMode = Animation.RESTART
            repeatCount = Animation.INFINITE
        }
        mBinding.searchImgAnim.startAnimation(mBinding.searchImgAnim.animation)
        vm.startScan()
    }

    override fun setListener() {
        super.setListener()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 100, RESULT_OK restarts scanning and any other result closes the
        // screen.
        if (requestCode == 100) {
            if (RESULT_OK == resultCode) {
                startScan()
            } else {
                finish()
            }
        }
    }

    @Subscribe
    fun onSubscribe(event: Event) {
        // Only BindBikeEvent is handled; all other events are ignored.
        when (event) {
            is Event.BindBikeEvent -> {
                finish()
            }
            else -> {}
        }
    }

}
