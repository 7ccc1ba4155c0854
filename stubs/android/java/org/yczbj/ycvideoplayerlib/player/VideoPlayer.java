// Stand-in for YCVideoPlayer (not served by any registry); written from this project's call sites.
package org.yczbj.ycvideoplayerlib.player;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.Map;

import org.yczbj.ycvideoplayerlib.controller.VideoPlayerController;
import org.yczbj.ycvideoplayerlib.manager.VideoPlayerManager;

/**
 * Video view on android.media.MediaPlayer drawing into a TextureView, with the controller laid
 * over it and an optional thin progress bar at the bottom.
 */
public class VideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_COMPLETED = 5;

    private static final int PROGRESS_MAX = 1000;
    private static final long PROGRESS_INTERVAL_MS = 500;

    private final FrameLayout mContainer;
    private final TextureView mTextureView;
    private final ProgressBar mProView;
    private VideoPlayerController mController;
    private MediaPlayer mMediaPlayer;
    private Surface mSurface;
    private String mUrl;
    private Map<String, String> mHeaders;
    private int mPlayerType;
    private int mState = STATE_IDLE;
    private boolean mPlayWhenReady;
    private boolean mShowProView;
    private int mVideoWidth;
    private int mVideoHeight;

    private final Runnable mProgressUpdater = new Runnable() {
        @Override
        public void run() {
            if (mState != STATE_PLAYING || mMediaPlayer == null) {
                return;
            }
            int duration = mMediaPlayer.getDuration();
            if (duration > 0) {
                mProView.setProgress((int) ((long) mMediaPlayer.getCurrentPosition() * PROGRESS_MAX / duration));
            }
            postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public VideoPlayer(Context context) {
        this(context, null);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContainer = new FrameLayout(context);
        mContainer.setBackgroundColor(Color.BLACK);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(this);
        mContainer.addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mProView = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProView.setMax(PROGRESS_MAX);
        mProView.setVisibility(GONE);
        int height = (int) (2 * getResources().getDisplayMetrics().density + 0.5f);
        addView(mProView, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
    }

    /** Sets the video to play; a different url drops the one loaded before. */
    public void setUp(String url, Map<String, String> headers) {
        if (mMediaPlayer != null && url != null && !url.equals(mUrl)) {
            release();
        }
        mUrl = url;
        mHeaders = headers;
    }

    public void setController(VideoPlayerController controller) {
        if (mController != null) {
            mContainer.removeView(mController);
        }
        mController = controller;
        controller.setVideoPlayer(this);
        mContainer.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller.onPlayStateChanged(mState);
    }

    /** Shows or hides the playback progress bar along the bottom edge. */
    public void setProView(boolean show) {
        mShowProView = show;
        mProView.setVisibility(show ? VISIBLE : GONE);
    }

    /** Kept for the caller; the platform MediaPlayer is the only engine here. */
    public void setPlayerType(int playerType) {
        // Nothing reads mPlayerType, so the value passed in has no effect on playback here.
        mPlayerType = playerType;
    }

    public void setLooping(boolean looping) {
        if (mMediaPlayer != null && mState != STATE_ERROR) {
            mMediaPlayer.setLooping(looping);
        }
    }

    public int getState() {
        return mState;
    }

    /** True while playing, or while preparing to play. */
    public boolean isPlaying() {
        return mState == STATE_PLAYING || (mState == STATE_PREPARING && mPlayWhenReady);
    }

    /** Plays from the start, or resumes a paused video; already playing does nothing. */
    public void start() {
        if (mState == STATE_PAUSED || mState == STATE_PREPARING) {
            restart();
            return;
        }
        if (mState == STATE_PLAYING) {
            return;
        }
        if (mUrl == null) {
            return;
        }
        VideoPlayerManager.instance().setCurrentVideoPlayer(this);
        openMediaPlayer();
    }

    /** Resumes after pause; after an error or the end it plays again from the start. */
    public void restart() {
        switch (mState) {
            case STATE_PAUSED:
                VideoPlayerManager.instance().setCurrentVideoPlayer(this);
                mMediaPlayer.start();
                setState(STATE_PLAYING);
                break;
            case STATE_PREPARING:
                mPlayWhenReady = true;
                setState(STATE_PREPARING);
                break;
            case STATE_ERROR:
            case STATE_COMPLETED:
                releaseMediaPlayer();
                mState = STATE_IDLE;
                start();
                break;
            case STATE_IDLE:
                start();
                break;
            default:
                break;
        }
    }

    public void pause() {
        if (mState == STATE_PLAYING) {
            mMediaPlayer.pause();
            setState(STATE_PAUSED);
        } else if (mState == STATE_PREPARING) {
            mPlayWhenReady = false;
            setState(STATE_PREPARING);
        }
    }

    /** Stops and frees the media player; the video can be started again later. */
    public void release() {
        releaseMediaPlayer();
        mPlayWhenReady = false;
        setState(STATE_IDLE);
    }

    private void openMediaPlayer() {
        releaseMediaPlayer();
        mPlayWhenReady = true;
        MediaPlayer mediaPlayer = new MediaPlayer();
        mMediaPlayer = mediaPlayer;
        mediaPlayer.setOnPreparedListener(mp -> {
            if (mp != mMediaPlayer) {
                return;
            }
            if (mPlayWhenReady) {
                mp.start();
                setState(STATE_PLAYING);
            } else {
                setState(STATE_PAUSED);
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (mp == mMediaPlayer && !mp.isLooping()) {
                setState(STATE_COMPLETED);
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            if (mp == mMediaPlayer) {
                setState(STATE_ERROR);
            }
            return true;
        });
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            mVideoWidth = width;
            mVideoHeight = height;
            fitTextureView();
        });
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(mUrl), mHeaders);
            mediaPlayer.setLooping(mController != null && mController.isLoop());
            if (mSurface != null) {
                mediaPlayer.setSurface(mSurface);
            }
            setState(STATE_PREPARING);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            setState(STATE_ERROR);
        }
    }

    private void releaseMediaPlayer() {
        removeCallbacks(mProgressUpdater);
        if (mMediaPlayer != null) {
            MediaPlayer mediaPlayer = mMediaPlayer;
            mMediaPlayer = null;
            mediaPlayer.release();
        }
        mProView.setProgress(0);
    }

    private void setState(int state) {
        mState = state;
        removeCallbacks(mProgressUpdater);
        if (state == STATE_PLAYING && mShowProView) {
            post(mProgressUpdater);
        }
        if (mController != null) {
            mController.onPlayStateChanged(state);
        }
    }

    /** Scales the texture to the video's aspect ratio inside this view. */
    private void fitTextureView() {
        int width = mContainer.getWidth();
        int height = mContainer.getHeight();
        if (mVideoWidth <= 0 || mVideoHeight <= 0 || width <= 0 || height <= 0) {
            return;
        }
        LayoutParams lp = (LayoutParams) mTextureView.getLayoutParams();
        if ((long) mVideoWidth * height > (long) width * mVideoHeight) {
            lp.width = width;
            lp.height = (int) ((long) width * mVideoHeight / mVideoWidth);
        } else {
            lp.height = height;
            lp.width = (int) ((long) height * mVideoWidth / mVideoHeight);
        }
        mTextureView.setLayoutParams(lp);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(this::fitTextureView);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A player scrolled out of its list or closed with its screen stops playing.
        release();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(null);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
