/*
 * Turns any Throwable from a network call into an ApiException with a code in the 1000s and a
 * display message. Each failure is logged first, and an existing ApiException is passed through
 * unchanged. isNetWorkException then tells callers whether a code lies in the range this object
 * produces.
 */
package com.jalrofen.lib_common.net.exception

import android.net.ParseException

import com.jalrofen.lib_common.extensions.loge

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLHandshakeException

import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException

import retrofit2.HttpException

object ExceptionHandle {

    private const val BAD_NETWORK = 1000
    private const val PARSE_ERROR = 1001//解析数据失败
    private const val CONNECT_ERROR = 1002//网络问题
    private const val HTTP_ERROR = 1003//HTTP错误
    private const val SSL_ERROR = 1005//证书出错
    private const val TIMEOUT_ERROR = 1006//连接超时




    fun handle(t: Throwable): ApiException{
        t.message?.loge()

        return when (t) {
            is ApiException -> {
                t
            }
            is HttpException -> {
                // Listed HTTP statuses get their own message, and any other status, such as 400,
                // gets the generic one. Every branch shares HTTP_ERROR 1003.
                val message = when (t.code()) {
                    401 -> "访问权限异常401"
                    403 -> "拒绝访问异常403"
                    404 -> "服务器异常404"
                    408 -> "接口超时408"
                    500 -> "请求异常500"
                    502 -> "请求异常502"
                    503 -> "网络异常503"
                    504 -> "网络超时504"
                    else -> "网络错误"
                }
                ApiException(HTTP_ERROR, message,t)
            }
            is JSONException, is ParseException -> {
                ApiException(PARSE_ERROR, "解析错误$PARSE_ERROR",t)
            }
            is ConnectException -> {
                ApiException(CONNECT_ERROR, "服务器连接失败" + CONNECT_ERROR,t)
            }
            is SSLHandshakeException -> {
                ApiException(SSL_ERROR, "证书验证失败" + SSL_ERROR,t)
            }
            is ConnectTimeoutException
            , is UnknownHostException
            , is SocketTimeoutException
            -> {
                ApiException(TIMEOUT_ERROR, "服务器连接超时" + TIMEOUT_ERROR,t)
            }

            else -> {

                // Fallback puts the code before the original message, so a message of "reset"
                // gives "1000reset ", and a null message gives "1000null ".
                ApiException(BAD_NETWORK, "$BAD_NETWORK${t.message} ",t)
            }
        }
    }

    //是否是网络异常
    fun isNetWorkException(errorCode: Int): Boolean {
        // True for 1000 through 2000 inclusive, which covers every code produced above (1000 to
        // 1006).
        return (errorCode >= 1000) && (errorCode < 2001)
    }
}
