/*
 * Shows a bottom, full-width dialog that walks through a device self-check step by step. On setup
 * it builds the check rows from a string array filtered by type, marks the first row as in
 * progress and asks the connected meter to run its self-check. The meter's reply reaches
 * processListener as a SelfCheckResult. A coroutine then reveals one result bit per row every two
 * seconds and finally shows the completion text and any abnormal count. The listener is added at
 * construction and removed in onDestroy.
 */
package com.dt.smart.aotos.widget.dialog

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.view.isInvisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalrofen.lib_common.extensions.clickWithTrigger
import com.jalrofen.lib_common.extensions.launchCatch
import com.jalrofen.lib_common.extensions.runMain
import com.jalrofen.lib_common.widget.dialog.BaseDialogFragment
import com.dt.smart.aotos.R
import com.dt.smart.aotos.ble.SelfCheckResult
import com.dt.smart.aotos.ble.core.BleCore
import com.dt.smart.aotos.ble.process.CommonMeterProcessor
import com.dt.smart.aotos.databinding.DialogSelfCheckBinding
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.ui.SelfCheckItem
import com.dt.smart.aotos.widget.adapter.SelfCheckAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class SelfCheckDialog(val type : Int = 0) : BaseDialogFragment<DialogSelfCheckBinding>(){

    private var selfCheckJob : Job? = null
    private val selfCheckingArray by lazy {  resources.getStringArray(R.array.self_checking_array) }
    private val selfCheckAdapter by lazy {  SelfCheckAdapter() }


    override fun getLayoutId(): Int = R.layout.dialog_self_check

    override fun setUpView(view: View) {

        mBinding.iKnow.clickWithTrigger {
            dismiss()
        }

        mBinding.selfCheckTv.text = resString(if (type == 1){
            R.string.self_check_xlx
        }else{
            R.string.self_checking
        })
        mBinding.exceptionCuontTv.isInvisible  = true
        mBinding.recyclerView.adapter = selfCheckAdapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Type 0 keeps every row; type 1 drops indices 0, 1 and 4, so the remaining rows line up
        // with the five bits picked in startSelfCheck; any other type yields no rows.
        selfCheckingArray.map { SelfCheckItem(it) }.run {
            filterIndexed { index, _ ->
                when (type) {
                    //标准
                    0 -> true
                    1 -> {
                        when(index){
                            //排除通信卡和电源板
                            0-> false
                            1->false
                            //排除电量
                            4->false
                            else->true
                        }
                    }
                    else->{
                        false
                    }
                }
            }
        }.let {
            // Status 1 is the in-progress spinner; each later row gets it from the loop in
            // startSelfCheck as the previous row finishes.
            it.firstOrNull()?.status = 1// 按顺序自检第一个为转圈
            selfCheckAdapter.diffModule.submitList(it)
        }
        // Nothing is sent when no meter is connected; the reply arrives through processListener.
        BleCore.getCommonMeter()?.sender?.sendSelfCheck()
    }

    private val processListener = object :CommonMeterProcessor.DefaultProcessListener(){
        override fun onSelfCheckResult(result: SelfCheckResult) {
            startSelfCheck(result)
        }
    }

    /**
     * Registration happens when the object is built, before any view exists, and is undone in
     * onDestroy.
     */
    init {
        BleCore.getCommonMeter()?.addProcessListener(processListener)
    }

    private fun startSelfCheck(result : SelfCheckResult){
        // 开始执行自检
        val selfCheckList = if (type == 1) {
            listOf(result.bit2,result.bit3,result.bit5,result.bit6,result.bit7)//排除通信卡和电源板、电量
        } else {
            listOf(result.bit0,result.bit1,result.bit2,result.bit3,result.bit4,result.bit5,result.bit6,result.bit7)
        }
        var exceptionCuont = 0// 检测出问题个数
        selfCheckJob = lifecycleScope.launchCatch {
            selfCheckList.forEachIndexed { index, i ->
                delay(2000)//延迟2s模拟自检时间
                val item = selfCheckAdapter.data[index]
                // A bit of 1 marks the row as status 2 and counts it as abnormal; any other value
                // gives status 3. For example, bits 0,1,0,0,1 leave two abnormal rows and the text
                // "2 " followed by the abnormal string.
                item.status = if (i == 1) 2 else 3
                if (item.status == 2) exceptionCuont++// 统计检测出现问题的个数
                selfCheckAdapter.data.getOrNull(index + 1)?.status = 1  //转圈处理
                runMain { selfCheckAdapter.notifyDataSetChanged() }
            }
            runMain {
                mBinding.selfCheckTv.setText(R.string.self_checking_success)
                if (exceptionCuont > 0) {
                    mBinding.exceptionCuontTv.setText("$exceptionCuont " + getString(R.string.abnormal))
                    mBinding.exceptionCuontTv.isInvisible = false
                }
            }
            stopSelfCheck()
        }
    }

    /**
     * Cancels the run if it is still active and drops the reference, so a later result starts with
     * no stored job.
     */
    private fun stopSelfCheck(){
        selfCheckJob?.let { if (it.isActive)it.cancel() }
        selfCheckJob = null
    }

    override fun onDestroy() {
        // Removing the listener here stops meter results from reaching this dialog once it is
        // destroyed.
        BleCore.getCommonMeter()?.removeProcessListener(processListener)
        super.onDestroy()
    }

    override fun getDialogGravity(): Int =  Gravity.BOTTOM

    // 设置窗口大小
    override fun getDialogWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT
}
