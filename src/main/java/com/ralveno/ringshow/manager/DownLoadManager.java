/*
 * Downloads a video over HTTP into a given directory as <ringName>.mp4, mirroring the request
 * lifecycle onto an optional LoadingDialog and reporting the outcome to an optional
 * OnDownListener. The singleton is created lazily on the first getInstance call and keeps no
 * state, so each download call is independent of the others.
 */
package com.ralveno.ringshow.manager;

import com.ralveno.common.okhttp.OkHttpUtils;
import com.ralveno.common.okhttp.callback.FileCallBack;
import com.ralveno.ringshow.dialog.LoadingDialog;
import com.ralveno.ringshow.interfaces.OnDownListener;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;

/**
 * @description 下载管理类
 */
public class DownLoadManager {

    private static DownLoadManager instance;

    public static DownLoadManager getInstance() {
        // Lazy creation with a second null check inside the class lock, so concurrent first calls
        // build only one instance.
        if (instance == null) {
            synchronized (DownLoadManager.class) {
                if (instance == null) {
                    instance = new DownLoadManager();
                }
            }
        }
        return instance;
    }

    private DownLoadManager() {

    }

    /**
     * 下载视频
     */
    public void downLoadVideo(String videoUrl, String fileSavePath, String ringName, LoadingDialog progressDialog, OnDownListener downloadListener) {
        OkHttpUtils
                .get()
                .url(videoUrl)
                .build()
                .execute(new FileCallBack(fileSavePath, ringName + ".mp4") {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        if (progressDialog != null) {
                            // Scaling by 100 treats progress as a fraction and truncates to a
                            // whole percent, e.g. 0.456 becomes "45".
                            progressDialog.setProgress(String.valueOf((int) (progress * 100)));
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (downloadListener != null) {
                            // Only the exception message is passed on, and it may be null; the
                            // listener gets no file path in this case.
                            downloadListener.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        if (downloadListener != null) {
                            downloadListener.onComplete(response.getAbsolutePath(), ringName + ".mp4");
                        }
                    }
                });
    }

}
