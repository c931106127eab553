/*
 * Runs the app's process-wide setup in a fixed order when androidx.startup calls create, and sets
 * hasInit only after every step has returned. Several steps install global singletons: Hawk
 * storage, the Koin container, the default EventBus, TheRouter's routes and the refresh-layout
 * defaults. For that reason create must run once per process and before any screen uses them. An
 * exception from any step leaves hasInit false.
 */
package com.dt.smart.aotos.startup

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.startup.Initializer
import com.dt.smart.aotos.MyEventBusIndex
import com.dt.smart.aotos.ble.core.BleCore
import com.dt.smart.aotos.di.AppModule
import com.dt.smart.aotos.di.ViewModelModuleBlock
import com.dt.smart.aotos.notification.NotificationChannelO
import com.dt.smart.aotos.router.RouterPath
import com.dt.smart.aotos.widget.refresh.CustomerRefreshFooter
import com.dt.smart.aotos.widget.refresh.CustomerRefreshHeader
import com.jalrofen.lib_common.router.LoginRouterInterceptor
import com.orhanobut.hawk.Hawk
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.therouter.TheRouter
import com.therouter.setContext
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem
import com.therouter.router.setRouterInterceptor
import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicBoolean
import org.koin.android.ext.koin.androidContext
import org.greenrobot.eventbus.EventBus
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * The app's startup, initialized through androidx.startup by App.onCreate:
 * preferences, dependency injection with the app's modules, the event bus with its index, routes, Bluetooth,
 * notification channels, the lists' pull-to-refresh header and load-more footer. SplashActivity waits on [hasInit].
 */
class AppInitializer : Initializer<Unit> {

    companion object {
        /**
         * This is atomic because it is written by the thread running create and read by whichever
         * thread polls it.
         */
        val hasInit = AtomicBoolean(false)

        /** Each route path the app navigates to, and the screen it opens. */
        private val routes = mapOf(
            RouterPath.ROUTER_APP_MAIN to "com.dt.smart.aotos.ui.home.HomeActivity",
            RouterPath.ROUTER_APP_H5 to "com.dt.smart.aotos.ui.web.H5Activity",
            RouterPath.ROUTER_APP_PDF to "com.dt.smart.aotos.ui.pdf.PdfAct",
            RouterPath.ROUTER_ABOUT_APP to "com.dt.smart.aotos.ui.about.AboutAppAct",
            RouterPath.ROUTER_FAQ to "com.dt.smart.aotos.ui.me.faq.FaqAct",
            RouterPath.ROUTER_LOGIN_VERIFY to "com.dt.smart.aotos.ui.login.verify.LoginVerifyAct",
            RouterPath.ROUTER_LOGIN_PWD to "com.dt.smart.aotos.ui.login.LoginAct",
            RouterPath.ROUTER_REGISTER to "com.dt.smart.aotos.ui.register.RegisterAct",
            RouterPath.ROUTER_REGISTER_SUCCESS to "com.dt.smart.aotos.ui.register.success.RegisterSuccessAct",
            RouterPath.ROUTER_PASSWORD_FORGET to "com.dt.smart.aotos.ui.login.pwd.ForgetPwdAct",
            RouterPath.ROUTER_PASSWORD_RESET to "com.dt.smart.aotos.ui.login.pwd.reset.PwdResetAct",
            RouterPath.ROUTER_RANK to "com.dt.smart.aotos.ui.record.rank.RankAct",
            RouterPath.ROUTER_RECORD_CHART to "com.dt.smart.aotos.ui.record.chart.RecordChartAct",
            RouterPath.ROUTER_BIKE_BOUND_SEARCH to "com.dt.smart.aotos.ui.bind.search.BleSearchAct",
            RouterPath.ROUTER_BIKE_BOUND_SETTING to "com.dt.smart.aotos.ui.bind.setting.DeviceBoundSettingAct",
            RouterPath.ROUTER_BIKE_MODIFY_NAME to "com.dt.smart.aotos.ui.device.modify.name.ModifyDeviceNameAct",
            RouterPath.ROUTER_BIKE_MODIFY_PHOTO to "com.dt.smart.aotos.ui.device.modify.photo.ModifyDevicePhotoAct",
            RouterPath.ROUTER_BIKE_SETTING to "com.dt.smart.aotos.ui.device.setting.DeviceSettingAct",
            RouterPath.ROUTER_BIKE_ALERT to "com.dt.smart.aotos.ui.device.alert.DeviceAlertAct",
            RouterPath.ROUTER_BIKE_JOYSTICK to "com.dt.smart.aotos.ui.device.joystick.JoystickAct",
            RouterPath.ROUTER_BIKE_BATTERY to "com.dt.smart.aotos.ui.device.battery.BatteryInfoAct",
            RouterPath.ROUTER_BIKE_UPGRADE to "com.dt.smart.aotos.ui.device.upgrade.UpgradeAct",
            RouterPath.ROUTER_ME_MEDAL to "com.dt.smart.aotos.ui.me.medal.MedalActivity",
            RouterPath.ROUTER_BIKE_NEAR to "com.dt.smart.aotos.ui.device.near.NearUnlockAct",
            RouterPath.ROUTER_ME_FEEDBACK_LIST to "com.dt.smart.aotos.ui.me.feedback.FeedBackAct",
            RouterPath.ROUTER_ME_FEEDBACK_CONVERSATION to "com.dt.smart.aotos.ui.me.feedback.conversation.FeedBackConversationAct",
            RouterPath.ROUTER_ME_FEEDBACK_APPLY to "com.dt.smart.aotos.ui.me.feedback.create.CreateFeedBackAct",
            RouterPath.ROUTER_ME_USER to "com.dt.smart.aotos.ui.me.user.UserAct",
            RouterPath.ROUTER_ME_USER_INFO to "com.dt.smart.aotos.ui.me.user.info.UserInfoAct",
            RouterPath.ROUTER_ME_USER_PWD to "com.dt.smart.aotos.ui.me.user.pwd.ModifyUserPwdAct",
        )

        /** The screens with a generated `__TheRouter__Autowired` injector, which TheRouter finds in the dex on a phone. */
        private val autowired = listOf(
            "com.dt.smart.aotos.ui.me.user.info.UserInfoAct",
            "com.dt.smart.aotos.ui.me.feedback.conversation.FeedBackConversationAct",
            "com.dt.smart.aotos.ui.record.chart.RecordChartAct",
            "com.dt.smart.aotos.ui.bind.setting.DeviceBoundSettingAct",
            "com.dt.smart.aotos.ui.login.pwd.reset.PwdResetAct",
        )
    }

