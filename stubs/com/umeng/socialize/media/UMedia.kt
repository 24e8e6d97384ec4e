// Stand-in for the Umeng share SDK's media classes (not available): plain holders of what is shared.
package com.umeng.socialize.media

import android.content.Context

class UMImage(val context: Context?, val resId: Int)

class UMWeb(val url: String?) {
    var title: String? = null
    var description: String? = null
    private var thumb: UMImage? = null

    fun setThumb(image: UMImage) { thumb = image }
    fun getThumb() = thumb
}

class UMusic
class UMVideo
class UMEmoji
class UMMin
class UMQQMini
