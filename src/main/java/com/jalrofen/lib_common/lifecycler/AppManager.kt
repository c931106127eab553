/*
 * Keeps a process-wide list of live FragmentActivity instances, with the most recently added one
 * at the end, so callers can find the current screen or close every screen. Activities have to
 * call putActivity and popActivity themselves to keep the list accurate. The remaining helpers
 * query ActivityManager to check whether the app's process is running or in the foreground, and
 * can bring its task back to the front.
 */
package com.jalrofen.lib_common.lifecycler

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import java.util.LinkedList

/**
 * desc   : Activity 栈管理
 */
@SuppressLint("StaticFieldLeak")
object AppManager {

    //用来存放activity的列表
    val activityList = LinkedList<FragmentActivity>()

    /**
     * 添加activity
     */
    fun putActivity(activity: FragmentActivity) {
        // Adding at the tail is what makes getCurActivity return the newest activity.
        activityList.add(activity)
    }

    /**
     * 移除activity
     */
    fun popActivity(activity: FragmentActivity) {
        // This removes the first equal entry; if the activity is not in the list, nothing happens.
        activityList.remove(activity)
    }

    /**
     * 关闭所有的 activity
     */
    fun exitApp() {
        // finish only asks each activity to close, and killProcess below ends the process without
        // waiting for those requests.
        for (activity in activityList) {
            activity.finish()
        }
        android.os.Process.killProcess(android.os.Process.myPid())
    }

    /**
     * 获取当前Activity
     */
    fun getCurActivity(): FragmentActivity? {
        // LinkedList.last throws NoSuchElementException on an empty list, so this check returns
        // null instead.
        if (activityList.isEmpty()) {
            return null
        }
        return activityList.last
    }

    /**
     * 是否包含指定类型的activity
     */
    inline fun <reified T : AppCompatActivity> AppManager.containActivity(): Boolean {
        // reified T allows an is-check against the type argument; the result is true if any
        // tracked activity is a T.
        return activityList.any {
            it is T
        }
    }

    fun getCurrentTask(
        context: Context,
        packageName: String
    ): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processInfos = am.runningAppProcesses

        // Returns true as soon as a running process name equals packageName exactly.
        for (i in processInfos.indices) {
            val processInfo = processInfos[i]
            if (packageName == processInfo.processName) return true
        }
        return false
    }

    // 判断app是否处于前台状态
    fun isRunningForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcesses = activityManager.runningAppProcesses
        for (appProcess in appProcesses) {
            // Both conditions must hold: the process has foreground importance and its name
            // matches this app's own process name.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                && appProcess.processName == context.getApplicationInfo().processName
            ) {
                return true
            }
        }
        return false
    }

    fun setTopApp(context: Context) {
        // Acts only when the app is not in the foreground, and otherwise does nothing.
        if (!AppManager.isRunningForeground(context)) {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Looks at up to 100 running tasks and moves the first one whose top activity belongs
            // to this package to the front. The !! throws if a task has no topActivity.
            val recentTaskInfos = activityManager.getRunningTasks(100)

            for (taskInfo in recentTaskInfos) {
                if (taskInfo.topActivity!!.packageName == context.getPackageName()) {
                    activityManager.moveTaskToFront(taskInfo.id, 0)
                    return
                }
            }
        }
    }


}
