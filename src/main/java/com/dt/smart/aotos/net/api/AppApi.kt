/*
 * Declares the app's backend REST endpoints as a Retrofit service interface and builds the one
 * shared implementation. The companion's lazy instance runs create() on first access. create()
 * configures an OkHttp client with persistent cookies, a disk cache and two interceptors, adds a
 * converter factory, and binds the interface to BuildConfig.BASE_URL. Every endpoint is a suspend
 * function returning NetworkResponse, so callers must invoke it from a coroutine, and paged lists
 * come back wrapped in PageResponse.
 */
package com.dt.smart.aotos.net.api

import com.jalrofen.lib_common.extensions.logd
import com.jalrofen.lib_common.net.api.RetrofitDsl
import com.jalrofen.lib_common.net.converter.acenton.MotorConverterFactory
import com.jalrofen.lib_common.net.entity.NetworkResponse
import com.jalrofen.lib_common.net.entity.PageResponse

import com.dt.smart.aotos.App
import com.dt.smart.aotos.BuildConfig
import com.dt.smart.aotos.net.entity.BikeCoverResult
import com.dt.smart.aotos.net.entity.BikeErrorCode
import com.dt.smart.aotos.net.entity.BikeException
import com.dt.smart.aotos.net.entity.BikeInstruction
import com.dt.smart.aotos.net.entity.BikeModelResult
import com.dt.smart.aotos.net.entity.BikeVersionResult
import com.dt.smart.aotos.net.entity.BoundBikeRequest
import com.dt.smart.aotos.net.entity.CaptchaImageResult
import com.dt.smart.aotos.net.entity.CarDevice
import com.dt.smart.aotos.net.entity.CreateFeedBackRequest
import com.dt.smart.aotos.net.entity.DeleteAccountRequest
import com.dt.smart.aotos.net.entity.Faq
import com.dt.smart.aotos.net.entity.FeedBack
import com.dt.smart.aotos.net.entity.FeedBackConversation
import com.dt.smart.aotos.net.entity.FeedBackReply
import com.dt.smart.aotos.net.entity.FeedBackReplyRequest
import com.dt.smart.aotos.net.entity.HistoryRecord
import com.dt.smart.aotos.net.entity.LoginRequest
import com.dt.smart.aotos.net.entity.LoginResult
import com.dt.smart.aotos.net.entity.MedalData
import com.dt.smart.aotos.net.entity.ModelConf
import com.dt.smart.aotos.net.entity.ModifyBikeRequest
import com.dt.smart.aotos.net.entity.ModifyPwdByPhoneRequest
import com.dt.smart.aotos.net.entity.ModifyPwdRequest
import com.dt.smart.aotos.net.entity.ModifyUserRequest
import com.dt.smart.aotos.net.entity.NoTrackPeriod
import com.dt.smart.aotos.net.entity.NoTrackResult
import com.dt.smart.aotos.net.entity.RankResult
import com.dt.smart.aotos.net.entity.RealTimeTripData
import com.dt.smart.aotos.net.entity.RegisterRequest
import com.dt.smart.aotos.net.entity.SendSMSRequest
import com.dt.smart.aotos.net.entity.SystemMessage
import com.dt.smart.aotos.net.entity.SystemNew
import com.dt.smart.aotos.net.entity.UploadBikeErrorRequest
import com.dt.smart.aotos.net.entity.UploadResult
import com.dt.smart.aotos.net.entity.User
import com.dt.smart.aotos.net.entity.VerifyPhoneRequest
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.dt.smart.aotos.net.interceptor.HeadInterceptor
import com.dt.smart.aotos.net.interceptor.RetrofitLoggingProxy
import okhttp3.Cache
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import java.io.File

interface AppApi {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so even concurrent first reads call create() only
         * once and then share the result.
         */
        @JvmStatic
        val instance: AppApi by lazy { create() }

