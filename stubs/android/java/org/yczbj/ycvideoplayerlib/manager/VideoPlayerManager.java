// Stand-in for YCVideoPlayer (not served by any registry); written from this project's call sites.
package org.yczbj.ycvideoplayerlib.manager;

import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

/**
 * Keeps the one player that plays at a time. A player that starts becomes current and the
 * previous one is released.
 */
public class VideoPlayerManager {
    private static VideoPlayerManager sInstance;
    private VideoPlayer mVideoPlayer;
    private boolean mSuspended;

    private VideoPlayerManager() {
    }

    public static synchronized VideoPlayerManager instance() {
        if (sInstance == null) {
            sInstance = new VideoPlayerManager();
        }
        return sInstance;
    }

    public void setCurrentVideoPlayer(VideoPlayer videoPlayer) {
        if (mVideoPlayer != videoPlayer) {
            releaseVideoPlayer();
            mVideoPlayer = videoPlayer;
        }
        mSuspended = false;
    }

    /** Pauses the current player if it plays (or is about to), remembering to resume it. */
    public void suspendVideoPlayer() {
        if (mVideoPlayer != null && mVideoPlayer.isPlaying()) {
            mVideoPlayer.pause();
            mSuspended = true;
        }
    }

    /** Resumes a player that suspendVideoPlayer paused, while it is still on screen. */
    public void resumeVideoPlayer() {
        if (mSuspended && mVideoPlayer != null && mVideoPlayer.isAttachedToWindow()) {
            mVideoPlayer.restart();
        }
        mSuspended = false;
    }

    public void releaseVideoPlayer() {
        if (mVideoPlayer != null) {
            VideoPlayer player = mVideoPlayer;
            mVideoPlayer = null;
            player.release();
        }
        mSuspended = false;
    }
}
