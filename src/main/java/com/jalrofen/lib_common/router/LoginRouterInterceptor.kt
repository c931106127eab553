/*
 * Router interceptor that hands every route on unchanged, so no navigation is blocked or altered.
 */
package com.jalrofen.lib_common.router

import com.therouter.router.RouteItem
import com.therouter.router.interceptor.InterceptorCallback
import com.therouter.router.interceptor.RouterInterceptor

class LoginRouterInterceptor :RouterInterceptor{
    override fun process(routeItem: RouteItem, callback: InterceptorCallback) {
      callback.onContinue(routeItem)
    }
}
