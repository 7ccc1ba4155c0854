/*
 * Wraps the Umeng social SDK for sharing web pages and for third-party login, behind one lazily
 * created instance. The context-based shareWithWeb checks the link and fills in a default
 * thumbnail, title and description. It then passes a UMWeb to the overload, which starts a
 * ShareAction from the current foreground activity. Every share callback dismisses the optional
 * progress dialog, and most of them also report the outcome as a toast. UmenLogin reuses the
 * single UMShareConfig held by the instance for each login.
 */
package com.ralveno.ringshow.manager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.ralveno.common.util.LogUtil;
import com.ralveno.ringshow.utils.ActivityCollection;
import com.ralveno.ringshow.utils.UIUtils;

public class UmenManager {

    private static UmenManager instance;
    /**
     * Created once in the constructor and changed again by every UmenLogin call, so all logins
     * share the same settings object.
     */
    UMShareConfig config;

    private UmenManager() {
        config = new UMShareConfig();
    }

    public static UmenManager getInstance() {
        // The null check runs both outside and inside the lock. Once the instance exists, callers
        // skip synchronization, and a thread that waited on the lock does not build a second
        // instance.
        if (instance == null) {
            synchronized (UmenManager.class) {
                if (instance == null) {
                    instance = new UmenManager();
                }
            }
        }
        return instance;
    }

    /**
     * 分享网页
     *
     * @param context  上下文
     * @param shareUrl 分享链接
     * @param title    分享标题
     * @param content  分享内容
     * @param imageUrl 图标地址
     */
    public void shareWithWeb(Context context, String shareUrl, String title, String content, String imageUrl, String url, SHARE_MEDIA share_media, final String rewardPageId, final ProgressDialog dialog) {
        LogUtil.e("=====>shareWithWeb shareUrl=" + shareUrl + " title=" + title + " desc=" + content + " Imagurl=" + imageUrl);
        // A null or empty link stops the share before any SDK call. The dialog is closed here
        // because no callback will ever fire to close it.
        if (TextUtils.isEmpty(shareUrl)) {
            UIUtils.showToast("分享失败");
            if (dialog != null) {
                dialog.dismiss();
            }
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = "https://m.app-host.example/app/ringing.vrbt.icon.png";
        }
        UMImage umImage = new UMImage(context, imageUrl);
        // SCALE sets how the SDK compresses the thumbnail before sending it.
        umImage.compressStyle = UMImage.CompressStyle.SCALE;
        UMWeb web = new UMWeb(shareUrl);
        web.setThumb(umImage);
        // Empty title or description falls back to fixed placeholder text, so the SDK always gets
        // non-empty values.
        if (TextUtils.isEmpty(title)) {
            title = "分享标题";
        }
        web.setTitle(title);
        if (TextUtils.isEmpty(content)) {
            content = "分享内容";
        }
        web.setDescription(content);
        shareWithWeb(web, url, share_media, rewardPageId, dialog);
    }

    /**
     * 分享网页
     */
    public void shareWithWeb(final UMWeb web, final String url, final SHARE_MEDIA share_media, final String rewardPageId, final ProgressDialog dialog) {
        // The share is anchored to the activity ActivityCollection reports as current, not to the
        // context given to the first overload.
        new ShareAction(ActivityCollection.getInstance().getCurrentActivity())
                .withMedia(web)
                .setPlatform(share_media)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        LogUtil.e("==shareWithWeb onStart==");
                        // The dialog is dismissed as soon as the share UI starts, and again in
                        // each later callback; dismissing it twice is harmless here.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        LogUtil.e("==shareWithWeb onResult==");
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        UIUtils.showToast("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        LogUtil.e("==shareWithWeb onError==" + throwable);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // Only a message containing "2008" produces the not-installed toast. A
                        // non-null error with any other message, or with no message, shows no
                        // toast. A null throwable shows the generic failure toast.
                        if (throwable != null) {
                            String msg = throwable.getMessage();
                            if (msg != null) {
                                if (msg.contains("2008")) {
                                    UIUtils.showToast("应用程序未安装");
                                }
                            }
                        } else {
                            UIUtils.showToast("分享失败");
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        LogUtil.e("==shareWithWeb onCancel==");
                    }

                }).share();

    }

    /**
     * 第三方登录
     */
    public void UmenLogin(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        // This sets the shared config before it is attached, so the login request fetches user
        // info with authorization.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI shareApi = UMShareAPI.get(activity);
        shareApi.setShareConfig(config);
        shareApi.getPlatformInfo(activity, platform, listener);
    }

    /**
     * WEIXIN_CIRCLE, WEIXIN, QQ and SINA map to their own labels; every other platform yields an
     * empty string.
     */
    private String getShareTypeString(SHARE_MEDIA log_type) {
        String type;
        switch (log_type) {
            case WEIXIN_CIRCLE:
                type = "WeiXinTimeLine";
                break;
            case WEIXIN:
                type = "WeiXinSession";
                break;
            case QQ:
                type = "Tencent";
                break;
            case SINA:
                type = "Weibo";
                break;
            default:
                type = "";
                break;
        }
        return type;
    }

}
