/*
 * Shows the user's own page, with name, avatar and medal level, and routes taps on its rows to
 * other pages. initViews watches Global.curUser and redraws on each change: a valid user fills
 * name and avatar and asks the view model for the medal level, while no user or an invalid one
 * shows a not-logged-in label, an empty avatar and level 0. The level label is set only by the
 * vm.medalLevel observer, so both branches reach the screen through that LiveData. The user,
 * feedback, password and binding entries pass through isLogin first; cache clearing, about, FAQ
 * and medals do not.
 */
package com.dt.smart.aotos.ui.me

import androidx.lifecycle.lifecycleScope
import coil.Coil
import com.bumptech.glide.Glide
import com.jalrofen.lib_common.base.StatusBarMode
import com.jalrofen.lib_common.extensions.clickWithTrigger
import com.jalrofen.lib_common.extensions.launchCatch
import com.jalrofen.lib_common.extensions.runMain
import com.jalrofen.lib_common.router.routeNavigation
import com.jalrofen.lib_common.util.ToastUtil
import com.dt.smart.aotos.R
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.ext.avatar
import com.dt.smart.aotos.ext.resString
import com.dt.smart.aotos.net.entity.User
import com.dt.smart.aotos.ui.base.BaseFragment
import com.dt.smart.aotos.databinding.FragmentMeBinding
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel

class MeFragment : BaseFragment<FragmentMeBinding>(R.layout.fragment_me) {
    private val vm: MeVM by viewModel()
    override val statusBarMode: StatusBarMode = StatusBarMode.Screen

    override fun initViews() {
        super.initViews()
        Global.curUser.observe(this) { user: User? ->
            if (user != null && user.validate()) {
                // A null nickname shows as an empty name rather than the text "null".
                mBinding.name.text = user.nickName ?: ""
                mBinding.icon.avatar(user.headImg)
                // Runs on every emission of a valid user, so each update of curUser fetches the
                // medal level again.
                vm.getMedal()
            } else {
                mBinding.name.text = resString(R.string.not_login)
                mBinding.icon.avatar("")
                // Resets the level so the observer below shows "LV0" instead of a previous user's
                // level.
                vm.medalLevel.postValue(0)
            }
        }

        vm.medalLevel.observe(this) {
            // For a level of 3 this reads "LV3".
            mBinding.medalNum.text = "LV$it"
        }
    }

    override fun setListener() {
        super.setListener()
        mBinding.name.clickWithTrigger {
            if (isLogin()) {
                routeNavigation("/me/user")
            }
        }
        mBinding.myInfoSettings.clickWithTrigger {
            if (isLogin()) {
                routeNavigation("/me/user")
            }
        }
        mBinding.setLinear.clickWithTrigger {
            if (isLogin()) {
                routeNavigation("/me/user")
            }
        }
        mBinding.icon.clickWithTrigger {
            if (isLogin()) {
                routeNavigation("/me/user")
            }
        }
        mBinding.feedBackLayout.clickWithTrigger {
            if (isLogin()) {
                routeNavigation("/me/feedback/list")
            }
        }
        mBinding.pwdLayout.clickWithTrigger {
            if (isLogin()) {
                routeNavigation("/me/user/pwd")
            }
        }
        mBinding.bindLayout.clickWithTrigger {
            if (isLogin()) {
                routeNavigation("/bike/bound/search")
            }
        }
        mBinding.clearLayout.clickWithTrigger {
            // The context is taken at click time, before the coroutine starts, and requireContext
            // throws if the fragment is no longer attached.
            val context = requireContext()
            // The image loaders' disk caches, then the folders of the HTTP cache (AppApi) and of Luban's images.
            lifecycleScope.launchCatch {
                // The safe call skips Coil when it has no disk cache.
                Coil.imageLoader(context).diskCache?.clear()
                Glide.get(context).clearDiskCache()
                // Folders that do not exist are skipped, since deleteRecursively only returns
                // false for them.
                listOf("okCache", "luban_disk_cache").forEach { File(context.cacheDir, it).deleteRecursively() }
                runMain { ToastUtil.show(R.string.clear_cache_success) }
            }
        }
        mBinding.aboutLayout.clickWithTrigger {
            routeNavigation("app/about")
        }
        mBinding.faqLayout.clickWithTrigger {
            routeNavigation("app/faq")
        }
        mBinding.medalSeeMore.clickWithTrigger {
            routeNavigation("me/medal")
        }
    }

    // Without a signed-in user, shows a hint and opens the login page.
    private fun isLogin(): Boolean {
        if (!Global.isLogin()){
            ToastUtil.show(R.string.please_login)
            routeNavigation("/login/pwd")
            return false
        }else{
            return true
        }
    }
}
