/*
 * Screen for choosing a new password after verification. TheRouter injects phone and code from the
 * route, and both are passed into PwdResetVM as creation parameters. The layout binds to the view
 * model, and UI state drives the loading dialog. A completion event of type 1 shows a toast, posts
 * a reset event on the app bus and closes the screen.
 */
package com.dt.smart.aotos.ui.login.pwd.reset

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import com.jalrofen.lib_common.base.ActionEvent
import com.jalrofen.lib_common.base.UiState
import com.jalrofen.lib_common.event.AppEventBus
import com.jalrofen.lib_common.extensions.clickWithTrigger
import com.jalrofen.lib_common.util.ToastUtil
import com.dt.smart.aotos.R
import com.dt.smart.aotos.databinding.ActivityPwdResetBinding
import com.dt.smart.aotos.event.Event
import com.dt.smart.aotos.ui.base.BaseActivity
import com.therouter.TheRouter
import com.therouter.router.Autowired
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PwdResetAct: BaseActivity<ActivityPwdResetBinding>(R.layout.activity_pwd_reset){
    @Autowired
    lateinit var phone: String
    @Autowired
    lateinit var code: String

    /**
     * Created lazily on first access, so phone and code must already be injected by then or
     * reading them throws UninitializedPropertyAccessException.
     */
    private val vm: PwdResetVM by viewModel { parametersOf(phone, code) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are set before any
        // base-class setup that may reach vm.
        TheRouter.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        super.initViews()
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
        mBinding.lifecycleOwner = this
        mBinding.vm = vm

        vm.uiState.observe(this){
            toggleLoadingDialog(it is UiState.Loading)
        }

        vm.event.observe(this){
            // Only completion events of type 1 count as a finished reset; all other events are
            // ignored here.
            if (it is ActionEvent.CompleteEvent && it.type == 1){
                ToastUtil.show(R.string.resetting_pwd_success)
                AppEventBus.event(Event.ResetPwdEvent)
                finish()
            }
        }
    }

    override fun setListener() {
        super.setListener()
        mBinding.pwdHidden.setOnCheckedChangeListener { buttonView, isChecked ->
            switchPwdVisible(mBinding.pwd, isChecked)
        }

        mBinding.confirmPwdHidden.setOnCheckedChangeListener { buttonView, isChecked ->
            switchPwdVisible(mBinding.confirmPwd, isChecked)
        }

        mBinding.confirmRevisePwd.clickWithTrigger {
            vm.resetPwd()
        }
    }

    private fun switchPwdVisible(edit: EditText, visible: Boolean){
        // Swapping the transformation method resets the cursor, so it is moved back to the end of
        // the text.
        edit.transformationMethod = if (visible) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        edit.setSelection(edit.length())
    }
}
