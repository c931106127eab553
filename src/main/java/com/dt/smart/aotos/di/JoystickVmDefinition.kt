/*
 * Koin definition function that builds the joystick view model, which needs no dependencies.
 */
package com.dt.smart.aotos.di

import com.dt.smart.aotos.ui.device.joystick.JoystickVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ＞＞＞ 摇杆页
 */
object JoystickVmDefinition : (Scope, ParametersHolder) -> JoystickVM {

    /**
     * Neither the scope nor the parameters are used, so each call makes a plain new instance.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): JoystickVM =
        JoystickVM()
}
