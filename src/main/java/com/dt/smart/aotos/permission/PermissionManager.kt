/*
 * Builds PermissionX requests for Android runtime permissions and checks whether they are granted.
 * Each public requestPermission overload wraps a Fragment or FragmentActivity and one or more
 * permissions into a PermissionBuilder, then passes it to a private helper. That helper adds a
 * reason dialog shown before the system prompt, a dialog pointing to settings for permissions that
 * can no longer be requested, and the caller's RequestCallback. The other functions build
 * permission lists for each API level, for use in these requests and in checkPermissions.
 */
package com.dt.smart.aotos.permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dt.smart.aotos.R
import com.dt.smart.aotos.ext.resString
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import com.permissionx.guolindev.request.PermissionBuilder

object PermissionManager {

    fun requestPermission(
            fragment: Fragment,
            message: String,
            permission: String,
            requestCallback: RequestCallback,
    ) {
        requestSingle(PermissionX.init(fragment).permissions(permission), message, requestCallback)
    }

    fun requestPermission(
            fragment: Fragment,
            message: String,
            permissions: List<String>,
            requestCallback: RequestCallback,
    ) {
        requestSingle(PermissionX.init(fragment).permissions(permissions), message, requestCallback)
    }

    fun requestPermission(
            activity: FragmentActivity,
            message: String,
            permission: String,
            requestCallback: RequestCallback,
    ) {
        requestSingle(PermissionX.init(activity).permissions(permission), message, requestCallback)
    }

    /**
     * Unlike the other overloads, this one uses the private requestPermission helper, so its
     * dialogs show fixed literal text rather than resString values.
     */
    fun requestPermission(
            activity: FragmentActivity,
            message: String,
            permissions: List<String>,
            requestCallback: RequestCallback,
    ) {
        requestPermission(PermissionX.init(activity).permissions(permissions), message, requestCallback)
    }

    /**
     * Both dialog lambdas receive only the permissions still denied at that moment, and message is
     * the reason text. Calling request last starts the flow and delivers the final granted and
     * denied lists to requestCallback.
     */
    private fun requestSingle(permissionBuilder: PermissionBuilder, message: String, requestCallback: RequestCallback) {
        permissionBuilder
                .explainReasonBeforeRequest()
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                            deniedList,
                            message,
                            resString(R.string.agree),
                            resString(R.string.cancel),
                    )
                }
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(
                            deniedList,
                            resString(R.string.permission_allow_tip),
                            resString(R.string.set),
                            resString(R.string.cancel),
                    )
                }
                .request(requestCallback)
    }


    /**
     * This runs the same dialog flow as requestSingle, but its labels and settings message are
     * literals, so editing the string resources does not change this path.
     */
    private fun requestPermission(permissionBuilder: PermissionBuilder, message: String, requestCallback: RequestCallback) {
        permissionBuilder
                .explainReasonBeforeRequest()
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                            deniedList,
                            message,
                            "同意",
                            "取消",
                    )
                }
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(
                            deniedList,
                            "您需要手动在设置中允许以下必要的权限 ",
                            "设置",
                            "取消",
                    )
                }
                .request(requestCallback)
    }


    /**
     * Returns a fresh mutable list so getGoPermissions can append to it. Background location is
     * added only when requested and only on API 29 (Q) or later, so on API 28 the result stays
     * FINE and COARSE.
     */
    fun getLocationPermissions(includeBackGround: Boolean = false): MutableList<String> {
        val list = mutableListOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        )
        if (includeBackGround && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //后台定位权限
            list.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
        return list
    }


    /**
     * With includeBackGround on API 29 or later, a user who granted only foreground location gets
     * false.
     */
    fun checkLocationPermissions(context: Context, includeBackGround: Boolean = false) =
            checkPermissions(context, getLocationPermissions(includeBackGround))

    fun getStoragePermissions(): MutableList<String> {
        // From API 33 (TIRAMISU), image access is requested through READ_MEDIA_IMAGES, while older
        // versions use the two external-storage permissions.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mutableListOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            mutableListOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * On API 33 this yields FINE, COARSE, BACKGROUND, READ_MEDIA_IMAGES and POST_NOTIFICATIONS; on
     * API 28 it yields FINE, COARSE, READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE.
     */
    fun getGoPermissions(): MutableList<String> {
        val goPermissions = getLocationPermissions(true)
        goPermissions.addAll(getStoragePermissions())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            goPermissions.add(Manifest.permission.POST_NOTIFICATIONS)
        }
        return goPermissions
    }


    /**
     * API 31 and later take BLUETOOTH_SCAN and BLUETOOTH_CONNECT, and older versions take the
     * legacy pair. Location is appended from API 23, so API 33 gives four entries.
     */
    fun getBluetoothPermission(): List<String> {
        val permissions: MutableList<String> = ArrayList()
        if (Build.VERSION.SDK_INT >= 31) { //Android 12加入了新的权限Manifest.permission.BLUETOOTH_SCAN,BLUETOOTH_CONNECT

            permissions.add(Manifest.permission.BLUETOOTH_SCAN)
            permissions.add(Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            permissions.add(Manifest.permission.BLUETOOTH)
            permissions.add(Manifest.permission.BLUETOOTH_ADMIN)
        }
        if (Build.VERSION.SDK_INT >= 23) {
            //android 6.0以上开启权限
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        return permissions
    }



    /**
     * Returns camera plus the storage set for the API level: two entries from API 33, three below
     * it.
     */
    fun getTakePhotoPermission(): List<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            listOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    fun getMediaPermission(): List<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }


    /**
     * SDK_INT > R means API 31 or later, which adds BLUETOOTH_CONNECT, while earlier versions get
     * both location permissions instead. That gives eight entries on newer versions and nine on
     * older ones.
     */
    fun getRongCloudPermission(): MutableList<String> {
        val permissions: MutableList<String> = mutableListOf()
        permissions.add(Manifest.permission.BLUETOOTH)
        permissions.add(Manifest.permission.BLUETOOTH_ADMIN)

        permissions.add(Manifest.permission.RECORD_AUDIO)
        permissions.add(Manifest.permission.MODIFY_AUDIO_SETTINGS)
        permissions.add(Manifest.permission.READ_PHONE_STATE)
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {  // Android 12 要用这个
            permissions.add(Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        return permissions
    }


    /**
     * Returns false at the first permission not granted, and because forEach is inline, that
     * return leaves this function. An empty list returns true.
     */
    fun checkPermissions(context: Context, permissions: List<String>): Boolean {
        permissions.forEach { permission ->
            if (!checkPermissions(context, permission)) {
                return false
            }
        }
        return true
    }

    fun checkPermissions(context: Context, permission: String) =
            PermissionX.isGranted(context, permission)


    /**
     * This only builds the intent, so the caller must start it. It targets this app's details page
     * through a package URI of the activity's package name. If that throws, the stack trace is
     * printed and the all-applications settings intent is returned.
     */
    fun goSettingIntent(activity: FragmentActivity): Intent {
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", activity.packageName, null)
            intent.data = uri
            return intent
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS)
    }


}
