// Stand-in for the Umeng share SDK's ShareAction (not available): keeps the text and media to share.
package com.umeng.socialize

import android.app.Activity

class ShareAction(val activity: Activity) {
    var text: String? = null
    var media: Any? = null

    fun withMedia(m: Any?) = apply { media = m }
    fun withText(t: String?) = apply { text = t }
}
