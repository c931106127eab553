/*
 * Runs a direction-control screen: joystick moves become a direction code and a strength passed to
 * JoystickVM.sendControl, while the view model's unit, gear and speed LiveData fill the labels.
 * Before control is taken, getEnableState checks foreground state, connection and lock in that
 * order and reports the first failure as a negative code. isForeground, set by onResume and
 * onPause, is the state shared between lifecycle and listener.
 */
package com.dt.smart.aotos.ui.device.joystick

import android.view.View
import com.jalrofen.lib_common.extensions.logd
import com.jalrofen.lib_common.util.ToastUtil
import com.dt.smart.aotos.R
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.databinding.ActivityJoystickBinding
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.ui.base.BaseActivity
import com.dt.smart.aotos.utils.DataConverter
import com.dt.smart.aotos.widget.JoystickView
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * des 方向摇杆控制页
 */
class JoystickAct:BaseActivity<ActivityJoystickBinding>(R.layout.activity_joystick) {
    private val vm:JoystickVM by viewModel()
    var isForeground: Boolean = false
    override var baseTitle: String = resString(R.string.direction_control)

    override fun initViews() {
        super.initViews()
        val car = Global.getCar()
        // A null car falls to the else branch, so only a car with isL2 set limits the joystick
        // buttons to vertical.
        if (car != null && car.isL2){
            mBinding.joyStickView.setButtonDirection(JoystickView.BUTTON_DIRECTION_VERTICAL)
        }else{
            mBinding.joyStickView.setButtonDirection(JoystickView.BUTTON_DIRECTION_BOTH)
        }

        vm.unitData.observe(this) {mBinding.speedUnitLabel.text = DataConverter.speedUnit(it) }

        // Gear 3 shows H, 2 shows M, and every other value, such as 0 or 1, shows L.
        vm.gearData.observe(this){ mBinding.gearLabel.text = when(it){
            3 -> "H"
            2 -> "M"
            else -> "L"
        } }


        // The unit passed to the converter is read from Global.isKm() on each update, not from
        // unitData.
        vm.realTimeSpeedData.observe(this){ mBinding.speedLabel.text = DataConverter.converterMileageStrByUnit(Global.isKm(),it.toDouble()) }


    }

    override fun onResume() {
        super.onResume()
        isForeground = true
    }

    override fun onPause() {
        super.onPause()
        isForeground = false
    }

    override fun setListener() {
        super.setListener()

        //搖桿監聽
        mBinding.joyStickView.setOnMoveListener(object : JoystickView.OnMoveListener{
            override fun onDragging(dragging: Boolean) { switchDirectText(dragging) }

            // Returns 0 when control is allowed; otherwise -3 when backgrounded (no toast), -1
            // when not connected, or -2 when the last posted lock status is locked.
            override fun getEnableState(): Int {
                return if(!isForeground){
                    -3
                }else if (!vm.isConnect()){
                    ToastUtil.show(R.string.error_24)
                    -1
                }else if(vm.isLock()){
                    ToastUtil.show(R.string.error_34)
                    -2
                }
                else 0
            }

            override fun onMove(
                direct: JoystickView.Direct?,
                angle: Int,
                strength: Int,
                end: Boolean
            ) {
                // Zero-strength moves are dropped unless end is true, so the release event still
                // reaches sendControl.
                if (strength == 0 && !end){return}
                "direct =$direct,angel=$angle,strength=$strength,end=$end".logd()
                // A null or unlisted direction is sent as 0; UP at strength 60 sends direction 1,
                // strength 60.
                val directValue = when(direct){
                    JoystickView.Direct.UP -> 1
                    JoystickView.Direct.DOWN -> 2
                    JoystickView.Direct.LEFT -> 3
                    JoystickView.Direct.RIGHT -> 4
                    else -> 0
                }
                //通知单片机转向
                vm.sendControl(directValue,strength)

            } })
    }

    private fun switchDirectText(visible: Boolean){
        mBinding.forwardLabel.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        mBinding.backLabel.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }


}
