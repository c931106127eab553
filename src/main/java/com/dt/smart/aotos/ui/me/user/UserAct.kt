/*
 * Shows the signed-in user's profile and turns each edit into a modify request sent through
 * UserVM. The fields are redrawn whenever Global.curUser emits. Nickname, city, weight and height
 * are edited on a routed screen opened with request code 1, and its result comes back in
 * onActivityResult. Date, country and avatar are picked in dialogs whose callbacks call the view
 * model directly. Each edit starts from toModifyRequest() on the current user and changes one
 * field, so nothing is sent when no user is set.
 */
package com.dt.smart.aotos.ui.me.user

import android.app.Activity
import android.content.Intent
import com.jalrofen.lib_common.base.ActionEvent
import com.jalrofen.lib_common.base.UiState
import com.jalrofen.lib_common.extensions.clickWithTrigger
import com.jalrofen.lib_common.extensions.logd
import com.jalrofen.lib_common.router.routeNavigation
import com.dt.smart.aotos.R
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.databinding.ActivityUserBinding
import com.dt.smart.aotos.ext.avatar
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.net.entity.User
import com.dt.smart.aotos.ui.base.BaseActivity
import com.dt.smart.aotos.widget.dialog.ConfirmDialog
import com.dt.smart.aotos.widget.dialog.MediaPickDialog
import com.dt.smart.aotos.widget.dialog.PickCountryDialog
import com.dt.smart.aotos.widget.dialog.PickDateDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserAct : BaseActivity<ActivityUserBinding>(R.layout.activity_user) {
    /**
     * Injected by Koin and created lazily on first access.
     */
    val vm: UserVM by viewModel()

    override var baseTitle: String = resString(R.string.user_info)

    override fun initViews() {
        super.initViews()
        vm.uiState.observe(this) {
            // The loading dialog is shown exactly while the state is Loading and hidden for any
            // other state.
            toggleLoadingDialog(it is UiState.Loading)
        }
        vm.event.observe(this) {
            // Only a CompleteEvent of type 1 is handled; it takes the same clear-and-return path
            // as logout, and all other events or types are ignored.
            if (it is ActionEvent.CompleteEvent) {
                when (it.type) {
                    1 -> {
                        Global.clearUserDataToMain()
                    }
                }
            }
        }
        Global.curUser.observe(this) {
            // Assumes curUser never holds null while this screen observes it; a null would throw
            // here.
            updateUser(it!!)
        }
    }

    override fun setListener() {
        super.setListener()
        mBinding.avatar.clickWithTrigger {
            pickAvatar()
        }
        mBinding.nickNameLayout.clickWithTrigger {
            // Type codes 0 nickname, 1 city, 2 weight and 3 height must match the branches in
            // onActivityResult, and the current text is passed in as the starting input.
            routeUserInfo(0, mBinding.nickName.text.toString())
        }
        mBinding.cityLayout.clickWithTrigger {
            routeUserInfo(1, mBinding.city.text.toString())
        }
        mBinding.dateLayout.clickWithTrigger {
            pickDate()
        }
        mBinding.weightLayout.clickWithTrigger {
            routeUserInfo(2, mBinding.weight.text.toString())
        }
        mBinding.heightLayout.clickWithTrigger {
            routeUserInfo(3, mBinding.height.text.toString())
        }
        mBinding.countryLayout.clickWithTrigger {
            pickCountry()
        }
        mBinding.quitLogin.clickWithTrigger {
            logout()
        }
        mBinding.accountCancellation.clickWithTrigger {
            deleteAccount()
        }
    }

    private fun routeUserInfo(type: Int, input: String) {
        // Request code 1 is the only code onActivityResult acts on.
        routeNavigation("/me/user/info", 1) {
            this.withInt("type", type)
            this.withString("input", input)
        }
    }

    private fun updateUser(user: User) {
        mBinding.avatar.avatar(user.headImg)
        mBinding.nickName.text = user.nickName ?: ""
        mBinding.date.text = user.birthday ?: ""
        mBinding.country.text = user.country ?: ""
        mBinding.city.text = user.city ?: ""
        // Weight and height are shown as plain numbers with no unit.
        mBinding.weight.text = user.weight.toString()
        mBinding.height.text = user.height.toString()
    }

    private fun pickAvatar() {
        val dialog = MediaPickDialog()
        // Only the first picked file is used; nothing is sent when no file was picked or no user
        // is set.
        dialog.pickObserver = { _, files ->
            val file = files.firstOrNull()
            val req = Global.user?.toModifyRequest()
            if (file != null && req != null) {
                vm.modifyUserAvatar(file, req)
            }
        }
        dialog.show(supportFragmentManager, "media_pick")
    }

    private fun pickDate() {
        val dialog = PickDateDialog()
        val user = Global.user
        if (user != null) {
            try {
                val d = user.birthday?.split("-")
                if (d != null) {
                    // Birthday is stored as year-month-day, so "1990-05-17" becomes setDate(1990, 4,
                    // 17): the month made zero-based. A short or non-numeric string throws, is
                    // caught, and the dialog opens on its own default date.
                    dialog.setDate(d[0].toInt(), d[1].toInt() - 1, d[2].toInt())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The callback uses the user read when the dialog opened, not the one current at pick
        // time.
        dialog.pickDateObserver = { year, month, day ->
            user?.toModifyRequest()?.also {
                // Saved unpadded, joined by dashes: 2001, 3, 9 becomes "2001-3-9".
                it.birthday = "$year-$month-$day"
                vm.modifyUser(it)
            }
        }
        dialog.show(supportFragmentManager, "pick_date")
    }

    private fun pickCountry() {
        val dialog = PickCountryDialog()
        // The selected item replaces the country on a fresh request; nothing happens if no user is
        // set.
        dialog.onSelectItem = {
            Global.user?.toModifyRequest()?.also { user ->
                user.country = it
                vm.modifyUser(user)
            }
        }
        dialog.show(supportFragmentManager, "country_dialog")
    }

    private fun logout() {
        val dialog = ConfirmDialog(messageText = resString(R.string.quit_login_hint)).setRightBtn {
            // User data is cleared only after the right button confirms.
            Global.clearUserDataToMain()
        }
        dialog.show(supportFragmentManager, "logout_dialog")
    }

    private fun deleteAccount() {
        // Deletion is requested only after confirmation; the screen reacts through the view
        // model's loading state and events.
        val dialog =
            ConfirmDialog(messageText = resString(R.string.account_cancellation_hint)).setRightBtn {
                vm.deleteAccount()
            }
        dialog.show(supportFragmentManager, "delete_account")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        logd("onActivityResult $requestCode $resultCode $data")
        // Acts only on a successful result from the routed info screen that carries data.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // A missing type reads as -1, matches no branch and sends nothing.
            val type = data.getIntExtra("type", -1)
            val result = data.getStringExtra("result")
            val user = Global.user?.toModifyRequest()
            if (result != null && user != null) {
                when (type) {
                    0 -> {
                        user.nickName = result
                        vm.modifyUser(user)
                    }

                    1 -> {
                        user.city = result
                        vm.modifyUser(user)
                    }

                    2 -> {
                        // A result that is not a whole number throws here and is not caught.
                        user.weight = result.toInt()
                        vm.modifyUser(user)
                    }

                    3 -> {
                        user.height = result.toInt()
                        vm.modifyUser(user)
                    }
                }
            }
        }
    }
}
