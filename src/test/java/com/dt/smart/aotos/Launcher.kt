package com.dt.smart.aotos

import android.app.Activity
import android.app.Application
import org.robolectric.Robolectric

/** Starts the activity that the manifest names for MAIN/LAUNCHER, as the phone's launcher would. */
fun launch(app: Application): Activity {
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(type, intent).setup().get()
}
