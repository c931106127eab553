/*
 * Declares the app's Koin dependency graph: an API module holding the ApiProxy singleton, a
 * view-model module whose factories resolve their constructor arguments through get(), and two
 * modules that declare nothing yet. appModule gathers all four into one list, which is the value
 * to hand to Koin at startup.
 */
package com.dt.smart.aotos.di

import com.dt.smart.aotos.net.api.ApiProxy
import com.dt.smart.aotos.ui.BleSearchDevice
import com.dt.smart.aotos.ui.bind.setting.DeviceBoundSettingVM
import com.dt.smart.aotos.ui.device.modify.name.ModifyDeviceNameVM
import com.dt.smart.aotos.ui.device.modify.photo.ModifyDevicePhotoVM
import com.dt.smart.aotos.ui.device.near.NearUnlockVM
import com.dt.smart.aotos.ui.home.HomeVM
import com.dt.smart.aotos.ui.login.LoginVM
import com.dt.smart.aotos.ui.me.faq.FaqVM
import com.dt.smart.aotos.ui.me.feedback.FeedBackVM
import com.dt.smart.aotos.ui.me.feedback.create.CreateFeedBackVM
import com.dt.smart.aotos.ui.me.user.UserVM
import com.dt.smart.aotos.ui.me.user.pwd.ModifyUserPwdVM
import com.dt.smart.aotos.ui.pdf.PdfVM
import com.dt.smart.aotos.ui.record.rank.RankVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * <pre>
 * @description: 应用模块
 */
object AppModule {

    private val apiModule = module {
        // ApiProxy is named without parentheses, so it is a Kotlin object, and every get() asking
        // for that type receives the same instance.
        single { ApiProxy }
    }

    /**
     * Each viewModel entry builds its model when a screen first asks for it and keeps it in that
     * screen's ViewModelStore, so it survives configuration changes.
     */
    private val viewModelModule = module {
        //首页
        viewModel { HomeVM(get()) }
        //登录
        viewModel { LoginVM(get()) }
        //修改设备名称界面
        viewModel { ModifyDeviceNameVM(get()) }
        //修改设备照片界面
        viewModel { ModifyDevicePhotoVM(get()) }
        //附近解锁
        viewModel { NearUnlockVM() }
        //pdf界面
        viewModel { PdfVM(get()) }
        //用户界面
        viewModel { UserVM(get()) }
        //修改用户密码界面
        viewModel { ModifyUserPwdVM(get()) }
        //常见问题
        viewModel { FaqVM(get()) }
        //选中设备确认绑定
        viewModel { (device: BleSearchDevice) -> DeviceBoundSettingVM(get(), device) }
        //反馈信息
        viewModel { FeedBackVM(get()) }
        //创建反馈信息
        viewModel { CreateFeedBackVM(get()) }
        // Koin looks up definitions by type, so the order of entries in this module does not
        // change what get() returns.
        viewModel { RankVM(get()) }
    }

    /**
     * Kept in appModule while empty; it contributes no definitions.
     */
    private val serviceModule = module {}

    private val repositoryModule = module {}

    val appModule =
        listOf(apiModule, viewModelModule)
            .plus(serviceModule)
            .plus(repositoryModule)
}
