/*
 * Shows the error and system alert pages in a ViewPager2, and a check listener on alertGroup
 * switches between them. When the system tab is checked, the action item appears. Tapping it
 * clears the system page's new-message state through that fragment's view model.
 */
package com.dt.smart.aotos.ui.device.alert

import androidx.viewpager2.widget.ViewPager2
import com.dt.smart.aotos.R
import com.dt.smart.aotos.databinding.ActivityDeviceAlertBinding
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.ui.OptItem
import com.dt.smart.aotos.ui.base.BaseActivity
import com.dt.smart.aotos.ui.device.alert.error.DeviceAlertErrorFragment
import com.dt.smart.aotos.ui.device.alert.system.DeviceAlertSystemFragment
import com.dt.smart.aotos.widget.adapter.PagerNaviAdapter

class DeviceAlertAct : BaseActivity<ActivityDeviceAlertBinding>(R.layout.activity_device_alert) {

    override var baseTitle: String = resString(R.string.prompt)

    private val fragments = listOf(
        OptItem(0, "bike/alert/error"),
        OptItem(1, "bike/alert/system")
    )

    /**
     * Built lazily so it can use supportFragmentManager and lifecycle once the activity exists,
     * and the list order sets page indices 0 and 1.
     */
    private val pageAdapter: PagerNaviAdapter by lazy {
        PagerNaviAdapter(
            supportFragmentManager,
            lifecycle,
            listOf(DeviceAlertErrorFragment(), DeviceAlertSystemFragment())
        )
    }

    override fun initViews() {
        super.initViews()
        mBinding.alertVp.apply {
            offscreenPageLimit = 1
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = pageAdapter
            // Swiping is turned off, so only the check listener changes the page.
            isUserInputEnabled = false
        }
        mBinding.alertGroup.setOnCheckedChangeListener { _, checkId ->
            // The system page marks all its messages read from the action item.
            setActionItem(visible = checkId == R.id.alert_system, actionText = resString(R.string.read_all))
            when (checkId) {
                // Passing false switches pages without the scroll animation.
                R.id.alert_system -> mBinding.alertVp.setCurrentItem(1, false)
                else -> mBinding.alertVp.setCurrentItem(0, false)
            }
        }
    }

    override fun clickAction(action: Int) {
        (pageAdapter.fragments[1] as DeviceAlertSystemFragment).vm.clearSystemNew()
    }

    override fun setListener() {
        super.setListener()
    }
}
