/*
 * Holds app-wide session state as LiveData: the token, the current user, the selected car and the
 * signed-in user's car list. A change to curUser posts its id to userId, and switchMap turns that
 * id into a Room query for that user's cars. Token changes drive login. setUser and setDevice post
 * only when the new value differs from the current one. modifyUser and modifyDevice edit a copy,
 * then hand it to those setters.
 */
package com.dt.smart.aotos.const_

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.jalrofen.lib_common.event.AppEventBus
import com.jalrofen.lib_common.extensions.launchCatch
import com.jalrofen.lib_common.extensions.logd
import com.jalrofen.lib_common.extensions.runIO
import com.jalrofen.lib_common.lifecycler.StoreLiveData
import com.jalrofen.lib_common.router.routeNavigationBySingleTop
import com.dt.smart.aotos.ble.core.BleCore
import com.dt.smart.aotos.event.Event
import com.dt.smart.aotos.net.entity.CarDevice
import com.dt.smart.aotos.net.entity.LoginRequest
import com.dt.smart.aotos.net.entity.RealTimeTripData
import com.dt.smart.aotos.net.entity.User
import com.dt.smart.aotos.persistence.Preference
import com.dt.smart.aotos.persistence.room.db.RoomManager
import com.dt.smart.aotos.utils.LanguageUtils
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.GlobalScope
import kotlin.jvm.JvmStatic

object Global {

    const val API_ENCRYPT = false

    var agreePrivacy by Preference(SpConst.KEY_APP_PRIVACY, false)
    var loginUser by Preference(SpConst.KEY_LOGIN_USER, LoginRequest())
    fun isZh() = LanguageUtils.isZhText()
    /**
     * Private mirror of the token. setToken writes to Hawk and posts here, so observers of login
     * re-evaluate.
     */
    private var token: StoreLiveData<String> = StoreLiveData(SpConst.KEY_TOKEN, "")
    //车辆单位  0:公制  1:英制
    val carUnit = StoreLiveData(SpConst.KEY_CAR_UNIT, 0)


    /**
     * This observer stays registered for the object's lifetime. It posts only when the id actually
     * changes, so editing other user fields does not re-run the car query.
     */
    val curUser = StoreLiveData<User?>(SpConst.KEY_USER, null).apply {
        observeForever {
            logd("用户变更 $it")
            if (it?.id != userId.value) {
                logd("用户id变更 $it")
                userId.postValue(it?.id)
            }
        }
    }


    @JvmStatic
    val curCar = MutableLiveData<CarDevice?>()

    //是否有本地登录
    val login = token.map {
        logd("token变更 ${getToken()}")
        !getToken().isNullOrEmpty()
    }

    private val userId = MutableLiveData<String?>()

    /**
     * Each userId change swaps in that user's Room query. A null id is queried as an empty string.
     */
    val carsLiveData = userId.switchMap {
        logd("用户变更-> $it，关联新用户车辆列表", "global")
        RoomManager.carDeviceDao.queryAllCarByUser(it ?: "")
    }

    /**
     * Returns 0 while carsLiveData holds no value, for example before anything observes it.
     */
    val carCount: Int
        get() = carsLiveData.value?.size ?: 0

    fun isLogin() = !getToken().isNullOrEmpty()


    /**
     * Returns a copy, so callers mutating it do not change curUser.value in place. modifyUser
     * relies on this.
     */
    val user: User?
        get() = curUser.value?.copy()
    val device: CarDevice?
        get() = curCar.value


    /**
     * Returns false for a null or empty id, even when the current user is the User(id = "") that
     * setUser(null) leaves behind.
     */
    fun isSelf(userId: String?): Boolean {
        return user?.id == userId && !userId.isNullOrEmpty()
    }


    /**
     * 之后操作用户实体类，调用此方法，会自动将缓存中的user改变
     */
    fun modifyUser(block: User.() -> Unit) {
        // Does nothing when there is no current user.
        user?.run {
            block()
            setUser(this)
        }
    }

    fun setUser(user: User? = null) {
        if (this.user == user) {
            logd("用户信息相同，不做处理")
            return
        }
        // Null is replaced by a User with an empty id rather than posted as null.
        curUser.postValue(if (user == null) User(id = "") else user)
    }

    fun modifyDevice(block: CarDevice.() -> Unit) {
        // The device getter returns the live object, so this copies it before mutating. The copy
        // is then posted and written to Room.
        device?.copy()?.run {
            block()
            setDevice(this)
            RoomManager.carDeviceDao.updateCar(this)
        }
    }

    fun setDevice(device: CarDevice? = null) {
        if (this.device == device) {
            logd("设备信息相同，不做处理")
            return
        }
        curCar.postValue(device)

    }

    /**
     * A null or empty list leaves the stored cars untouched. Otherwise all rows for the user are
     * replaced. Cars already stored keep their old selectTime. New cars get distinct, decreasing
     * times: three new cars at t=1000 get 1000, 999 and 998.
     */
    fun updateCarList(userId: String?, carList: List<CarDevice>?) {
        val carListOld = RoomManager.carDeviceDao.queryCarByUser(userId ?: "")
        if (carList?.isNotEmpty() == true) {
            RoomManager.carDeviceDao.deleteCarByUserId(userId ?: "")
            var time = System.currentTimeMillis()
            carList.forEach {
                it.userId = userId ?: ""
                it.selectTime = carListOld.firstOrNull { carOld -> carOld.id == it.id }?.selectTime
                    ?: time
                time--
            }
            RoomManager.carDeviceDao
                .addBatchCar(carList)
        }
    }


    @JvmStatic
    fun getCar() = curCar.value

    /**
     * 是否是公制单位
     */
    fun isKm() = carUnit.value != 1


    //实时骑行数据
    fun getRealTimeTripData() =
        Hawk.get<RealTimeTripData>(SpConst.KEY_REAL_TIME_TRIP + "-" + getCar()?.id, null)

    fun saveRealTimeTripData(realTimeTripData: RealTimeTripData) {
        Hawk.put(SpConst.KEY_REAL_TIME_TRIP + "-" + getCar()?.id, realTimeTripData)
    }


    fun clearUserData() {
        // Runs on GlobalScope, so it outlives the caller. Cars are deleted by the current user id
        // before the user is reset.
        GlobalScope.launchCatch {
            runIO {
                RoomManager.carDeviceDao.deleteCarByUserId(user?.id ?: "")
                setUser(null)
                Global.setToken(null)
            }
        }
    }

    fun clearUserDataToMain() {
        // clearUserData is asynchronous, so the navigation and LoginOutEvent may be issued before
        // the token and user are cleared.
        clearUserData()
        BleCore.release()
        routeNavigationBySingleTop("/app/main")
        AppEventBus.event(Event.LoginOutEvent)
    }

    fun getToken(): String? {
        return Hawk.get<String?>(SpConst.KEY_TOKEN, "")
    }

    fun setToken(token: String?) {
        Hawk.put(SpConst.KEY_TOKEN, token)
        // The LiveData receives "" for a null token, keeping login's map input non-null.
        this.token.postValue(token ?: "")
    }


}