    override fun create(context: Context) {
        // Hawk must be built before any Hawk.get or Hawk.put call in the process.
        Hawk.init(context).build()
        // startKoin throws if a Koin application is already running, so a second call to create
        // would fail here.
        startKoin {
            androidContext(context)
            // The ViewModel declarations are wrapped into their own module and appended to the app
            // modules, so both sets load into one container.
            modules(AppModule.appModule + module(moduleDeclaration = ViewModelModuleBlock))
        }
        // installDefaultEventBus throws if the default bus already exists, so nothing may call
        // EventBus.getDefault before this line. The generated index lets subscriber methods be
        // found without scanning classes.
        EventBus.builder().addIndex(MyEventBusIndex()).installDefaultEventBus()
        setContext(context) // what TheRouter's own provider does where the manifests are merged
        TheRouter.init(context)
        // Each path is registered once with its activity class name. Because mapOf keeps only the
        // last value for a repeated key, two path constants with equal values would leave a single
        // route.
        routes.forEach { (path, className) -> addRouteItem(RouteItem(path, className, "", "")) }
        setRouterInterceptor(LoginRouterInterceptor())
        @Suppress("UNCHECKED_CAST") // TheRouter.inject reads this index; its getter is internal to the library
        val index = Class.forName("com.therouter.inject.DebugOnlyKt").getMethod("getAutowiredIndex")
            .invoke(null) as MutableMap<Class<*>, Method>
        // For UserInfoAct, the key is the UserInfoAct class and the value is
        // autowiredInject(Object) from UserInfoAct__TheRouter__Autowired. A missing class or
        // method throws and stops create before hasInit is set.
        autowired.forEach {
            index[Class.forName(it)] = Class.forName(it + "__TheRouter__Autowired").getMethod("autowiredInject", Any::class.java)
        }
        // The cast needs the context to be the Application itself; any other Context fails with
        // ClassCastException.
        BleCore.init(context as Application)
        // These creators are static defaults, so only SmartRefreshLayout instances built after
        // this line get the custom header and footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { cxt, _ -> CustomerRefreshHeader(cxt) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { cxt, _ -> CustomerRefreshFooter(cxt) }
        // Creating a channel whose id already exists updates it instead of adding another, so
        // repeating this on each launch keeps one channel per id.
        context.getSystemService(NotificationManager::class.java)
            .createNotificationChannels(NotificationChannelO.getNotificationChannel())
        // This is set last, so a reader that sees true can rely on every earlier step having
        // completed.
        hasInit.set(true)
    }

    /**
     * An empty list means androidx.startup need not run any other Initializer before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
