/*
 * Holds fixed app settings, each a getter returning a constant, so the values never change at
 * runtime.
 */
package com.calritix.educate.mvp

object AppConfig {
    val versionCode: Int
        get() = 10
    val versionName: String
        get() = "1.0"
    val packageName: String
        get() = "com.calritix.educate"
    val isDebug: Boolean
        get() = false
    val hostUrl: String
        get() = "https://api.app-service.example/"
    val isLogEnable: Boolean
        get() = false
}
