/*
 * Builds Retrofit service proxies through a small DSL. create runs the caller's block, which can
 * store one OkHttpClient.Builder customization and one Retrofit.Builder customization.
 * createService later applies these on top of the defaults. Calling okClient or retrofit again
 * replaces the block stored earlier, and each createService call builds a new OkHttpClient and a
 * new Retrofit.
 */
package com.jalrofen.lib_common.net.api

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit

class RetrofitDsl {

    companion object {
        fun create(dsl: RetrofitDsl.() -> Unit): RetrofitDsl {
            val retrofitDsl = RetrofitDsl()
            dsl(retrofitDsl)
            return retrofitDsl
        }
    }

    /**
     * Empty default blocks let createService work even when the DSL configured nothing.
     */
    private var dslOkBuilder: (OkHttpClient.Builder.() -> Unit) = {}
    private var dslRetrofitBuilder: (Retrofit.Builder.() -> Unit) = {}

    /**
     * 定义网络 自定义 相关OkHttpClient的配置
     * 如OkHttpClient.Builder().sslSocketFactory().addInterceptor 代码块
     *
     * @receiver
     */
    fun okClient(okClientBuilder: OkHttpClient.Builder.() -> Unit) {
        dslOkBuilder = okClientBuilder
    }

    /**
     * 定义网络 Retrofit相关 的配置
     * 如 Retrofit.Builder().addConverterFactory 代码块
     *
     * @receiver
     */
    fun retrofit(retrofitBuilder: Retrofit.Builder.() -> Unit) {
        dslRetrofitBuilder = retrofitBuilder
    }

    /**
     * 创建 OkHttpClient.Builder 的实例
     * 注意 只是返回实例，没有调用build() 构建
     * 此处初始化了默认配置
     *
     * @return OkHttpClient.Builder
     */
    private fun createOkClientBuilder(): OkHttpClient.Builder = OkHttpClient().newBuilder().apply {
        // The defaults are a 10 second connect timeout, 30 second read and write timeouts, and
        // retries on connection failure.
        val connectTimeout = 10L
        val readTimeout = 30L
        val writeTimeout = 30L

        connectTimeout(connectTimeout, TimeUnit.SECONDS)
        readTimeout(readTimeout, TimeUnit.SECONDS)
        writeTimeout(writeTimeout, TimeUnit.SECONDS)
        retryOnConnectionFailure(true)
    }

    /**
     * 创建 Service 网络服务 的实例
     * 所有配置在这里进行统一的配置 并且 build
     */
    fun <S> createService(baseUrl: String, service: Class<S>): S {
        // The user block runs after the defaults, so it can override any of them.
        val okBuilder = createOkClientBuilder().also(dslOkBuilder)

        // The OkHttpClient is built before the Retrofit block runs, so OkHttp changes must go
        // through okClient. The Retrofit block can still replace baseUrl or client.
        val retrofitBuilder = Retrofit.Builder().apply {
            baseUrl(baseUrl)
            client(okBuilder.build())
        }.also(dslRetrofitBuilder)

        return retrofitBuilder.build().create(service)
    }
}
