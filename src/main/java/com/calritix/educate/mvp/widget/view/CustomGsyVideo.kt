/*
 * The app's video player view. It adds only the code constructor and the attrs constructor that
 * layout inflation uses; all playback behaviour comes from StandardGSYVideoPlayer.
 */
package com.calritix.educate.mvp.widget.view

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/** The app's video player view (item_main_video's gsy_video). */
class CustomGsyVideo : StandardGSYVideoPlayer {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
