// Stand-in for the Umeng/WeChat callback activity (not available): the WeChat sign-in service is not rebuilt, so it just closes.
package com.umeng.socialize.weixin.view

import android.app.Activity
import android.os.Bundle

open class WXCallbackActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Umeng's handles WeChat's reply before closing.
        finish()
    }
}
