/*
 * Shows the user's medal levels as a vertical list, each row with a full-colour or grey badge
 * image. initViews sets up a LinearLayoutManager, joins the medal adapter with its emptyAdapter,
 * then observes MedalVM.medalLevel and submits each emitted list to the adapter's diff module. The
 * adapter's bind lambda picks each row's image from the item's opt and its Boolean data.
 */
package com.dt.smart.aotos.ui.me.medal

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dt.smart.aotos.R
import com.dt.smart.aotos.databinding.ActivityMedalBinding
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.ui.base.BaseActivity
import com.dt.smart.aotos.widget.adapter.MedalAdapter
import me.lwb.adapter.ext.plus
import org.koin.androidx.viewmodel.ext.android.viewModel

class MedalActivity : BaseActivity<ActivityMedalBinding>(R.layout.activity_medal) {

    /**
     * Koin's viewModel delegate creates MedalVM lazily on first access and keeps it across
     * configuration changes.
     */
    private val vm: MedalVM by viewModel()

    override var baseTitle: String = resString(R.string.my_medal)

    override fun initViews() {
        super.initViews()

        mBinding.medalRv.layoutManager = LinearLayoutManager(this)

        mBinding.medalRv.adapter = medalAdapter + medalAdapter.emptyAdapter

        vm.medalLevel.observe(this) {
            // Each emission goes through the diff module, which compares the new list with the
            // previous one instead of rebinding every row.
            medalAdapter.diffModule.submitList(it)
        }
    }

    override fun setListener() {
        super.setListener()
    }

    // opt is the medal level (1..6), data tells whether it has been earned
    private val medalAdapter = MedalAdapter { _, item, _ ->
        val binding = itemBinding
        binding.lvNumUnit.text = item.optName
        // Reset on every bind because views are recycled: a view last bound to level 6 would
        // otherwise keep its line hidden.
        binding.lineM.visibility = View.VISIBLE
        // The cast throws if data is null or not a Boolean.
        val data = item.data as Boolean
        // Each level maps to two mipmaps, the full-colour one when data is true and the _grey one
        // otherwise; for example, opt 3 with data false shows lv3_grey.
        when (item.opt) {
            1 -> {
                if (data) {
                    binding.medalImg.setImageResource(R.mipmap.lv1)
                } else {
                    binding.medalImg.setImageResource(R.mipmap.lv1_grey)
                }
            }
            2 -> {
                if (data) {
                    binding.medalImg.setImageResource(R.mipmap.lv2)
                } else {
                    binding.medalImg.setImageResource(R.mipmap.lv2_grey)
                }
            }
            3 -> {
                if (data) {
                    binding.medalImg.setImageResource(R.mipmap.lv3)
                } else {
                    binding.medalImg.setImageResource(R.mipmap.lv3_grey)
                }
            }
            4 -> {
                if (data) {
                    binding.medalImg.setImageResource(R.mipmap.lv4)
                } else {
                    binding.medalImg.setImageResource(R.mipmap.lv4_grey)
                }
            }
            5 -> {
                if (data) {
                    binding.medalImg.setImageResource(R.mipmap.lv5)
                } else {
                    binding.medalImg.setImageResource(R.mipmap.lv5_grey)
                }
            }
            6 -> {
                // Level 6 hides lineM, overriding the VISIBLE set above.
                binding.lineM.visibility = View.GONE
                if (data) {
                    binding.medalImg.setImageResource(R.mipmap.lv6)
                } else {
                    binding.medalImg.setImageResource(R.mipmap.lv6_grey)
                }
            }
        }
    }

}
