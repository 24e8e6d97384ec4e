/*
 * Holds the single Retrofit HttpService shared by all models, built lazily with the token
 * interceptor, plus a shared Glide option for round avatars. Every model reaches the network
 * through getHttpService, so all requests go through one client and one interceptor.
 */
package com.calritix.educate.mvp.constant

import com.blue.frame.base.BaseApplication
import com.blue.frame.retrofit.RetrofitManager
import com.bumptech.glide.request.RequestOptions
import com.calritix.educate.R
import com.calritix.educate.http.CustomCookiesInterceptor
import com.calritix.educate.http.HttpService

/**
 * Built on first access, with synchronized lazy init. The application must already exist then.
 */
val httpService: HttpService by lazy {
    // The trailing slash is required by Retrofit.
    RetrofitManager.getRetrofitApi(
        BaseApplication.getApplication(),
        "https://api.app-service.example/",
        CustomCookiesInterceptor(BaseApplication.getApplication())
    ).create(
        HttpService::class.java
    )
}

object AppConstant {
    /**
     * Plain accessor for the top-level lazy property, which keeps call sites uniform and usable
     * from Java.
     */
    fun getHttpService(): HttpService = httpService

    /** Round avatar with the launcher icon while loading and on error. */
    val defaultHeaderOption: RequestOptions by lazy {
        // Built on first use and then reused by every avatar load.
        RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).circleCrop()
    }
}
