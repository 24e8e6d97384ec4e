// Stand-in for GSYVideoPlayer's GSYVideoManager (not available): keeps the player that plays now.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    static StandardGSYVideoPlayer current;

    /** Makes player the one that plays, releasing the previous one. */
    public static void setCurrent(StandardGSYVideoPlayer player) {
        if (current != player) releaseAllVideos();
        current = player;
    }

    public static void releaseAllVideos() {
        if (current != null) current.release();
        current = null;
    }

    public static void onPause() {
        if (current != null) current.onVideoPause();
    }
}
