/*
 * Exception carrying a numeric error code and a display message, which either wraps a given cause
 * or builds a cause from the message text.
 */
package com.jalrofen.lib_common.net.exception

//自定义异常
open class ApiException : Exception
{
    var errorCode: Int

    //错误信息
    var errorMessage: String

    constructor(code: Int, errorMsg: String, t: Throwable) : super(t) {
        errorCode = code
        errorMessage = errorMsg
    }

    constructor(code: Int, errorMsg: String) : super(Throwable(errorMsg)) {
        errorCode = code
        errorMessage = errorMsg
    }
}
