package com.dt.smart.aotos.di

import com.dt.smart.aotos.ui.bind.search.BleSearchAct
import com.dt.smart.aotos.ui.bind.search.BleSearchVM
import com.dt.smart.aotos.ui.bind.setting.DeviceBoundSettingAct
import com.dt.smart.aotos.ui.bind.setting.DeviceBoundSettingVM
import com.dt.smart.aotos.ui.device.DeviceVM
import com.dt.smart.aotos.ui.device.alert.error.DeviceAlertErrorVM
import com.dt.smart.aotos.ui.device.alert.system.DeviceAlertSystemVM
import com.dt.smart.aotos.ui.device.battery.BatteryInfoAct
import com.dt.smart.aotos.ui.device.battery.BatteryInfoVM
import com.dt.smart.aotos.ui.device.joystick.JoystickAct
import com.dt.smart.aotos.ui.device.joystick.JoystickVM
import com.dt.smart.aotos.ui.device.modify.name.ModifyDeviceNameAct
import com.dt.smart.aotos.ui.device.modify.name.ModifyDeviceNameVM
import com.dt.smart.aotos.ui.device.modify.photo.ModifyDevicePhotoAct
import com.dt.smart.aotos.ui.device.modify.photo.ModifyDevicePhotoVM
import com.dt.smart.aotos.ui.device.near.NearUnlockAct
import com.dt.smart.aotos.ui.device.near.NearUnlockVM
import com.dt.smart.aotos.ui.device.setting.DeviceSettingAct
import com.dt.smart.aotos.ui.device.setting.DeviceSettingVM
import com.dt.smart.aotos.ui.device.upgrade.UpgradeAct
import com.dt.smart.aotos.ui.device.upgrade.UpgradeVM
import com.dt.smart.aotos.ui.home.HomeActivity
import com.dt.smart.aotos.ui.home.HomeVM
import com.dt.smart.aotos.ui.login.LoginAct
import com.dt.smart.aotos.ui.login.LoginVM
import com.dt.smart.aotos.ui.login.pwd.ForgetPwdAct
import com.dt.smart.aotos.ui.login.pwd.ForgetPwdVM
import com.dt.smart.aotos.ui.login.pwd.reset.PwdResetAct
import com.dt.smart.aotos.ui.login.pwd.reset.PwdResetVM
import com.dt.smart.aotos.ui.login.verify.LoginVerifyAct
import com.dt.smart.aotos.ui.login.verify.LoginVerifyVM
import com.dt.smart.aotos.ui.me.MeVM
import com.dt.smart.aotos.ui.me.faq.FaqAct
import com.dt.smart.aotos.ui.me.faq.FaqVM
import com.dt.smart.aotos.ui.me.feedback.FeedBackAct
import com.dt.smart.aotos.ui.me.feedback.FeedBackVM
import com.dt.smart.aotos.ui.me.feedback.conversation.FeedBackConversationAct
import com.dt.smart.aotos.ui.me.feedback.conversation.FeedBackConversationVM
import com.dt.smart.aotos.ui.me.feedback.create.CreateFeedBackAct
import com.dt.smart.aotos.ui.me.feedback.create.CreateFeedBackVM
import com.dt.smart.aotos.ui.me.medal.MedalActivity
import com.dt.smart.aotos.ui.me.medal.MedalVM
import com.dt.smart.aotos.ui.me.user.UserAct
import com.dt.smart.aotos.ui.me.user.UserVM
import com.dt.smart.aotos.ui.me.user.pwd.ModifyUserPwdAct
import com.dt.smart.aotos.ui.me.user.pwd.ModifyUserPwdVM
import com.dt.smart.aotos.ui.pdf.PdfAct
import com.dt.smart.aotos.ui.pdf.PdfVM
import com.dt.smart.aotos.ui.record.RecordVM
import com.dt.smart.aotos.ui.record.chart.RecordChartAct
import com.dt.smart.aotos.ui.record.chart.RecordChartVM
import com.dt.smart.aotos.ui.record.rank.RankAct
import com.dt.smart.aotos.ui.record.rank.RankVM
import com.dt.smart.aotos.ui.register.RegisterAct
import com.dt.smart.aotos.ui.register.RegisterVM
import com.dt.smart.aotos.ui.register.success.RegisterSuccessAct
import com.dt.smart.aotos.ui.register.success.RegisterSuccessVM
import org.koin.core.module.Module

