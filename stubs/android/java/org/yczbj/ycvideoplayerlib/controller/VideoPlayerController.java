// Stand-in for YCVideoPlayer (not served by any registry); written from this project's call sites.
package org.yczbj.ycvideoplayerlib.controller;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

/**
 * Layer over the video: the cover image until the first play, a loading spinner while preparing,
 * and an optional centre play icon while not playing. A tap goes to the click listener in list
 * mode, else it toggles play and pause itself.
 */
public class VideoPlayerController extends FrameLayout implements View.OnClickListener {

    public interface OnClickVideoPlayListener {
        void onClick();
    }

    private final ImageView mCover;
    private final ImageView mCenterPlay;
    private final ProgressBar mLoading;
    private VideoPlayer mVideoPlayer;
    private boolean mLoop;
    private boolean mShowCenterPlayer;
    private boolean mListViewPlay;
    private OnClickVideoPlayListener mListener;

    public VideoPlayerController(Context context) {
        super(context);
        mCover = new ImageView(context);
        mCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mCover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mLoading = new ProgressBar(context);
        mLoading.setVisibility(GONE);
        addView(mLoading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mCenterPlay = new ImageView(context);
        mCenterPlay.setVisibility(GONE);
        addView(mCenterPlay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(this);
    }

    /** The cover image shown until the video plays. */
    public ImageView imageView() {
        return mCover;
    }

    public void setLoop(boolean loop) {
        mLoop = loop;
        if (mVideoPlayer != null) {
            mVideoPlayer.setLooping(loop);
        }
    }

    public boolean isLoop() {
        return mLoop;
    }

    public void setCenterPlayer(boolean show, int resId) {
        mShowCenterPlayer = show;
        mCenterPlay.setImageResource(resId);
        onPlayStateChanged(mVideoPlayer == null ? VideoPlayer.STATE_IDLE : mVideoPlayer.getState());
    }

    public void setOnListViewPlay(boolean listViewPlay) {
        mListViewPlay = listViewPlay;
    }

    public void setOnClickVideoPlayListtener(OnClickVideoPlayListener listener) {
        mListener = listener;
    }

    /** Called by VideoPlayer.setController. */
    public void setVideoPlayer(VideoPlayer videoPlayer) {
        mVideoPlayer = videoPlayer;
    }

    /** Called by the player on every state change. */
    public void onPlayStateChanged(int state) {
        boolean playing = state == VideoPlayer.STATE_PLAYING;
        boolean paused = state == VideoPlayer.STATE_PAUSED;
        mCover.setVisibility(playing || paused ? GONE : VISIBLE);
        boolean waiting = state == VideoPlayer.STATE_PREPARING && mVideoPlayer != null && mVideoPlayer.isPlaying();
        mLoading.setVisibility(waiting ? VISIBLE : GONE);
        mCenterPlay.setVisibility(mShowCenterPlayer && !playing && !waiting ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        if (mListViewPlay && mListener != null) {
            mListener.onClick();
        } else if (mVideoPlayer != null) {
            if (mVideoPlayer.isPlaying()) {
                mVideoPlayer.pause();
            } else {
                mVideoPlayer.restart();
            }
        }
    }
}
