// Stand-in for the SmartToast library's ActivityStack (the library is not served): tracks the
// live and the started activities through Application.ActivityLifecycleCallbacks.
package com.coder.vincent.series.common_lib.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

object ActivityStack : Application.ActivityLifecycleCallbacks {
    /**
     * Created and not yet destroyed, oldest first.
     */
    private val activities = mutableListOf<Activity>()
    /**
     * Started and not yet stopped, most recently started last.
     */
    private val started = mutableListOf<Activity>()
    private var registered = false

    /**
     * Only activities created or started after the first call are tracked.
     */
    fun register(app: Application) {
        if (registered) return
        registered = true
        app.registerActivityLifecycleCallbacks(this)
    }

    fun findCurrentStartedActivity(): Activity? = started.lastOrNull()

    /**
     * The oldest live activity that matches.
     */
    fun find(predicate: (Activity) -> Boolean): Activity? = activities.firstOrNull(predicate)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        started.remove(activity)
        started.add(activity)
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        started.remove(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
        started.remove(activity)
    }
}
