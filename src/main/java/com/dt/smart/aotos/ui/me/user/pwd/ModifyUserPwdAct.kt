/*
 * Password change screen built on `ModifyUserPwdVM`, which is bound into the layout. Each of the
 * three password fields has a checkbox that shows or masks its text. The confirm button reads the
 * trimmed values held by the view model. It checks the new password against
 * `RegexUtils.isSpaceWord` and then against the confirmation, and only then passes the old and new
 * passwords to `vm.modifyPwd`.
 */
package com.dt.smart.aotos.ui.me.user.pwd

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import com.jalrofen.lib_common.extensions.clickWithTrigger
import com.jalrofen.lib_common.util.ToastUtil
import com.dt.smart.aotos.R
import com.dt.smart.aotos.databinding.ActivityModifyUserPwdBinding
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.ui.base.BaseActivity
import com.dt.smart.aotos.utils.RegexUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModifyUserPwdAct: BaseActivity<ActivityModifyUserPwdBinding>(R.layout.activity_modify_user_pwd){

    private val vm: ModifyUserPwdVM by viewModel()

    override var baseTitle: String = resString(R.string.my_password)

    override fun initViews() {
        super.initViews()
        // Without a lifecycle owner, the bound layout does not react to changes in the view
        // model's observable values.
        mBinding.lifecycleOwner = this
        mBinding.vm = vm
    }

    override fun setListener() {
        super.setListener()
        mBinding.oldPwdHidden.setOnCheckedChangeListener { buttonView, isChecked ->
            loginHiddenClick(isChecked , mBinding.oldPwd)
        }
        mBinding.pwdHidden.setOnCheckedChangeListener { buttonView, isChecked ->
            loginHiddenClick(isChecked , mBinding.pwd)
        }
        mBinding.confirmPwdHidden.setOnCheckedChangeListener { buttonView, isChecked ->
            loginHiddenClick(isChecked , mBinding.confirmPwd)
        }
        mBinding.confirmRevisePwd.clickWithTrigger {
            modifyPwd()
        }
    }

    private fun loginHiddenClick(isHidePwd: Boolean , pwd: EditText) {
        // Checked shows the plain text and unchecked masks it.
        pwd.transformationMethod =
            if (isHidePwd) HideReturnsTransformationMethod.getInstance()
            else PasswordTransformationMethod.getInstance()
        // Moves the cursor back to the end of the text after the display mode changes.
        pwd.setSelection(pwd.length())
    }

    private fun modifyPwd(){
        // Null values become empty strings, so the checks below always get a string.
        val oldPwd = vm.oldPwd.value?.trim() ?: ""
        val pwd = vm.newPwd.value?.trim() ?: ""
        val confirmPwd = vm.confirmPwd.value?.trim() ?: ""
        // Only the new password is checked against the pattern, and this check runs before the
        // match test.
        if(!RegexUtils.isSpaceWord(pwd)){
            hideKeyboard()
            ToastUtil.show(R.string.error_32)
            return
        }
        // Both values are trimmed first, so "abc " and "abc" count as a match.
        if(pwd == confirmPwd) vm.modifyPwd(oldPwd , pwd)
        else {
            hideKeyboard()
            ToastUtil.show(R.string.error_03)
        }
    }
}
