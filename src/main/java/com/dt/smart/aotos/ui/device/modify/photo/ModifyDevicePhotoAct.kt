/*
 * Shows device photos in a three-column grid, lets the user pick one, and passes the pick to the
 * view model to save. The view model's bikeCoverResult fills the adapter, and a single-select
 * module built on that adapter tracks the choice and enables the save button. Its uiState drives
 * the loading dialog, and a CompleteEvent closes the screen.
 */
package com.dt.smart.aotos.ui.device.modify.photo

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.jalrofen.lib_common.base.ActionEvent
import com.jalrofen.lib_common.base.UiState
import com.jalrofen.lib_common.extensions.clickWithTrigger
import com.dt.smart.aotos.R
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.databinding.ActivityModifyDevicePhotoBinding
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.ui.base.BaseActivity
import com.dt.smart.aotos.widget.adapter.DevicePhotoAdapter
import me.lwb.adapter.select.setupSingleSelectModule
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModifyDevicePhotoAct :
    BaseActivity<ActivityModifyDevicePhotoBinding>(R.layout.activity_modify_device_photo) {
    private val vm: ModifyDevicePhotoVM by viewModel()
    private val photoAdapter = DevicePhotoAdapter()

    override fun initParams(savedInstanceState: Bundle?) {
        super.initParams(savedInstanceState)
    }

    /**
     * Kotlin runs property initializers in declaration order, so this must stay below
     * photoAdapter, or it would read the adapter before it is set.
     */
    private val selectModule =
        photoAdapter.setupSingleSelectModule()

    override fun initViews() {
        super.initViews()
        // A null Global.getCar() takes the else branch and shows the car photo title.
        if (Global.getCar()?.isL == true) {
            mBinding.selectTipLabel.text = resString(R.string.choose_trunk_img)
            baseTitle = resString(R.string.trunk_img)
        } else {
            baseTitle = resString(R.string.car_phone)
        }
        mBinding.photoRv.adapter = photoAdapter
        mBinding.photoRv.layoutManager = GridLayoutManager(this, 3)
        selectModule.observeSelectChange {
            // Save stays disabled until a non-empty item is selected.
            mBinding.save.isEnabled = !selectModule.selectedItem.isNullOrEmpty()
        }
        vm.run {
            // Only a Loading state shows the dialog; any other state hides it.
            uiState.observe(this@ModifyDevicePhotoAct) { state -> toggleLoadingDialog(state is UiState.Loading) }
            // Only a CompleteEvent closes the screen; other events are ignored.
            event.observe(this@ModifyDevicePhotoAct) { event -> if (event is ActionEvent.CompleteEvent) finish() }
            bikeCoverResult.observe(this@ModifyDevicePhotoAct) { result ->
                photoAdapter.diffModule.submitList(result?.imgList)
                // Preselect the first photo
                selectModule.setSelectIndex(0)
            }
        }
    }

    override fun setListener() {
        super.setListener()
        mBinding.save.clickWithTrigger {
            // A null selection becomes an empty string, which the check below skips, so
            // modifyDevicePhoto only ever gets a non-empty item.
            val selectedItem = selectModule.selectedItem ?: ""
            if (selectedItem.isNotEmpty()) {
                vm.modifyDevicePhoto(selectedItem)
            }
        }
    }
}
