/*
 * Singleton that wraps one OSS client built from STS temporary credentials and moves files between
 * the default bucket and local storage. initOSS must run before any download or upload, because
 * each of them calls through mOss. A download goes to the shared io executor and reads the whole
 * object into memory. It then writes the object under the FileManager source path and reports
 * progress, completion or error to an OnDownListener. An upload builds a PutObjectRequest under a
 * random key, shows or dismisses an optional Dialog, and reports the key through
 * OSSCompleteCallback or an RxJava Observable.
 */
package com.ralveno.ringshow.service;

import android.app.Dialog;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ralveno.common.api.HostSetting;
import com.ralveno.base.concurrency.Executors;
import com.ralveno.common.util.SPUtils;
import com.ralveno.ringshow.interfaces.OSSCompleteCallback;
import com.ralveno.ringshow.interfaces.OnDownListener;
import com.ralveno.ringshow.manager.FileManager;
import com.ralveno.ringshow.utils.DataUtils;
import com.ralveno.common.util.LogUtil;
import com.ralveno.ringshow.utils.UIUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class OssService {
    /**
     * Set only by initOSS and null until then, so initOSS has to run before anything reaches
     * asyncGetObject or asyncPutObject.
     */
    private OSS mOss;
    // oss默认桶名称
    private String mBucket = "video-ring";

    /**
     * Created on first use by getInstance and shared by every caller after that.
     */
    private static OssService ossService;


    /**
     * The outer null check skips the lock once the instance exists. The inner check, made under
     * the lock, keeps two threads that both saw null from each creating an instance.
     */
    public static OssService getInstance() {

        if (ossService == null) {
            synchronized (OssService.class) {
                if (ossService == null) {
                    ossService = new OssService();
                }
            }
        }
        return ossService;
    }

    /**
     * Each call replaces mOss with a new client, so calling it again with fresh STS values changes
     * the credentials used by later requests.
     */
    public void initOSS(String accesskeyId, String accesskeySecret, String securityToken) {
        // 使用STS临时凭证初始化OSSClient
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accesskeyId, accesskeySecret, securityToken);
        // The endpoint string passes through HostSetting.url, so the host actually used is
        // whatever that mapping returns.
        mOss = new OSSClient(UIUtils.getContext(), HostSetting.url("https://oss-cn-hangzhou.aliyuncs.com"), credentialProvider);
    }

    public OSS getOss() {
        return mOss;
    }

    /**
     * Builds the upload request but does not send it. CRC64 is enabled so the transfer gets an
     * integrity check. When isBack is true, a server callback is added whose body is
     * "uid=<uid>&pic=<objectKey>", with uid read from SPUtils when the request is built. For
     * example, uid "42" and key "a.jpg" give "uid=42&pic=a.jpg".
     */
    public PutObjectRequest asyncPutConfig(String objectKey, String uploadFilePath, boolean isBack) {

        PutObjectRequest put = new PutObjectRequest(mBucket, objectKey, uploadFilePath);

        put.setCRC64(OSSRequest.CRC64Config.YES);
        if (isBack) {
            // 设置上传完成后的服务端回调参数
            put.setCallbackParam(new HashMap<String, String>() {
                {
                    String uid = SPUtils.getStringValue("uid");
                    put("callbackUrl", HostSetting.url("http://callback.example/video/ossCallBack"));
                    put("callbackBody", "uid=" + uid + "&pic=" + objectKey);//需要在body中填好自定义参数
                }
            });
        }
        return put;
    }

    /**
     * Accepts fileName only if base + fileName, after canonicalization resolves ".." and links,
     * still lies inside the directory part of the source path. Appending "x" and taking its parent
     * yields that directory part whether or not base ends in a separator. For example, base
     * "/data/src/" with "../etc/a" resolves to "/data/etc/a". That path lacks the "/data/src/"
     * prefix, so the result is false.
     */
    private static boolean isInSourcePath(String fileName) {
        String base = FileManager.getInstance().getSourcePath();
        try {
            File parent = new File(base + "x").getParentFile();
            // When base has no directory part, the current directory is used as the base
            // directory.
            String baseDir = (parent != null ? parent : new File(".")).getCanonicalPath();
            String target = new File(base + fileName).getCanonicalPath();
            // A trailing separator is forced so that a sibling such as "/data/src2/a" does not
            // pass the prefix test for "/data/src".
            return target.startsWith(baseDir.endsWith(File.separator) ? baseDir : baseDir + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The path check runs first. If the name is rejected, the method logs and returns without
     * calling the listener, so the caller receives neither completion nor error. Listener calls
     * come from the OSS completion callback, not from the thread that called starDownSource.
     */
    private void asyncGetMaterial(String objectKey, final String fileName, final OnDownListener onDownListener) {
        if (!isInSourcePath(fileName)) {
            LogUtil.e("gbf", "invalid fileName " + fileName);
            return;
        }
        GetObjectRequest get = new GetObjectRequest(mBucket, objectKey);

        LogUtil.e("gbf", "objectKey" + objectKey);
        mOss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                // 请求成功
                long contentLength = result.getContentLength();  //获取实体信息的长度
                int totalLength = (int) contentLength;   //转换为 int 型
                int offset = 0;
                // The whole body is buffered in one array sized from the reported length. A
                // negative length gives an empty array and skips the loop, and the check after the
                // loop then turns that into an error.
                byte[] bytes = new byte[Math.max(totalLength, 0)];
                // read may return fewer bytes than asked, so this loops until offset reaches the
                // length. Progress is offset / length; for example, 512 of 2048 bytes gives 0.25.
                // An early end or a read exception stops it, and the download then fails.
                while (offset < contentLength) {
                    try {
                        int num = result.getObjectContent().read(bytes, offset, totalLength - offset);
                        if (num < 0) break;
                        offset += num;
                        float progerss = offset * 1.0f / contentLength;
                        if (onDownListener != null) {

                            // The third argument to inProgress is always 0 here.
                            onDownListener.inProgress(progerss, contentLength, 0);
                        }
                    } catch (Exception e) {
                        OSSLog.logInfo(e.toString());
                        break;
                    }

                }
                try {
                    // The stream is closed before the completeness check, so it is released on
                    // both paths. A short read or an unknown length then throws, reaching onError
                    // before the output file is opened.
                    result.getObjectContent().close();
                    if (contentLength < 0 || offset < contentLength) throw new IOException("incomplete " + offset + "/" + contentLength);
                    //创建文件的输出流
                    try (FileOutputStream output = new FileOutputStream(FileManager.getInstance().getSourcePath() + fileName)) {
                        output.write(bytes);  //将字节流数组写入文件
                    }  //关闭文件输出流
                    if (onDownListener != null) {
                        // The listener gets the full local path and the bare file name;
                        // SourceDownService unzips from that path.
                        onDownListener.onComplete(FileManager.getInstance().getSourcePath() + fileName, fileName);
                    }
                } catch (Exception e) {
                    OSSLog.logInfo(e.toString());
                    if (onDownListener != null) {
                        onDownListener.onError(e.toString());
                    }
                }


            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                LogUtil.e("gbf", "error" + (clientException != null ? clientException.getMessage() : serviceException));
                if (onDownListener != null) {
                    onDownListener.onError(clientException != null ? clientException.getMessage() : String.valueOf(serviceException));
                }
            }
        });
    }

    /**
     * Moves the path check and request setup onto the io executor, so this method returns at once.
     */
    public void starDownSource(final String objectKey, final String fileName, final OnDownListener onDownListener) {
        Executors.ioExecutor().execute(new Runnable() {
            @Override
            public void run() {
                asyncGetMaterial(objectKey, fileName, onDownListener);
            }
        });
    }

    public void shutdown() {
        // Shuts down the shared io executor that starDownSource and the four-argument uploadVideo
        // also submit work to.
        Executors.ioExecutor().shutdown();
    }

    /**
     * The dialog is shown on the UI thread while the upload is queued on the io executor. The
     * three-argument overload dismisses the dialog on both success and failure.
     */
    public void uploadVideo(final String videoPth, final String fileName, final OSSCompleteCallback completeCallback, final Dialog loadingDialog) {

        Executors.executeOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
            }
        });
        Executors.ioExecutor().execute(new Runnable() {
            @Override
            public void run() {
                uploadVideo(videoPth, completeCallback, loadingDialog);
            }
        });
    }

    /**
     * Nothing is uploaded until subscription, and each subscription uploads again under a new
     * random key. On success the Observable emits the object key and then completes. On failure it
     * emits the client exception if present, otherwise the service exception, and dismisses the
     * dialog.
     */
    public Observable<Object> uploadImage(final String imagePath, final Dialog loadingDialog) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                // The key is a fixed prefix plus 12 characters from DataUtils.getCharAndNumr; the
                // image goes up without a server callback.
                final String image = "app/source/video/android/" + DataUtils.getCharAndNumr(12) + ".jpg";
                PutObjectRequest imagePut = asyncPutConfig(image, imagePath, false);
                getOss().asyncPutObject(imagePut, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        emitter.onNext(image);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        emitter.onError(clientExcepion != null ? clientExcepion : serviceException);
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });

            }
        });
    }

    /**
     * Builds the request on the calling thread. completeCallback is called on both outcomes
     * without a null check, so it must not be null. Success passes the remote key first and the
     * local path second.
     */
    public void uploadVideo(final String videoPth, final OSSCompleteCallback completeCallback, final Dialog loadingDialog) {
        final String video = "app/source/video/android/" + DataUtils.getCharAndNumr(12) + ".mp4";
        PutObjectRequest videoPut = getInstance().asyncPutConfig(video, videoPth, false);
        getOss().asyncPutObject(videoPut, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                completeCallback.onSuccess(video, videoPth);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                completeCallback.onFailure(clientExcepion != null ? clientExcepion : serviceException);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }
}
