/*
 * Sets up request logging at BASIC level through the HttpLoggingProxy base class and decides for
 * each request whether it is logged.
 */
package com.dt.smart.aotos.net.interceptor

import com.jalrofen.lib_common.net.interceptor.HttpLoggingProxy
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Invocation

class RetrofitLoggingProxy : HttpLoggingProxy(HttpLoggingInterceptor().apply {
    /**
     * BASIC logs request and response lines only, without headers or bodies.
     */
    level = HttpLoggingInterceptor.Level.BASIC
}) {

    fun <T : Annotation> Request.getMethodAnnotation(annotationClass: Class<T>): T? {
        // Retrofit tags the requests it builds with an Invocation, so requests built elsewhere
        // have no tag and get null here.
        val tag = this.tag(Invocation::class.java) ?: return null
        return tag.method().getAnnotation(annotationClass)
    }

    fun <T : Annotation> Request.containMethodAnnotation(annotationClass: Class<T>): Boolean {
        return getMethodAnnotation(annotationClass) != null
    }

    // Returns true for every request, whatever annotations its Retrofit method has.
    override fun needToLog(request: Request): Boolean {
        return true
    }
}
