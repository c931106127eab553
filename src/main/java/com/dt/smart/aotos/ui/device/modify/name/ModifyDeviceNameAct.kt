/*
 * Edits the nickname of the car device cached in Global. The screen fills the input with the
 * cached name and enables Save only while the trimmed text is 1 to 8 characters. Save hands the
 * trimmed text to ModifyDeviceNameVM. A loading dialog follows the view model's UiState, and the
 * screen closes when a complete event arrives. Backing out with an edited name asks for
 * confirmation first.
 */
package com.dt.smart.aotos.ui.device.modify.name

import android.text.Editable
import android.text.TextWatcher
import com.jalrofen.lib_common.base.ActionEvent
import com.jalrofen.lib_common.base.UiState
import com.jalrofen.lib_common.extensions.clickWithTrigger
import com.dt.smart.aotos.R
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.databinding.ActivityModifyDeviceNameBinding
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.net.entity.CarDevice
import com.dt.smart.aotos.ui.base.BaseActivity
import com.dt.smart.aotos.widget.dialog.ConfirmDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModifyDeviceNameAct :
    BaseActivity<ActivityModifyDeviceNameBinding>(R.layout.activity_modify_device_name){

    private val vm: ModifyDeviceNameVM by viewModel()

    val device: CarDevice? = Global.getCar()

    /**
     * Read once when the activity is built. It is empty when no car is cached, so backing out with
     * an empty field skips the confirm dialog.
     */
    private val oldName = device?.carName.orEmpty()

    override var baseTitle: String =
        resString(if (device?.isL == true) R.string.trunk_name else R.string.car_nickname)

    override fun initViews() {
        super.initViews()
        mBinding.name.text = Editable.Factory.getInstance().newEditable(oldName)
        vm.uiState.observe(this) {
            toggleLoadingDialog(it is UiState.Loading)
        }
        vm.event.observe(this) {
            if (it is ActionEvent.CompleteEvent){
                finish()
            }
        }
    }

    override fun setListener() {
        super.setListener()
        mBinding.name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.toString().orEmpty().trim().let {
                    // A length check on the trimmed text, for example "  abcd  " gives 4 and
                    // enables Save, while nine characters or only spaces disable it.
                    mBinding.save.isEnabled = it.length in 1..8
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        mBinding.save.clickWithTrigger {
            vm.modifyDeviceName(mBinding.name.text.toString().trim())
        }
    }

    override fun clickBack() {
        // Compares trimmed text, so "Car " against a stored "Car" counts as unchanged and exits
        // directly.
        if (mBinding.name.text.toString().trim() != oldName) {
            ConfirmDialog(messageText = resString(R.string.prompth_02))
                .setRightBtn(listener = {
                    finish()
                })
                .show(supportFragmentManager, "exit_dialog")
        } else {
            super.clickBack()
        }
    }
}
