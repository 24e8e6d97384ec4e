package com.calritix.educate.mvp.constant

import com.bumptech.glide.request.RequestOptions
import com.calritix.educate.R
import com.calritix.educate.http.HttpService

object AppConstant {
    fun getHttpService(): HttpService = httpService

    /** Round avatar with the launcher icon while loading and on error. */
    val defaultHeaderOption: RequestOptions by lazy {
        RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).circleCrop()
    }
}
