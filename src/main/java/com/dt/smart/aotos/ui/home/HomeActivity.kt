/*
 * Hosts the home screen, a four-page ViewPager2 whose page is chosen only through the bottom radio
 * group because swiping is turned off. The device tab shows either the no-device page or the
 * device page, depending on Global.carCount. That choice is made again whenever the tab is checked
 * or the car list LiveData changes. EventBus events for logout and binding move the radio group
 * back to the device tab, and binding also reloads the user's cars. Back presses go to the current
 * page first; otherwise a second press within 1500 ms releases BLE and exits the app.
 */
package com.dt.smart.aotos.ui.home

import android.os.Bundle
import android.os.SystemClock
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.coder.vincent.smart_toast.SmartToast
import com.jalrofen.lib_common.base.StatusBarMode
import com.jalrofen.lib_common.extensions.TOAST
import com.jalrofen.lib_common.extensions.launchCatch
import com.jalrofen.lib_common.extensions.logd
import com.jalrofen.lib_common.extensions.loge
import com.jalrofen.lib_common.lifecycler.AppManager
import com.jalrofen.lib_common.lifecycler.EventBusLifecycleObserver
import com.dt.smart.aotos.R
import com.dt.smart.aotos.ble.core.BleCore
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.databinding.ActivityHomeBinding
import com.dt.smart.aotos.event.Event
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.net.entity.CarDevice
import com.dt.smart.aotos.ui.FragmentInterface
import com.dt.smart.aotos.ui.OptItem
import com.dt.smart.aotos.ui.base.BaseActivity
import com.dt.smart.aotos.ui.device.DeviceFragment
import com.dt.smart.aotos.ui.device.DeviceNoneFragment
import com.dt.smart.aotos.ui.me.MeFragment
import com.dt.smart.aotos.ui.record.RecordFragment
import com.dt.smart.aotos.widget.adapter.PagerNaviAdapter
import com.dt.smart.aotos.widget.dialog.PrivacyDialog
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.Subscribe
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeActivity : BaseActivity<ActivityHomeBinding>(R.layout.activity_home) {

    private val homeVM by viewModel<HomeVM>()

    private val fragments = listOf(
        OptItem(0, "/main/device/none"),
        OptItem(1, "/main/device/device"),
        OptItem(2, "/main/record"),
        OptItem(3, "/main/me"),
    )
    /**
     * Page order fixes the indices used below: 0 no-device, 1 device, 2 record, 3 me.
     * setCurrentItem calls and the back handler's lookup of the adapter's fragments both rely on
     * this order.
     */
    private val pageAdapter by lazy {
        PagerNaviAdapter(
            supportFragmentManager, lifecycle, listOf(
                DeviceNoneFragment(), //无设备
                DeviceFragment(),
                RecordFragment(),
                MeFragment()
            )
        )
    }

    override val statusBarMode: StatusBarMode
        get() = StatusBarMode.Color
    override val enableTitleBar: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Attached before super.onCreate, so the EventBus observer is in place before the base
        // class's creation steps run.
        lifecycle.addObserver(EventBusLifecycleObserver())
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        super.initViews()
        mBinding.mainViewPager2.apply {
            offscreenPageLimit = 1//设置每一次加载的页面，切记如果设置过小会导致当前没有加载的Item重绘导致卡顿
            orientation = ViewPager2.ORIENTATION_HORIZONTAL//ViewPager的方向
            adapter = pageAdapter
            // With swiping off, the only way to change pages is the radio group, so no gesture can
            // skip the device-count check.
            isUserInputEnabled = false
        }
        // Any id other than record or me, including fragment_device, falls into the else branch
        // and is resolved by car count.
        mBinding.mainGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.fragment_record -> mBinding.mainViewPager2.setCurrentItem(
                    2,
                    false
                )

                R.id.fragment_me -> mBinding.mainViewPager2.setCurrentItem(3, false)
                else -> updateDeviceFragment()
            }
        }
        //当前选择车辆发生变化
        Global.curCar.observe(this) {
            selectDevice(device = it)
        }
        //车辆数量变化
        Global.carsLiveData.observe(this) {
            // Only re-picks the page while the device tab is checked; otherwise a car list update
            // would pull the user off the record or me page.
            if (mBinding.mainGroup.checkedRadioButtonId == R.id.fragment_device) {
                updateDeviceFragment()
            }
        }

        //询问隐私协议
        try {
            // A failure while building or showing the privacy dialog is logged rather than
            // crashing the home screen.
            showPrivacyConfirm()
        } catch (ex: Exception) {
            ex.printStackTrace()
            "异常=${ex.message}".loge()
        }
    }

    /**
     * 同意隐私协议
     */
    private fun showPrivacyConfirm() {
        // The dialog appears only when Global.isZh() is true and agreement is not yet stored. The
        // left button exits the app; the right button stores the agreement.
        if (Global.isZh() && !Global.agreePrivacy) {
            PrivacyDialog(false).also {
                it.setLeftBtn(resString(R.string.xieyiTitle_04)) {
                    AppManager.exitApp()
                }
                it.setRightBtn(resString(R.string.xieyiTitle_05)) {
                    Global.agreePrivacy = true
                }
            }.show(supportFragmentManager, "privacy_confirm")
        }
    }

    private fun updateDeviceFragment() {
        // For example, carCount 2 shows page 1, DeviceFragment, and carCount 0 shows page 0,
        // DeviceNoneFragment.
        if (Global.carCount > 0) {
            mBinding.mainViewPager2.setCurrentItem(1, false)
        } else {
            mBinding.mainViewPager2.setCurrentItem(0, false)
        }
    }

    override fun doStart() {
        super.doStart()
        // The car list is requested on every doStart, not just once, so returning to the screen
        // fetches it again.
        homeVM.getCarsOfUser()
    }

    override fun onResume() {
        super.onResume()
    }

    fun selectDevice(device: CarDevice?) {
    }

    /**
     * 统一App内部事件监听（首页）
     */
    @Subscribe(sticky = true)
    fun subscribeEvent(event: Event) {
        when (event) {
            is Event.LoginEvent -> {
            }

            is Event.LoginOutEvent -> {
                // The radio group is changed inside a Main-dispatcher coroutine because the
                // subscriber runs on whichever thread posted the event.
                lifecycleScope.launchCatch(Dispatchers.Main) {
                    mBinding.mainGroup.check(R.id.fragment_device)
                }
            }

            is Event.BindBikeEvent -> {
                // 添加设备成功，数据发生了变化
                lifecycleScope.launchCatch(Dispatchers.Main) {
                    mBinding.mainGroup.check(R.id.fragment_device)
                }
                homeVM.getCarsOfUser()
            }

            else -> {}
        }
    }

    /**
     * Holds the uptime of the last back press that only showed the hint; it starts at 0.
     */
    private var lastClickBack = 0L

    override fun setListener() {
        super.setListener()
        //按一次再按一次才能退出app
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val currentItem = mBinding.mainViewPager2.currentItem
                val currentFragment = pageAdapter.fragments[currentItem] as? FragmentInterface
                // A page implementing FragmentInterface can consume the press by returning true,
                // and then no exit logic runs.
                if (currentFragment?.onHandleBackPress() == true) return
                //uptimeMillis()：系统启动到现在的非深度睡眠时间，不包含系统休眠的时间，随线程切换增加
                //elapsedRealtime()： 系统启动到现在的时间，包括系统休眠的时间，一直单调增加，不随线程切换
                //currentTimeMillis()： 返回以毫秒为单位的当前时间，精度不高。
                //nanotime()：返回最准确的可用系统计时器的当前值，以毫微秒为单位。结果并不表示当前时间的毫微秒精度，该方法只能用于测量已过的时间，与系统或钟表时间的其他任何时间概念无关。
                val currentTime: Long = SystemClock.uptimeMillis()//系统启动到现在
                // For example, a press at 10000 ms stores 10000. A press at 11200 gives 1200 ≤
                // 1500 and exits; a press at 12000 gives 2000, so it stores again and shows the
                // hint again.
                if (currentTime - lastClickBack <= 1500) {
                    //退出app
                    try {
                        "退出APP".logd()
                        // BLE is released before the app exits. If either BLE call throws, exitApp
                        // is skipped and the exception is only printed.
                        BleCore.release()
                        BleCore.bleManager.destroy()
                        AppManager.exitApp()

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else {
                    lastClickBack = currentTime
                    val tip = resString(R.string.quit_app)
                    // toastType is fixed to CENTER, which matches none of the listed cases, so the
                    // else branch shows a classic toast centred on screen.
                    val toastType = TOAST.CENTER
                    when (toastType) {
                        TOAST.SUCCESS -> SmartToast.emotion().config().apply().success(tip)
                        TOAST.FAIL -> SmartToast.emotion().config().apply().fail(tip)
                        TOAST.ERROR -> SmartToast.emotion().config().apply().error(tip)
                        TOAST.FORBID -> SmartToast.emotion().config().apply().forbid(tip)
                        TOAST.INFO -> SmartToast.emotion().config().apply().info(tip)
                        TOAST.WARNING -> SmartToast.emotion().config().apply().warning(tip)
                        TOAST.WAITING -> SmartToast.emotion().config().apply().waiting(tip)
                        TOAST.COMPLETE -> SmartToast.emotion().config().apply().complete(tip)
                        else -> SmartToast.classic().config().apply().showInCenter(tip)
                    }
                }
            }

        })
    }
}
