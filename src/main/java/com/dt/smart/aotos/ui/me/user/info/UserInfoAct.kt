/*
 * Lets the user edit one profile value and hands it back to the calling screen as an activity
 * result. The router fills `type` and `input` first. `initViews` then pre-fills the text and sets
 * the title and unit for the chosen `type`, and a text watcher turns the save button on or off.
 * `save` checks numeric values and returns `type` and the trimmed text. Pressing back with changed
 * text opens a confirmation dialog before leaving.
 */
package com.dt.smart.aotos.ui.me.user.info

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import com.jalrofen.lib_common.extensions.clickWithTrigger
import com.jalrofen.lib_common.util.ToastUtil
import com.dt.smart.aotos.R
import com.dt.smart.aotos.databinding.ActivityUserInfoBinding
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.ui.base.BaseActivity
import com.dt.smart.aotos.widget.dialog.ConfirmDialog
import com.therouter.TheRouter
import com.therouter.router.Autowired

class UserInfoAct : BaseActivity<ActivityUserInfoBinding>(R.layout.activity_user_info) {

    @Autowired
    var input: String = ""

    @Autowired
    var type = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so `type` and `input` are already set when the
        // base activity's creation steps run.
        TheRouter.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        super.initViews()
        // The watcher is attached further down, so this pre-fill does not go through the
        // save-button toggle.
        if(input.isNotEmpty()) mBinding.name.text = Editable.Factory().newEditable(input)
        // Type 1 is city, 2 is weight in kg, and 3 is height in cm. Any other value, including the
        // default 0, edits the nickname and shows the input condition hint.
        when(type){
            1 -> {
                baseTitle = resString(R.string.revise_city)
                mBinding.inputCondition.visibility = View.GONE
                mBinding.inputUnit.visibility = View.GONE
            }
            2 -> {
                baseTitle = resString(R.string.user_weight)
                mBinding.inputUnit.text = "kg"
                mBinding.inputCondition.visibility = View.GONE
                mBinding.inputUnit.visibility = View.VISIBLE
            }
            3 -> {
                // Only height forces a numeric keyboard; weight keeps the layout's input type.
                mBinding.name.inputType = InputType.TYPE_CLASS_NUMBER
                baseTitle = resString(R.string.user_height)
                mBinding.inputUnit.text = "cm"
                mBinding.inputCondition.visibility = View.GONE
                mBinding.inputUnit.visibility = View.VISIBLE
            }
            else -> {
                baseTitle = resString(R.string.revise_nickname)
                mBinding.inputCondition.visibility = View.VISIBLE
                mBinding.inputUnit.visibility = View.GONE
            }
        }
        mBinding.name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Save is enabled whenever any character is present, even if it is only
                // whitespace.
                mBinding.save.isEnabled = !(s.isNullOrEmpty())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun setListener() {
        super.setListener()
        mBinding.save.clickWithTrigger {
            save()
        }
    }

    private fun save(){
        val value = mBinding.name.text.toString().trim()
        // For weight and height the text must parse as a non-negative Int. For example, "70"
        // passes, while "-3", "70.5" or an empty string show input_error and keep the screen open.
        if(type == 2 || type == 3){
            try {
                if(value.toInt() < 0){
                    ToastUtil.show(R.string.input_error)
                    return
                }
            }catch (e: Exception){
                ToastUtil.show(R.string.input_error)
                return
            }
        }
        val intent = Intent()
        // The caller gets `type` back, so it can tell which field "result" belongs to.
        intent.putExtra("type" , type)
        intent.putExtra("result" , value)
        setResult(Activity.RESULT_OK , intent)
        finish()
    }

    override fun clickBack() {
        // The trimmed text is compared with the original `input`; if they are equal, the base back
        // handling runs.
        if(mBinding.name.text.toString().trim() != input){
            val confirmDialog = ConfirmDialog(messageText = resString(R.string.prompth_02))
                .setRightBtn {
                    finish()
                }
            confirmDialog.show(supportFragmentManager , "exit_dialog")
        }else{
            super.clickBack()
        }
    }
}
