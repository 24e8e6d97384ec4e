// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not available): a FrameLayout around android.widget.VideoView.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * This stub shows only a bare VideoView, with no play button, progress bar or title bar.
 * GSYVideoPlayer's player draws those controls itself.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    protected final VideoView videoView;
    protected String url;
    private boolean looping;

    public StandardGSYVideoPlayer(Context context) { this(context, null); }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setOnPreparedListener(mp -> mp.setLooping(looping));
    }

    /** Keeps the address to play; cacheWithPlay and title are not used. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        return true;
    }

    public boolean isLooping() { return looping; }

    public void setLooping(boolean looping) { this.looping = looping; }

    public void startPlayLogic() {
        GSYVideoManager.setCurrent(this);
        videoView.setVideoURI(Uri.parse(url == null ? "" : url));
        videoView.start();
    }

    public void onVideoPause() { videoView.pause(); }

    public void release() { videoView.stopPlayback(); }
}
