package com.dt.smart.aotos

import android.Manifest
import android.bluetooth.BluetoothAdapter
import com.dt.smart.aotos.const_.Global
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.meter.SimulatedMeter
import standin.server.ApiServer

/**
 * The vendor's API server stand-in, started once per test JVM, with the app pointed at it (BuildConfig.BASE_URL
 * reads the setting when the app first calls the server).
 */
object Stand {
    val api: ApiServer by lazy {
        ApiServer.start().also { System.setProperty("aotos.base.url", it.baseUrl()) }
    }

    /**
     * The simulated meter (LQ-AB10001 at SimulatedMeter.DEFAULT_MAC) in range, with the Bluetooth permissions
     * granted and Bluetooth on, as the user would; made on the main thread once the app (Global) is up.
     */
    val meter: SimulatedMeter by lazy {
        Global.isLogin()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        SimulatedMeter().also { it.register() }
    }

    /** An account with the meter's bike (model AB) bound to it, as a test starts from. */
    fun rider(email: String, name: String = "My AB"): SimulatedMeter {
        api.createAccount(email, "secret12")
        api.bindBike(email, "AB", SimulatedMeter.DEFAULT_MAC, name)
        return meter
    }
}