        /**
         * The cookie persistor and the cache directory both read App.appCxt, so the first access
         * to instance has to come after that context is available.
         */
        private fun create(): AppApi {
            return RetrofitDsl.create {
                // This block configures the single OkHttp client that every endpoint below shares.
                okClient {
                    logd("config okClient ", "Api")
                    // SetCookieCache keeps cookies in memory and SharedPrefsCookiePersistor writes
                    // them to SharedPreferences, so cookies set by a response are resent on later
                    // calls and survive an app restart.
                    cookieJar(PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(App.appCxt)))
                    // Cached responses live in an okCache folder under the app's cache directory,
                    // which the system may clear when storage runs low.
                    val cacheFile = File(App.appCxt.cacheDir, "okCache")
                    // The size limit is in bytes: 1024 * 1024 * 10 = 10,485,760, that is 10 MiB.
                    // The L suffix keeps the arithmetic in Long, and OkHttp evicts older entries
                    // beyond this limit.
                    val cache = Cache(cacheFile, 1024 * 1024 * 10L)
                    cache(cache)
                    // As an application interceptor it runs once per call, including calls that
                    // are answered from the cache.
                    addInterceptor(HeadInterceptor())
                    // A network interceptor runs only for requests that actually reach the
                    // network, once per hop. It therefore never sees cache hits, but it does see
                    // each redirect or retry.
                    addNetworkInterceptor(RetrofitLoggingProxy())
                }
                // Retrofit handles raw RequestBody itself. All other @Body types and every
                // NetworkResponse result go through the factory added here, which is the only one.
                retrofit {
                    logd("config retrofit ", "Api")
                    addConverterFactory(MotorConverterFactory.create())
                }
            }.createService(BuildConfig.BASE_URL, AppApi::class.java)
        }
    }

    //登录==================================================================

    @POST("user/login")
    suspend fun login(@Body request: LoginRequest): NetworkResponse<LoginResult>


    /**
     * Sends a SendSMSRequest body, and the call resolves to a String payload inside
     * NetworkResponse.
     */
    @POST("user/sms/send")
    suspend fun sendSMS(@Body request: SendSMSRequest): NetworkResponse<String>

    /**
     * Takes no parameters, but the cookie jar configured above still attaches any stored cookies
     * to the request.
     */
    @GET("captchaImage")
    suspend fun captchaImage(): NetworkResponse<CaptchaImageResult>
    //注册==================================================================

    @POST("user/send-register-email")
    suspend fun registerByEmail(@Body request: RegisterRequest): NetworkResponse<String>

    /**
     * Email and phone registration use the same RegisterRequest type but post to different paths.
     */
    @POST("user/mobile/register")
    suspend fun registerByPhone(@Body request: RegisterRequest): NetworkResponse<String>


    /**
     * Posts a VerifyPhoneRequest, and the result carries only a String payload.
     */
    @POST("user/verify/mobile")
    suspend fun verifyPhone(@Body request: VerifyPhoneRequest): NetworkResponse<String>

    /**
     * Account deletion goes to the user/logout path with a DeleteAccountRequest body, so match
     * server routes by path rather than by method name.
     */
    @POST("user/logout")
    suspend fun deleteAccount(@Body request: DeleteAccountRequest): NetworkResponse<String>

    /**
     * The GET and PUT versions of user share a name and are told apart by parameter type. Calling
     * user() with no arguments sends version=1, because Kotlin fills in the default before
     * Retrofit builds the query.
     */
    @GET("user")
    suspend fun user(
        @Query("version") version: Int = 1
    ): NetworkResponse<User>


    ///修改用户资料
    @PUT("user")
    suspend fun user(
        @Body request: ModifyUserRequest
    ): NetworkResponse<String>

    //修改密码
    @PUT("user/password/old")
    suspend fun modifyUserPwd(
        @Body request: ModifyPwdRequest
    ): NetworkResponse<String>

    //忘记密码(邮箱)
    @GET("user/send-forget-password-email/{email}")
    suspend fun forgetPwdByEmail(
        @Path("email") email: String
    ): NetworkResponse<String>

    /**
     * The phone-based reset uses PUT with a request body, whereas the email variant above puts the
     * address in the path of a GET.
     */
    @PUT("user/password/mobile")
    suspend fun modifyPwdByPhone(
        @Body request: ModifyPwdByPhoneRequest
    ): NetworkResponse<String>

    @Streaming
    @POST("oss/batch-upload")
    suspend fun upload(@Body requestBody: RequestBody): NetworkResponse<List<UploadResult>>

    /**
     * Fetches the current hot message. clearHotMsg below clears one by sending both its id and its
     * type as GET query parameters.
     */
    @GET("msg/hot")
    suspend fun fetchMsgHot(): NetworkResponse<SystemMessage>

    @GET("msg/hot/clear")
    suspend fun clearHotMsg(
        @Query("id") id: String,
        @Query("type") type: String
    ): NetworkResponse<String>

    /**
     * p and l are passed through unchanged as query parameters, and the page comes back wrapped in
     * PageResponse.
     */
    @GET("msg/list")
    suspend fun getSystemNew(
        @Query("p") p: Int,
        @Query("l") l: Int
    ): NetworkResponse<PageResponse<SystemNew>>

    /**
     * Deletes a single message by id using HTTP DELETE, while clearing all messages uses the GET
     * below.
     */
    @DELETE("msg/{id}")
    suspend fun deleteSystemNew(
        @Path("id") id: String
    ): NetworkResponse<String>

    @GET("msg/clear")
    suspend fun clearSystemNew(): NetworkResponse<String>

    /**
     * The payload type is String?, so a successful response may carry no data and callers must
     * handle null.
     */
    @POST("feedback")
    suspend fun createFeedBack(@Body body: CreateFeedBackRequest): NetworkResponse<String?>

    /**
     * Uses the same p and l paging query parameters as the other list calls.
     */
    @GET("feedback/list")
    suspend fun getFeedBackList(
        @Query("p") p: Int,
        @Query("l") l: Int
    ): NetworkResponse<PageResponse<FeedBack>>

    /**
     * The id is substituted into the path, and Retrofit URL-encodes it.
     */
    @GET("feedback/{id}")
    suspend fun getFeedBack(
        @Path("id") id: String
    ): NetworkResponse<FeedBackConversation>

    /**
     * The reply payload is nullable, so a successful response may carry no FeedBackReply.
     */
    @POST("feedback/msg")
    suspend fun sendFeedBackReply(
        @Body request: FeedBackReplyRequest
    ): NetworkResponse<FeedBackReply?>

    /**
     * Reads bike/list and returns the results as pages of BikeException.
     */
    @GET("bike/list")
    suspend fun getBikeException(
        @Query("p") p: Int,
        @Query("l") l: Int
    ): NetworkResponse<PageResponse<BikeException>>


    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * segment of BASE_URL. For example, with a base path of api/ the request goes to
     * /model/<code>, not to api/model/<code>.
     */
    @GET("/model/{code}")
    suspend fun getBikePhotoByCode(
        @Path("code") code: String
    ): NetworkResponse<BikeCoverResult?>

    /**
     * Both model strings are sent as query parameters, and the version payload may be null.
     */
    @GET("sys/version")
    suspend fun requestNewVersion(
        @Query("computerModel") computerModel: String,
        @Query("bikeModel") bikeModel: String
    ): NetworkResponse<BikeVersionResult?>

    /**
     * Deletes by id in the path, and the payload may be null.
     */
    @DELETE("bike/exception/del/{id}")
    suspend fun deleteBikeException(@Path("id") id: String): NetworkResponse<String?>

    /**
     * modelId and language are sent as query parameters, and the instruction payload may be null.
     */
    @GET("model/instruction")
    suspend fun getInstruction(
        @Query("modelId") modelId: String,
        @Query("language") language: String
    ): NetworkResponse<BikeInstruction?>

    //FQA
    @GET("fqa/list")
    suspend fun getFaqList(
        @Query("p") p: Int,
        @Query("l") l: Int
    ): NetworkResponse<PageResponse<Faq>>

    //获取车型参数
    @GET("bike/model/info/list")
    suspend fun getBikeModelList(
    ): NetworkResponse<List<BikeModelResult?>>

    //绑定车辆
    @POST("bike/bluetooth/bind")
    suspend fun boundBike(
        @Body body: BoundBikeRequest
    ): NetworkResponse<String?>

    //绑定车辆列表
    @GET("bike/user/list")
    suspend fun carList(
    ): NetworkResponse<List<CarDevice>?>

    //根据code获取车辆名称
    @GET("bike/car/name")
    suspend fun getBikeName(
        @Query("ble") ble: String?
    ): NetworkResponse<String?>

    //解绑车辆
    @DELETE("bike/bind/{id}")
    suspend fun unBindBike(
        @Path("id") id: String?
    ): NetworkResponse<String?>

    //上传骑行数据
    @POST("bike/track/not")
    suspend fun upLoadHistoryTrip(
        @Body historyTrips: @JvmSuppressWildcards List<List<HistoryRecord>>
    ): NetworkResponse<Boolean?>

    //查询最近骑行
    @GET("bike/track/not")
    suspend fun getNoTrackRecord(
        @Query("date") date: String,
        @Query("p") p: Int,
        @Query("l") l: Int
    ): NetworkResponse<PageResponse<NoTrackResult?>?>

    //查询骑行数据
    @GET("bike/track/not/detail")
    suspend fun getNoTrackDetail(
        @Query("date") date: Long
    ): NetworkResponse<List<NoTrackPeriod?>?>

    //每日距离骑行
    @GET("bike/track/not/recent")
    suspend fun getNoTrackOfWeek(
        @Query("timeMillis") timeMillis: Long
    ): NetworkResponse<List<NoTrackResult?>?>

    //修改绑定车辆信息
    @POST("bike/info")
    suspend fun modifyBikeInfo(
        @Body request: ModifyBikeRequest
    ): NetworkResponse<String?>


    ///排行榜
    @GET("bike/rank")
    suspend fun getRideRank(
        @Query("p") p: Int,
        @Query("l") l: Int,
        @Query("sort") sort: Int,
        @Query("date") date: String,
        @Query("diffNum") diffNum: Int
    ): NetworkResponse<RankResult?>


    ///奖章数据
    @GET("bike/track/not/data")
    suspend fun getMedal(): NetworkResponse<MedalData?>


    /**
     * Uploads and reads use the same RealTimeTripData type, so a posted record has the same shape
     * as what getBikeRealTimeData returns.
     */
    @POST("bike/real/time")
    suspend fun uploadRealTimeData(@Body bikeTrackBody: RealTimeTripData): NetworkResponse<String?>

    @GET("bike/real/time/{bikeId}")
    suspend fun getBikeRealTimeData(@Path("bikeId") bikeId: String?): NetworkResponse<RealTimeTripData?>

    /**
     * Unlike most calls around it, this one returns a non-null list type rather than a nullable
     * payload.
     */
    @GET("model/conf")
    suspend fun getModelConf(@Query("modelId") modelId: String): NetworkResponse<List<ModelConf>>

    /**
     * Shares the bike/exception path with reportBikeError below: this GET looks up an error by
     * code and modelId, while the POST reports one.
     */
    @GET("bike/exception")
    suspend fun getBikeErrorCode(@Query("code") code: String, @Query("modelId")modelId: String):NetworkResponse<BikeErrorCode>

    /**
     * Posts an UploadBikeErrorRequest body, and the payload may be null.
     */
    @POST("bike/exception")
    suspend fun reportBikeError(@Body request: UploadBikeErrorRequest): NetworkResponse<String?>
}
