// Stand-in for the outside framework com.blue.frame (not available): sharing through Android's ACTION_SEND chooser.
package com.blue.frame.umeng

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.umeng.socialize.ShareAction
import com.umeng.socialize.media.UMWeb

enum class Platform { WECHAT, CIRCLE, QQ, QZONE }

object UmengShare {
    interface OnShareListener {
        fun onSucceed(platform: Platform?)
        fun onStart(platform: Platform?) {}
        fun onCancel(platform: Platform?) {}
        fun onError(platform: Platform?, t: Throwable?) {}
    }
}

object UmengClient {
    /** Hands the action's link (web title + url) or text to the system chooser; reports start and success. */
    @JvmStatic
    fun share(context: Context, platform: Platform, action: ShareAction, listener: UmengShare.OnShareListener?) {
        listener?.onStart(platform)
        val media = action.media
        val text = if (media is UMWeb) listOfNotNull(media.title, media.url).joinToString("\n") else action.text
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(send, null).apply { if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        listener?.onSucceed(platform)
    }

    @JvmStatic
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {}
}
