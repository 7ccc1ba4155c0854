// Stand-in for the Umeng share SDK (not served by any registry); written from this project's call sites.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Builds one share. No platform app exists here, so every share ends as on a phone without the
 * target app: onStart, then onError with error code 2008 (app not installed).
 */
public class ShareAction {
    public static final int ERROR_NOT_INSTALLED = 2008;

    private final Activity mActivity;
    private UMWeb mMedia;
    private SHARE_MEDIA mPlatform;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction withMedia(UMWeb media) {
        mMedia = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void share() {
        if (mListener == null) {
            return;
        }
        mListener.onStart(mPlatform);
        mListener.onError(mPlatform, notInstalled(mPlatform));
    }

    static Throwable notInstalled(SHARE_MEDIA platform) {
        return new Throwable("error " + ERROR_NOT_INSTALLED + ": " + platform + " app is not installed");
    }
}
