/*
 * Lets the user pick a photo and a nickname for a scanned device, then asks the view model to bind
 * it. The `device` field is filled by TheRouter before `super.onCreate`, and the view model is
 * built lazily with that device as its parameter. `initViews` wires up the photo grid and the
 * nickname check, then observes three view model streams: loading state, completion and the photo
 * list. The bind button's click handler reads the current selection and the trimmed nickname and
 * passes them to `boundBike`.
 */
package com.dt.smart.aotos.ui.bind.setting

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.GridLayoutManager
import com.jalrofen.lib_common.base.ActionEvent
import com.jalrofen.lib_common.base.UiState
import com.jalrofen.lib_common.extensions.clickWithTrigger
import com.dt.smart.aotos.R
import com.dt.smart.aotos.databinding.ActivityDeviceBoundSettingBinding
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.ui.BleSearchDevice
import com.dt.smart.aotos.ui.base.BaseActivity
import com.dt.smart.aotos.widget.adapter.DevicePhotoAdapter
import com.therouter.TheRouter
import me.lwb.adapter.select.setupSingleSelectModule
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DeviceBoundSettingAct :
    BaseActivity<ActivityDeviceBoundSettingBinding>(R.layout.activity_device_bound_setting) {

    /**
     * Set by `TheRouter.inject` in `onCreate`; reading it before injection, or when no value was
     * found, throws `UninitializedPropertyAccessException`.
     */
    lateinit var device: BleSearchDevice

    /**
     * Resolved on first access, so `vm` must not be touched before `device` is injected.
     */
    private val vm by viewModel<DeviceBoundSettingVM> { parametersOf(device) }

    private val photoAdapter = DevicePhotoAdapter()
    /**
     * Keeps at most one selected photo in `photoAdapter`; the click handler reads `selectedItem`
     * from it.
     */
    private val selectModule = photoAdapter.setupSingleSelectModule()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so that `device` is already set when later setup, such as
        // `initViews` and the view model, reads it.
        TheRouter.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        super.initViews()
        baseTitle =
            if (device.code.startsWith("L2")) {
                resString(R.string.trunk_img)
            }else{
                resString(R.string.bind_set)
            }
        if (device.code.startsWith("L2")) {
            mBinding.selectTipLabel.text = resString(R.string.choose_trunk_img)
        }
        mBinding.photoRv.adapter = photoAdapter
        mBinding.photoRv.layoutManager = GridLayoutManager(this, 3)
        mBinding.nickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val name = (s?.toString()?:"").trim()
                // The bind button is enabled only for trimmed names of 1 to 8 characters. For
                // example, "  ab  " trims to 2 characters and enables it, while blank input or 9
                // characters disables it.
                mBinding.binding.isEnabled = name.length in 1..8
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        vm.run {
            uiState.observe(this@DeviceBoundSettingAct) {
                // The dialog shows only while the state is `Loading`; any other state hides it.
                toggleLoadingDialog(it is UiState.Loading)
            }
            event.observe(this@DeviceBoundSettingAct) {
                when (it) {
                    is ActionEvent.CompleteEvent -> {
                       // Only `CompleteEvent` is acted on, and it closes this screen; all other
                       // events are ignored.
                       finish()
                    }

                    else -> {}
                }
            }
            bikeCoverResult.observe(this@DeviceBoundSettingAct) {
                // A null result or null `imgList` submits a null list. Each new result resets the
                // selection to the first photo.
                photoAdapter.diffModule.submitList(it?.imgList)
                selectModule.setSelectIndex(0)
            }
        }
    }

    override fun setListener() {
        super.setListener()
        mBinding.binding.clickWithTrigger {
            val nickname = mBinding.nickname.text.toString().trim()
            // With no photo selected, an empty string is sent as the image URL.
            val imgUrl = selectModule.selectedItem ?: ""
            vm.boundBike(imgUrl, nickname)
        }
    }

}
