/*
 * OkHttp interceptor that reads the token from SpUserModel on each request, so a token that is set
 * or cleared later applies to the next call without rebuilding the client.
 */
package com.calritix.educate.http

import android.content.Context
import com.calritix.educate.mvp.model.sp.SpUserModel
import okhttp3.Interceptor
import okhttp3.Response

/** Sends the stored login token as header "token" with every request once logged in. */
class CustomCookiesInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = SpUserModel.getToken()
        val request = chain.request()
        // An empty token sends the request unchanged; header() replaces an existing "token" header
        // rather than adding a second one.
        return chain.proceed(if (token.isEmpty()) request else request.newBuilder().header("token", token).build())
    }
}
