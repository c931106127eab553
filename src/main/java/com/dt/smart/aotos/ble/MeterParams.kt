package com.dt.smart.aotos.ble

class MeterParams {
    /**
     * Values are stored untyped, and a missing key makes each getter return its own default.
     */
    private val paramsMap: HashMap<PARAMS, Any> = HashMap()

    fun clear() {
        // After clearing, every getter falls back to its default until new values are put.
        paramsMap.clear()
    }

    fun put(params: PARAMS, data: Any) {
        paramsMap[params] = data
    }

    fun putAll(params: HashMap<PARAMS, Any>) {
        // Keys present in both maps take the incoming value; all other entries stay.
        paramsMap.putAll(params)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getParam(params: PARAMS, default: T): T {
        // The cast is unchecked, so a value stored under a different type than T fails only where
        // the result is used.
        return paramsMap[params] as T? ?: default
    }


    /**
     * 电池百分比
     */
    fun getBattery(): Int {
        // -1 means no battery reading yet, so it cannot be confused with 0%.
        return getParam(PARAMS.BATTERY_PERCENT, -1).toInt()
    }

    /**
     * km/mile  true km
     */
    fun isKm(): Boolean {
        // With no UNIT stored, this reports km.
        return getParam(PARAMS.UNIT, 0).toInt() == 0
    }

    /**
     * true 车锁了
     */
    fun isLocked(): Boolean {
        return getParam(PARAMS.LOCK, 0).toInt() == 1
    }

    /**
     * 车灯打开
     */
    fun getHeadLamp(): Boolean {
        return getParam(PARAMS.HEAD_LAMP, 0).toInt() == 1
    }

    /**
     * 档位
     */
    fun getGear(): Int {
        return getParam(PARAMS.GEAR, 0).toInt()
    }

    /**
     * 启动模式 0 一般模式 1 经济模式 2运动模式
     */
    fun getLaunchMode(): Int {
        // Reads the same BOOT_MODE key as getBootMode.
        return getParam(PARAMS.BOOT_MODE, 0).toInt()
    }

    /**
     * 能量回收
     */
    fun getEnergyRecovery(): Int {
        return getParam(PARAMS.ENERGY_RECOVERY, 0).toInt()
    }

    /**
     * 下电锁车 0：0分选项，1：10分选项，2：1分选项, 3：3分选项, 4：5分选项, 5：15分选项
     */
    fun getAutoLockOfPowerOff(): Int {
        // Returns the option index, not minutes; for example, 1 means the 10-minute option.
        return getParam(PARAMS.AUTO_LOCK_OF_POWER_OFF, 0).toInt()
    }

    /**
     * true就是开启 0关闭 1打开
     */
    fun getMoodLight(): Boolean {
        return getParam(PARAMS.MOOD_LIGHT, 0).toInt() == 1
    }

    /**
     * 灯光模式 0x00:自适应， 0x01:常亮, 0x02:爆闪
     */
    fun getLightMode(): Int {
        return getParam(PARAMS.LIGHT_MODE, 0).toInt()
    }

    /**
     * 灯光颜色 0x00:蓝光， 0x01:绿光, 0x02:黄光, 0x03:红光
     */
    fun getLightColor(): Int {
        return getParam(PARAMS.LIGHT_COLOR, 0).toInt()
    }

    /**
     * 总骑行里程 单位m
     */
    fun getTotalRideDistance(): Int {
        return getParam(PARAMS.TOTAL_RIDE_DISTANCE, 0).toInt()
    }

    /**
     * 总骑行时间 单位 秒
     */
    fun getTotalRideTime(): Int {
        return getParam(PARAMS.TOTAL_RIDE_TIME, 0).toInt()
    }

    /**
     * 行程里程 单位 米
     */
    fun getTripMileage(): Int {
        return getParam(PARAMS.TRIP_MILEAGE, 0).toInt()
    }

    /**
     * 行程时间 单位 秒
     */
    fun getTripTime(): Int {
        return getParam(PARAMS.TRIP_TIME, 0).toInt()
    }

    /**
     * 行程平均速度 单位 m/h
     */
    fun getAvgSpeed(): Int {
        return getParam(PARAMS.AVG_SPEED, 0).toInt()
    }

    /**
     * 实时速度 单位km/h
     */
    fun getRealTimeSpeed(): Int {
        return getParam(PARAMS.REALTIME_SPEED, 0).toInt()
    }

    /**
     * 剩余可骑行里程 单位是km/mile
     */
    fun getRemainMileage(): Int {
        return getParam(PARAMS.REMAIN_DISTANCE, 0).toInt()
    }

    /**
     * 背光 单位 %
     */
    fun getBackgroundLight(): Int {
        return getParam(PARAMS.BACKGROUND_LIGHT, 0).toInt()
    }

    /**
     * 启动模式 0 一键启动 1 电控锁启动
     */
    fun getBootMode(): Boolean {
        // True for 0, which is one-key start, and also true when nothing is stored.
        return getParam(PARAMS.BOOT_MODE,0).toInt()==0
    }

    /**
     * 自动关机时间 0 不自动关机 1 1分钟 2 2分钟 3 5分钟
     */
    fun getAutoPowerOff(): Int {
        return getParam(PARAMS.AUTO_POWER_OFF_TIME, 0).toInt()
    }

    /**
     * 巡航 0 关闭, 1 40km, 2 30km, 3 20km
     */
    fun getCruiseMode(): Boolean {
        // Any nonzero mode (1, 2 or 3) gives true; 0 gives false.
        return getParam(PARAMS.CRUISE_MODE,0).toInt()!=0
    }

    /**
     * 限速值 0/1/2/3档(单位:km)
     */
    fun getLimitSpeed1(): Int {
        return getParam(PARAMS.LIMIT_SPEED_1, 0).toInt()
    }

    /**
     * 限速值 0/1/2/3档(单位:km)
     */
    fun getLimitSpeed2(): Int {
        return getParam(PARAMS.LIMIT_SPEED_2, 0).toInt()
    }

    /**
     * 限速值 0/1/2/3档(单位:km)
     */
    fun getLimitSpeed3(): Int {
        return getParam(PARAMS.LIMIT_SPEED_3, 0).toInt()
    }

    /**
     * Ins版本号
     */
    fun getFirmwareVersion(): FirmwareVersion? {
        // Null until a firmware version has been stored.
        return getParam(PARAMS.FIRMWARE_VERSION, null)
    }

    /**
     *  后锁状态  0：取消语音查找 1：开启语音查找 2：设置密码 3：取消密码
     */
    fun getBleFindCar():Boolean{
        // Only status 1, voice find on, gives true.
        return getParam(PARAMS.BLE_FIND_CAR_STATUS,0).toInt()==1
    }

    /**
     * 防侧滑 0：关闭 1：开启
     */
    fun getTcsMode():Boolean{
        return getParam(PARAMS.TCS_MODE,0).toInt()==1
    }

    /**
     * 自适应灯光状态 0：关闭 1：开启
     */
    fun getAutoLightMode():Boolean{
        return getParam(PARAMS.AUTO_LIGHT_MODE,0).toInt()==1
    }

    override fun toString(): String {
        return "MeterParams(paramsMap=$paramsMap)"
    }

}
