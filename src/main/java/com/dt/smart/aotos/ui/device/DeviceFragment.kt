/*
 * Drives the home screen for the active vehicle: it picks the current car, connects to it over
 * Bluetooth and mirrors its live state into the views. The flow starts in initViews, where the
 * shared car list picks the most recently selected car and posts it to the view model. The
 * observer on getCarDevice then resets the UI, fills the static views, drops or keeps the BLE
 * link, and asks for permissions before vm.switchCarImpl connects. Data observers render battery,
 * mileage, gears and light state, while model configuration decides which control rows are shown
 * at all. Every control goes through checkOperation or a similar gate before vm.sendControl is
 * called with a command code and value.
 */
package com.dt.smart.aotos.ui.device

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.clj.fastble.BleManager
import com.jalrofen.lib_common.base.StatusBarMode
import com.jalrofen.lib_common.ble.BleStatus
import com.jalrofen.lib_common.extensions.formatPattern
import com.jalrofen.lib_common.extensions.logd
import com.jalrofen.lib_common.extensions.clickWithTrigger
import com.jalrofen.lib_common.lifecycler.EventBusLifecycleObserver
import com.jalrofen.lib_common.router.routeNavigation
import com.jalrofen.lib_common.util.ToastUtil
import com.dt.smart.aotos.R
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.event.Event
import com.dt.smart.aotos.ext.resColor
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.net.entity.CarDevice
import com.dt.smart.aotos.net.entity.ModelConf
import com.dt.smart.aotos.permission.PermissionManager
import com.dt.smart.aotos.persistence.room.db.RoomManager
import com.dt.smart.aotos.ui.ConfFunction
import com.dt.smart.aotos.ui.FragmentInterface
import com.dt.smart.aotos.ui.OptItem
import com.dt.smart.aotos.ui.base.BaseFragment
import com.dt.smart.aotos.utils.DataConverter
import com.dt.smart.aotos.widget.BikePopupWindow
import com.dt.smart.aotos.widget.adapter.LightColorAdapter
import com.dt.smart.aotos.widget.dialog.ChooseItemDialog
import com.dt.smart.aotos.widget.dialog.ChooseLightColorDialog
import com.dt.smart.aotos.widget.dialog.DescDialog
import com.dt.smart.aotos.widget.dialog.ErrorDialog
import com.dt.smart.aotos.databinding.FragmentDeviceBinding
import coil.load
import org.greenrobot.eventbus.Subscribe
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceFragment :
    BaseFragment<FragmentDeviceBinding>(R.layout.fragment_device), FragmentInterface {

    /**
     * Koin's viewModel() delegate supplies the view model, scoped to this fragment; every observer
     * and control handler in this class goes through it.
     */
    val vm: DeviceVM by viewModel()

    override val statusBarMode: StatusBarMode = StatusBarMode.Screen

    /**
     * Created lazily because it needs mBinding.deviceLayout, which only exists after the views are
     * bound; the first showBikePop call builds it.
     */
    private val bikePopupWindow by lazy {
        BikePopupWindow(mBinding.deviceLayout).apply {
            // Picking a car stamps its selectTime with the current time and saves it, so the
            // carsLiveData observer, which chooses the largest selectTime, treats that car as
            // active the next time the list is delivered.
            itemSelect = {
                vm.uploadRealTimeData()
                it.selectTime = System.currentTimeMillis()
                RoomManager.carDeviceDao.updateCar(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached in onCreate, before any view exists, so the observer is bound to the whole
        // fragment lifecycle that subscribeEvent relies on for Event delivery.
        lifecycle.addObserver(EventBusLifecycleObserver())
    }

    override fun initViews() {
        super.initViews()

        // The refresh listener and the view model observers are wired before the car list observer
        // below. That way the first posted car already finds its getCarDevice observer in place.
        setUpSmartRefresh()
        setUpViewModel()


        //当车辆数据发生改变的时候
        Global.carsLiveData.observe(this) {
            logd("车辆数据更新")
            // Picks the car with the largest selectTime; an empty list gives null, which closes
            // the connection downstream. Only a strictly larger time replaces the candidate, so
            // ties keep the earlier car: times [5, 9, 9] select the second element.
            var last: CarDevice? = null
            it.run {
                when (size) {
                    0 -> last = null
                    1 -> last = first()
                    else -> {
                        val iterator = iterator()
                        var first = iterator.next()
                        last = first
                        var max = first.selectTime
                        while (iterator.hasNext()) {
                            first = iterator.next()
                            val current = first.selectTime
                            if (max < current) {
                                max = current
                                last = first
                            }
                        }
                    }

                }
            }
            //更新当前active车辆
            vm.getCarDevice().postValue(last)
        }

    }

    override fun setListener() {
        super.setListener()
        mBinding.run {

            //查看需要排查的故障
            homeNews.clickWithTrigger {
                routeNavigation("bike/alert")
            }

            //设备切换
            deviceName.clickWithTrigger {
                showBikePop()
            }

            //车辆设置
            carSet.clickWithTrigger {
                routeNavigation("bike/setting")
            }
            carImg.clickWithTrigger {
                routeNavigation("bike/setting")

            }
            //设备开关
            headLamp.setInterceptor { !checkOperation() }
            // setInterceptor returns true when checkOperation fails (not connected, or locked),
            // after the toast has already been shown; the listener then sends code 1 with 1 for on
            // and 0 for off.
            headLamp.setOnButtonListener { isChecked, _ ->
                vm.sendControl(1, if (isChecked) 1 else 0)
            }

            moodLight.setInterceptor { !checkOperation() }
            moodLight.setOnButtonListener { isChecked, _ ->
                vm.sendControl(11, if (isChecked) 1 else 0)
            }

            bootMode.setInterceptor { !checkOperation() }
            // This switch is inverted compared with the others: checked sends 0 and unchecked
            // sends 1 for code 8.
            bootMode.setOnButtonListener { isChecked, _ ->
                vm.sendControl(8, if (isChecked) 0 else 1)
            }

            cruiseMode.setInterceptor { !checkOperation() }
            cruiseMode.setOnButtonListener { isChecked, _ ->
                vm.sendControl(9, if (isChecked) 1 else 0)
            }

            //发现故障点击
            errorLayout.clickWithTrigger {
                // Nothing happens unless an error is currently held; the ErrorDialog receives that
                // same error object.
                vm.getBikeError().value?.run {
                    val errorDialog = ErrorDialog(this)
                    errorDialog.show(childFragmentManager, "error_dialog")
                }
            }

            //车锁
            carLock.clickWithTrigger {
                // Only connection and riding state are checked here, not isLock, so a locked car
                // can still be unlocked. The value sent is the opposite of the current checked
                // state: unchecked sends 1, checked sends 0. carLock.isChecked itself is set later
                // by the lock-status observer.
                when {
                    !vm.isConnect() -> ToastUtil.show(R.string.error_06)
                    vm.isRidingNow() -> ToastUtil.show(R.string.riding_do_dot_operation)
                    else -> vm.sendControl(6, if (!carLock.isChecked) 1 else 0)
                }

            }
            //档位：3 高，2 中，1 低
            hightGrade.clickWithTrigger {
                // All three gear buttons send code 5 with the gear number from the comment above.
                // The checked state is not set here; the gear observer updates it when the new
                // value arrives.
                if (checkOperation()) {
                    vm.sendControl(5, 3)
                }
            }
            mediumGrade.clickWithTrigger {
                if (checkOperation()) {
                    vm.sendControl(5, 2)
                }
            }
            lowGrade.clickWithTrigger {
                if (checkOperation()) {
                    vm.sendControl(5, 1)
                }
            }
            lightChooseLayout.clickWithTrigger {
                if (checkOperation())
                    showLightColorDialog()
            }
            lightModeChooseLayout.clickWithTrigger {
                if (checkOperation())
                    showLightModeDialog()
            }
            directionControlLayout.clickWithTrigger {
                if (checkOperation()) {
                    routeNavigation("bike/joystick")
                }
            }
            tcsLayout.clickWithTrigger {
                // The info row only opens an explanation dialog, so it needs no connection check.
                // The switch below does the actual control.
                showDescDialog(resString(R.string.tcs), resString(R.string.tcs_desc))
            }

            //TCS
            tcsSwitch.setInterceptor { !checkOperation() }
            tcsSwitch.setOnButtonListener { isChecked, _ ->
                vm.sendControl(18, if (isChecked) 1 else 0)
            }

            //自动开启车灯
            autoLightSwitch.setInterceptor { !checkOperation() }
            autoLightSwitch.setOnButtonListener { isChecked, _ ->
                vm.sendControl(19, if (isChecked) 1 else 0)
            }

            //寻车
            findCarAction.clickWithTrigger {
                // Needs the same connection and lock check as the switches, and sends a fixed
                // value of 1.
                if (checkOperation())
                    vm.sendControl(19, 1)
            }
            findCarLayout.clickWithTrigger {
                showDescDialog(resString(R.string.find_car), resString(R.string.find_car_desc))
            }

        }
    }

    /**
     * Title and description come from string resources; one tag is shared by both info dialogs.
     */
    private fun showDescDialog(title: String, desc: String) {
        val dialog = DescDialog(title, desc)
        dialog.show(childFragmentManager, "desc_dialog")
    }

    /*光色*/
    private fun showLightColorDialog() {

        // Color 0 is handled like switching the mood light off, with the same code 11 and value 0
        // as the moodLight switch. Any other color is sent as the value of code 14.
        val dialog = ChooseLightColorDialog().apply {
            lightColorListener = object : ChooseLightColorDialog.OnLightColorListener {
                override fun onChoose(lightColor: LightColorAdapter.LightColor) {
                    logd("选中颜色")
                    //颜色为 0 时关闭氛围灯
                    if (lightColor.color == 0) {
                        vm.sendControl(11, 0)
                    } else
                        vm.sendControl(14, lightColor.color)
                }
            }
            // The dialog opens on the last reported color. When nothing has arrived yet it falls
            // back to 0, the value that the listener treats as off.
            current = vm.getLightColorData().value ?: 0
        }

        dialog.show(childFragmentManager, "light_color")
    }

    private fun showLightModeDialog() {
        // Mode 0 sends code 11 with 0 like the color dialog; any other mode's opt is sent with
        // code 16. The dialog starts on the last reported mode, or 0.
        val dialog = ChooseItemDialog(vm.getLightModeData().value ?: 0).apply {
            listener = object : ChooseItemDialog.OnLightModeListener {
                override fun onChoose(mode: OptItem) {
                    //模式为 0 时关闭氛围灯
                    if (mode.opt == 0) {
                        vm.sendControl(11, 0)
                    } else {
                        vm.sendControl(16, mode.opt)
                    }
                }
            }
        }
        dialog.show(childFragmentManager, "light_mode")
    }

    /**
     * Returns the object held by the LiveData itself, so changes made through it (see
     * subscribeEvent) change the active car without notifying observers.
     */
    private fun getCurrentDevice(): CarDevice? {

        return vm.getCarDevice().value
    }

    private fun setUpSmartRefresh() {
        mBinding.apply {
            refreshLayout.setOnRefreshListener {
                // The spinner is closed after a fixed 2000 ms delay, not when vm.refresh finishes.
                refreshLayout.finishRefresh(2000)
                vm.refresh()
            }
        }
    }

    private fun setUpViewModel() {
        vm.apply {
            getCarDevice().observe(this@DeviceFragment) {

                logd("车辆切换->>$it")
                // resetUi runs first so values from the previous car (old params, connection
                // status, error) are cleared before the new car is shown.
                resetUi()
                initDeviceUI(it)
                // When the new car's bluetooth address differs from the one currently connected,
                // the BleManager instance is torn down. A null car always differs unless
                // curConnectMac is null too.
                if (it?.bluetooth != vm.curConnectMac) {
                    BleManager.getInstance().destroy()
                }

                if (it == null) {
                    vm.closeConnect()
                } else {
                    //更新车辆使用时间
                    it.selectTime = System.currentTimeMillis()
                    //加载车辆配置
                    vm.loadConfig()
                    //更新车辆参数
                    vm.getBikeRealTimeData()

                    //检查权限并连接
                    requestPermission(it)
                }
            }
            getDeviceStatus().observe(this@DeviceFragment) {
                if (it == BleStatus.CONNECTED) {
                    mBinding.run {
                        bleStatus.isChecked = true
                        bleStatus.text = resString(R.string.pic_home_bluetooth_n)
                    }
                } else {
                    mBinding.run {
                        bleStatus.isChecked = false
                        bleStatus.text = resString(R.string.pic_home_bluetooth_p)
                        // Any status other than CONNECTED also clears device state. resetUi guards
                        // its own UNCONNECT post so this observer does not fire again.
                        resetUi()
                    }

                }
            }
            getModelConfs().observe(this@DeviceFragment) {
                updateUIWithModelConf(it)
            }
            getSystemMessage().observe(this@DeviceFragment) {
                // The dot is visible only with a non-null message that has at least one bike error
                // or user message; for example, bikeErrNum 0 and userMsgNum 2 shows it.
                mBinding.newDot.isInvisible = !(it != null && (it.bikeErrNum > 0 || it.userMsgNum > 0))
            }

            //电池
            getBattery().observe(this@DeviceFragment) {
                setBatteryView(it)
            }
            isBatteryCharge().observe(this@DeviceFragment) {
                mBinding.chargeImg.isVisible = it
            }
            //里程
            getRideMileageData().observe(this@DeviceFragment) {
                mBinding.rideMileage.text = DataConverter.converterMileageStrByUnit(Global.isKm(), it.toDouble())
            }
            //剩余里程
            getRemainMileageData().observe(this@DeviceFragment) {
                mBinding.drivingMileage.text = DataConverter.converterMileageStrByUnit(Global.isKm(), it.toDouble())
            }
            //骑行时间
            getRideTimeData().observe(this@DeviceFragment) {
                // The value is divided by 3600, so 5400 becomes 1.5 before formatPattern formats
                // it.
                mBinding.rideTime.text = (it.toFloat() / 3600.0f).formatPattern()
            }
            //实时速度
            getRealTimeSpeedData().observe(this@DeviceFragment) {
                mBinding.realSpeed.text = DataConverter.converterMileageStrByUnit(Global.isKm(), it.toDouble())
            }

            //总照明開關
            getHeadLampData().observe(this@DeviceFragment) {
                mBinding.headLamp.setStatus(it)
            }
            //车锁
            getLockStatusData().observe(this@DeviceFragment) {
                mBinding.carLock.isChecked = it
            }
            // All three unit labels follow the same flag that DataConverter uses; the mileage
            // values themselves are converted with Global.isKm().
            getUnitKmData().observe(this@DeviceFragment) {
                mBinding.apply {
                    rideMileageUnit.text = DataConverter.unit(it)
                    drivingMileageUnit.text = DataConverter.unit(it)
                    realSpeedUnit.text = DataConverter.speedUnit(it)
                }
            }
            //档位
            getGearData().observe(this@DeviceFragment) {
                // Gear 0 is shown as low as well, so exactly one button is checked for 0 through 3
                // and none for other values.
                mBinding.lowGrade.isChecked = (it == 1 || it == 0)
                mBinding.mediumGrade.isChecked = it == 2
                mBinding.hightGrade.isChecked = it == 3
            }
            //巡航
            getCruiseModeData().observe(this@DeviceFragment) {
                mBinding.cruiseMode.setStatus(it)
            }
            //氛围灯
            getMoodLightData().observe(this@DeviceFragment) {
                mBinding.moodLight.setStatus(it)
            }

            /*灯光颜色*/
            getLightColorData().observe(this@DeviceFragment) { value ->

                ChooseLightColorDialog.getLightColor(requireContext(), value)?.let {
                    mBinding.run {
                        lightColor.text = it.colorName
                        if (it.colorRes != -1) {
                            lightColorImg.setImageResource(it.colorRes)
                            lightColorImg.isVisible = true
                            lightColor.isVisible = true
                        } else {
                            lightColorImg.isInvisible = true
                            lightColor.isInvisible = true
                        }
                    }
                } ?: let {
                    mBinding.run {
                        lightColorImg.isInvisible = true
                        lightColor.isInvisible = true
                    }
                }
            }
            //灯光模式
            getLightModeData().observe(this@DeviceFragment) {
                mBinding.lightMode.text = ChooseItemDialog.getLightMode(it).optName
            }
            //TCS
            getTcsStatusData().observe(this@DeviceFragment) {
                mBinding.tcsSwitch.setStatus(it)
            }
            //自动开启车灯
            getAutoLightData().observe(this@DeviceFragment) {
                mBinding.autoLightSwitch.setStatus(it)
            }
            getBikeError().observe(this@DeviceFragment) {
                if (it != null) {
                    mBinding.errorLayout.visibility = View.VISIBLE
                    // The text language follows Global.isZh(); a missing description in the chosen
                    // language shows as an empty string rather than falling back to the other one.
                    mBinding.errorTv.text = if (Global.isZh()) it.desc ?: "" else it.descEn ?: ""
                } else
                    mBinding.errorLayout.visibility = View.GONE
            }
        }
    }

    private fun requestPermission(carDevice: CarDevice) {

        // Only a full grant connects; a partial or denied result is logged with the denied list
        // and not retried.
        PermissionManager.requestPermission(
            this,
            resString(R.string.explain_permission_ble_con),
            PermissionManager.getBluetoothPermission()
        ) { all, _, deny ->
            if (all) {
                vm.switchCarImpl(carDevice)
            } else {
                logd("权限${deny}" + ",被拒绝")
            }
        }

    }

    private fun showBikePop() {
        // Does nothing when the car list has never been set, and the popup is not shown in that
        // case.
        bikePopupWindow.updateList(Global.carsLiveData.value ?: return)
        bikePopupWindow.show()
    }

    private fun initDeviceUI(carDevice: CarDevice?) {
        // A null car leaves the previous image and name in place; only resetUi has run for it.
        if (carDevice == null) return

        //加载车辆照片
        mBinding.run {
            carImg.load(carDevice.carImg)
            deviceName.text = carDevice.carName

            // isL decides which statistic is shown: real speed for isL cars, ride time otherwise.
            // The hidden one stays invisible rather than gone, so the layout keeps its slot.
            if (carDevice.isL) {
                rideTimeLayout.isInvisible = true
                realSpeedLayout.isVisible = true
            } else {
                rideTimeLayout.isVisible = true
                realSpeedLayout.isInvisible = true
            }
        }


    }

    private fun resetUi() {
        vm.resetOldParams()
        // Only a change is posted: the status observer resets the UI for UNCONNECT, so posting it again
        // from there would loop.
        if (vm.getDeviceStatus().value != BleStatus.UNCONNECT) vm.getDeviceStatus().postValue(BleStatus.UNCONNECT)
        vm.getBikeError().postValue(null)
    }

    @SuppressLint("SetTextI18n")
    private fun setBatteryView(battery: Int) {

        // A negative level means no reading: it shows "---" in green with no percent sign, and the
        // bar is set to 0.
        if (battery < 0) {
            mBinding.run {
                this.battery.setTextColor(Color.GREEN)
                this.battery.text = "---"
                batteryPercent.setTextColor(Color.GREEN)
                batteryPercent.text = ""
                batteryView.setBattery(0)
            }
            return
        }
        //电池电量信息等级
        //电量瘦弱（0-5） 需要直接充电
        //电量不足(5 -20)
        //电量正常
        mBinding.run {
            // The thresholds are inclusive, so 0–5 uses the low color, 6–20 the warning color and
            // 21 upward the normal color; for example, 20 is a warning and 21 is normal.
            when {
                battery <= 5 -> {
                    this.battery.setTextColor(resColor(R.color.app_battery_low))
                    batteryPercent.setTextColor(resColor(R.color.app_battery_low))
                }
                battery <= 20 -> {

                    this.battery.setTextColor(resColor(R.color.app_battery_warn))
                    batteryPercent.setTextColor(resColor(R.color.app_battery_warn))
                }
                else -> {

                    this.battery.setTextColor(resColor(R.color.app_battery_high))
                    batteryPercent.setTextColor(resColor(R.color.app_battery_high))
                }
            }
            this.battery.text = "$battery"
            batteryView.setBattery(battery)
            batteryPercent.text = "%"
        }

    }

    private fun updateUIWithModelConf(modelConfs: List<ModelConf>) {

        mBinding.run {
            // Every optional row is hidden first, so a row stays visible only if the current list
            // names it. An empty list hides them all, and codes not matched below are ignored.
            lampLayout.isGone = true
            cruiseLayout.isGone = true
            carLockLayout.isGone = true
            gradeLayout.isGone = true
            directionControlLayout.isGone = true
            lightChooseLayout.isGone = true
            lightModeChooseLayout.isGone = true
            lightLinkLayout.isGone = true
            tcsLayout.isGone = true
            findCarLayout.isGone = true
            autoLightLayout.isGone = true

            modelConfs.forEach {
                when (it.code) {
                    ConfFunction.HEAD_LAMP.value -> {
                        // HEAD_LAMP and HEAD_TAIL_LIGHT share lampLayout and only change its
                        // label, so when both are present the one later in the list sets the text.
                        textView13.text = resString(R.string.device_text_07)
                        lampLayout.isVisible = true
                    }
                    ConfFunction.HEAD_TAIL_LIGHT.value -> {
                        textView13.text = resString(R.string.device_text_11)

                        lampLayout.isVisible = true
                    }
                    ConfFunction.CRUISE.value -> {
                        cruiseLayout.isVisible = true
                    }
                    ConfFunction.LOCK.value -> {
                        carLockLayout.isVisible = true
                    }
                    ConfFunction.GEAR.value -> {
                        gradeLayout.isVisible = true
                    }
                    ConfFunction.DIRECTION_CONTROL.value -> {
                        directionControlLayout.isVisible = true
                    }
                    ConfFunction.LIGHT_MODE.value -> {
                        lightModeChooseLayout.isVisible = true
                    }
                    ConfFunction.AMBIENT_LIGHT_MODE.value -> {
                        lightChooseLayout.isVisible = true
                    }
                    ConfFunction.LIGHT_LINK.value -> {
                        lightLinkLayout.isVisible = true
                    }
                    ConfFunction.TCS.value -> {

                        tcsLayout.isVisible = true
                    }
                    ConfFunction.BLE_FIND_CAR.value -> {
                        //寻车
                        findCarLayout.isVisible = true
                    }
                    ConfFunction.AUTO_LIGHT.value -> {
                        //自动开启车灯
                        autoLightLayout.isVisible = true
                    }
                }
            }
        }
    }

    private fun checkOperation(): Boolean {
        // The checks run in order and stop at the first failure, so a disconnected, locked car
        // only shows the connection toast.
        return when {
            !vm.isConnect() -> {
                ToastUtil.show(R.string.error_06)
                false
            }
            vm.isLock() -> {
                ToastUtil.show(R.string.error_34)
                false
            }
            else -> true
        }
    }

    /**
     * Same order as checkOperation, with a riding check tested last; its toast is the one the car
     * lock handler uses.
     */
    private fun checkOperationWithRiding(): Boolean {
        return when {
            !vm.isConnect() -> {
                ToastUtil.show(R.string.error_06)
                false
            }
            vm.isLock() -> {
                ToastUtil.show(R.string.error_34)
                false
            }
            vm.isRidingNow() -> {
                ToastUtil.show(R.string.riding_do_dot_operation)
                false
            }
            else -> true
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen fetches it again.
        vm.fetchMsgHot()
    }

    @Subscribe
    fun subscribeEvent(event: Event) {
        // The fields are changed on the current car object and the view is updated directly. The
        // getCarDevice LiveData is not posted, so these edits never re-run the car switching and
        // reconnect path.
        when (event) {
            is Event.ModifyBikeNameEvent -> {
                getCurrentDevice()?.carName = event.name
                mBinding.deviceName.text = event.name
            }
            is Event.ModifyBikeImgEvent -> {
                getCurrentDevice()?.img = event.img
                mBinding.carImg.load(event.img)
            }
            else -> {}
        }
    }

    override fun onHandleBackPress(): Boolean {
        // Always returns false for back presses.
        return false
    }

}