/**
 * Kotlin treats a Function1<Module, Unit> and a Module.() -> Unit as interchangeable, so this
 * object can be handed to anything that takes a module declaration block.
 */
internal object ViewModelModuleBlock : Function1<Module, Unit> {
  // Each activity gets its own scope holding its view model; the rest are root-scope factories.
  override operator fun invoke(module: Module) {
    // run makes the module the receiver, so the scope and factory calls below register into this
    // module.
    module.run {
      // Scopes are keyed by the class named here, so renaming or replacing an activity type
      // without updating this line leaves its view model unresolvable.
      scope<HomeActivity> {
        // A scoped definition can be resolved only from an open scope of the matching activity
        // type; the root scope does not find HomeVM. Within one scope instance the first created
        // view model is reused, and it is released when that scope closes.
        scoped<HomeVM> { homeVmDefinition() }
      }
      scope<LoginAct> {
        scoped<LoginVM> { loginVmDefinition() }
      }
      scope<LoginVerifyAct> {
        scoped<LoginVerifyVM> { loginVerifyVmDefinition() }
      }
      scope<RegisterAct> {
        scoped<RegisterVM> { registerVmDefinition() }
      }
      scope<RegisterSuccessAct> {
        scoped<RegisterSuccessVM> { registerSuccessVmDefinition() }
      }
      scope<BleSearchAct> {
        scoped<BleSearchVM> { bleSearchVmDefinition() }
      }
      scope<DeviceSettingAct> {
        scoped<DeviceSettingVM> { deviceSettingVmDefinition() }
      }
      scope<UpgradeAct> {
        scoped<UpgradeVM> { upgradeVmDefinition() }
      }
      scope<BatteryInfoAct> {
        scoped<BatteryInfoVM> { batteryInfoVmDefinition() }
      }
      scope<ModifyDeviceNameAct> {
        scoped<ModifyDeviceNameVM> { modifyDeviceNameVmDefinition() }
      }
      scope<ModifyDevicePhotoAct> {
        scoped<ModifyDevicePhotoVM> { modifyDevicePhotoVmDefinition() }
      }
      scope<NearUnlockAct> {
        scoped<NearUnlockVM> { nearUnlockVmDefinition() }
      }
      scope<PdfAct> {
        scoped<PdfVM> { pdfVmDefinition() }
      }
      scope<UserAct> {
        scoped<UserVM> { userVmDefinition() }
      }
      scope<ModifyUserPwdAct> {
        scoped<ModifyUserPwdVM> { modifyUserPwdVmDefinition() }
      }
      scope<FaqAct> {
        scoped<FaqVM> { faqVmDefinition() }
      }
      scope<DeviceBoundSettingAct> {
        scoped<DeviceBoundSettingVM> { deviceBoundSettingVmDefinition() }
      }
      scope<FeedBackAct> {
        scoped<FeedBackVM> { feedBackVmDefinition() }
      }
      scope<CreateFeedBackAct> {
        scoped<CreateFeedBackVM> { createFeedBackVmDefinition() }
      }
      scope<RankAct> {
        scoped<RankVM> { rankVmDefinition() }
      }
      scope<FeedBackConversationAct> {
        scoped<FeedBackConversationVM> { feedBackConversationVmDefinition() }
      }
      scope<RecordChartAct> {
        scoped<RecordChartVM> { recordChartVmDefinition() }
      }
      scope<ForgetPwdAct> {
        scoped<ForgetPwdVM> { forgetPwdVmDefinition() }
      }
      scope<PwdResetAct> {
        scoped<PwdResetVM> { pwdResetVmDefinition() }
      }
      scope<JoystickAct> {
        scoped<JoystickVM> { joystickVmDefinition() }
      }
      scope<MedalActivity> {
        scoped<MedalVM> { medalVmDefinition() }
      }
      // Factories build a fresh instance on every resolution, so two consumers asking for RecordVM
      // never share one, and nothing here ties its lifetime to an activity.
      factory<RecordVM> { recordVmDefinition() }
      factory<DeviceVM> { deviceVmDefinition() }
      factory<MeVM> { meVmDefinition() }
      factory<DeviceAlertErrorVM> { deviceAlertErrorVmDefinition() }
      factory<DeviceAlertSystemVM> { deviceAlertSystemVmDefinition() }
    }
  }
}
