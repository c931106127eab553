package com.dt.smart.aotos.di

import com.dt.smart.aotos.ui.bind.search.BleSearchAct
import com.dt.smart.aotos.ui.bind.search.BleSearchVM
import com.dt.smart.aotos.ui.device.DeviceVM
import com.dt.smart.aotos.ui.device.alert.error.DeviceAlertErrorVM
import com.dt.smart.aotos.ui.device.alert.system.DeviceAlertSystemVM
import com.dt.smart.aotos.ui.device.battery.BatteryInfoAct
import com.dt.smart.aotos.ui.device.battery.BatteryInfoVM
import com.dt.smart.aotos.ui.device.joystick.JoystickAct
import com.dt.smart.aotos.ui.device.joystick.JoystickVM
import com.dt.smart.aotos.ui.device.setting.DeviceSettingAct
import com.dt.smart.aotos.ui.device.setting.DeviceSettingVM
import com.dt.smart.aotos.ui.device.upgrade.UpgradeAct
import com.dt.smart.aotos.ui.device.upgrade.UpgradeVM
import com.dt.smart.aotos.ui.login.pwd.ForgetPwdAct
import com.dt.smart.aotos.ui.login.pwd.ForgetPwdVM
import com.dt.smart.aotos.ui.login.pwd.reset.PwdResetAct
import com.dt.smart.aotos.ui.login.pwd.reset.PwdResetVM
import com.dt.smart.aotos.ui.login.verify.LoginVerifyAct
import com.dt.smart.aotos.ui.login.verify.LoginVerifyVM
import com.dt.smart.aotos.ui.me.MeVM
import com.dt.smart.aotos.ui.me.feedback.conversation.FeedBackConversationAct
import com.dt.smart.aotos.ui.me.feedback.conversation.FeedBackConversationVM
import com.dt.smart.aotos.ui.me.medal.MedalActivity
import com.dt.smart.aotos.ui.me.medal.MedalVM
import com.dt.smart.aotos.ui.record.RecordVM
import com.dt.smart.aotos.ui.record.chart.RecordChartAct
import com.dt.smart.aotos.ui.record.chart.RecordChartVM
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
      // without updating this line leaves its view model unresolvable. A scoped definition can
      // be resolved only from an open scope of the matching activity type; within one scope
      // instance the first created view model is reused, and it is released when that scope
      // closes. The view models of the other screens are AppModule's.
      scope<LoginVerifyAct> {
        scoped<LoginVerifyVM> { LoginVerifyVmDefinition(this, it) }
      }
      scope<RegisterAct> {
        scoped<RegisterVM> { RegisterVmDefinition(this, it) }
      }
      scope<RegisterSuccessAct> {
        scoped<RegisterSuccessVM> { RegisterSuccessVmDefinition(this, it) }
      }
      scope<BleSearchAct> {
        scoped<BleSearchVM> { BleSearchVmDefinition(this, it) }
      }
      scope<DeviceSettingAct> {
        scoped<DeviceSettingVM> { DeviceSettingVmDefinition(this, it) }
      }
      scope<UpgradeAct> {
        scoped<UpgradeVM> { UpgradeVmDefinition(this, it) }
      }
      scope<BatteryInfoAct> {
        scoped<BatteryInfoVM> { BatteryInfoVmDefinition(this, it) }
      }
      scope<FeedBackConversationAct> {
        scoped<FeedBackConversationVM> { FeedBackConversationVmDefinition(this, it) }
      }
      scope<RecordChartAct> {
        scoped<RecordChartVM> { RecordChartVmDefinition(this, it) }
      }
      scope<ForgetPwdAct> {
        scoped<ForgetPwdVM> { ForgetPwdVmDefinition(this, it) }
      }
      scope<PwdResetAct> {
        scoped<PwdResetVM> { PwdResetVmDefinition(this, it) }
      }
      scope<JoystickAct> {
        scoped<JoystickVM> { JoystickVmDefinition(this, it) }
      }
      scope<MedalActivity> {
        scoped<MedalVM> { MedalVmDefinition(this, it) }
      }
      // Factories build a fresh instance on every resolution, so two consumers asking for RecordVM
      // never share one, and nothing here ties its lifetime to an activity.
      factory<RecordVM> { RecordVmDefinition(this, it) }
      factory<DeviceVM> { DeviceVmDefinition(this, it) }
      factory<MeVM> { MeVmDefinition(this, it) }
      factory<DeviceAlertErrorVM> { DeviceAlertErrorVmDefinition(this, it) }
      factory<DeviceAlertSystemVM> { DeviceAlertSystemVmDefinition(this, it) }
    }
  }
}
