// Stand-in for the outside framework com.blue.frame (not available): Retrofit set-up and the login-needed event.
package com.blue.frame.retrofit

import android.content.Context
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitManager {
    /** The system property `api.url` (ending in "/"), when set, replaces [baseUrl]. */
    @JvmStatic
    fun getRetrofitApi(context: Context, baseUrl: String, interceptor: Interceptor): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("api.url") ?: baseUrl)
        .client(OkHttpClient.Builder().addInterceptor(interceptor).build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
}

/** Posted on EventBus when a reply says the login is missing or expired. */
class RespBreakBean
