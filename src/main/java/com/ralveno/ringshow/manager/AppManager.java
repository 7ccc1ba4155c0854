/*
 * Holds app-wide constants for the backend, web pages, database file and share links, and starts
 * the background work that restores a session at launch. init(Activity) queues two independent
 * tasks on the io executor. One logs in with the phone saved under "phone" and separately fetches
 * user info with that phone. The other fetches OSS access credentials and hands them to
 * OssService. A successful login stores the user in UserManager and then queues an order-state
 * lookup whose result is stored there too. Every error callback is empty, so a failed request
 * leaves the earlier UserManager and SPUtils values as they were.
 */
package com.ralveno.ringshow.manager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;

import com.ralveno.base.concurrency.Executors;
import com.ralveno.common.UserManager;
import com.ralveno.common.api.HostSetting;
import com.ralveno.common.entity.OrderStateEntity;
import com.ralveno.common.entity.OssAccess;
import com.ralveno.common.entity.ResponseEntity2;
import com.ralveno.common.entity.UserEntity;
import com.ralveno.common.repository.DataRepository;
import com.ralveno.common.util.SPUtils;
import com.ralveno.ringshow.service.OssService;

import io.reactivex.observers.DisposableObserver;

/**
 * 管理类
 */
public class AppManager {

    /**
     * 版本号
     */
    public static final String API_VERSION = "40";

    public static final String TEST_PHONE = "10000000000";
    public static final String TEST_PWD = "0000";

    /**
     * 微信appid
     */
    public static final String WECHAT_APPID = "YOUR_WECHAT_APPID";

    /**
     * 接口请求地址
     */
    public static final String API_URL = HostSetting.url("https://api.vendor.example/ringsetclientv3/phone.htm?");

    /**
     * 帮助中心地址
     */
    public static final String HELP_PAGE_URL = "http://m.vendor.example/m/helps.html";

    /**
     * VIP协议地址
     */
    public static final String VIP_PROTOCOL_URL = "https://m.vendor.example/app/ldvrbt.VIPServiceProtocal.html";

    /**
     * 隐私政策地址
     */
    public static final String PROTOCOL_URL = "https://m.vendor.example/app/ldvrbt.PrivacyPolicy.html";

    /**
     * 彩视数据库名称
     */
    public static final String DatabaseFile = "RingSetting.db3";

    /**
     * Format template with two %s slots, filled in order with the video pid and the type, e.g.
     * String.format(SHARE_VIDEO_URL, pid, type).
     */
    public static final String SHARE_VIDEO_URL = "https://v.vendor.example/appshare/ringcallshare/index.html?videoPid=%s&type=%s";

    /**
     * 初始化APP相关信息
     */
    private static void init(final ProgressDialog dialog, Activity activity) {
        // init(Activity) passes null here, so that entry point shows no dialog.
        if (dialog != null) {
            dialog.show();
        }
        final String phone = SPUtils.getStringValue("phone");
        // Without a saved phone, no login or user-info request is made; init(Activity) still calls
        // initOss afterwards, so credentials are fetched either way.
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        Executors.ioExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Login and user-info are subscribed one after the other from the same io task,
                // and neither depends on the other's result.
                DataRepository.getInstance().requestLogin("2", phone, 1, "")
                        .subscribe(new DisposableObserver<UserEntity>() {
                            @Override
                            public void onNext(UserEntity entity) {
                                // The user entity is set before init success is flagged, and both
                                // happen before the order-state lookup is queued, so anything
                                // reacting to the flag already sees the user.
                                UserManager.getInstance().setUserEntity(entity);
                                UserManager.getInstance().setInitSuccess(true);
                                // The order lookup uses the mobile from the server response, not
                                // the saved phone, and the saved "phone" is then replaced by that
                                // same value.
                                executeCheckUserState(entity);
                                SPUtils.putStringValue("phone", entity.getMobile());
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                // Keyed by the phone read at the start of init, so it runs even if the login
                // fails; its only effect is storing the returned user id under "userId".
                DataRepository.getInstance().getUserInfo(phone)
                        .subscribe(new DisposableObserver<ResponseEntity2>() {
                            @Override
                            public void onNext(ResponseEntity2 entity) {
                                SPUtils.putStringValue("userId", entity.getUserId());
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });

            }
        });
    }

    /**
     * Starts session restore without a progress dialog and, independently, the OSS credential
     * fetch; both run asynchronously and this returns at once.
     */
    public static void init(Activity activity) {
        init(null, activity);
        initOss();
    }

    /**
     * 判断用户订购状态
     */
    private static void executeCheckUserState(final UserEntity userEntity) {
        // Queued as its own io task from the login callback, so it only runs after a user entity
        // has arrived; the result replaces UserManager's order state, and an error leaves the
        // previous one in place.
        Executors.ioExecutor().execute(new Runnable() {
            @Override
            public void run() {
                DataRepository.getInstance().getOrderState(userEntity.getMobile())
                        .subscribe(new DisposableObserver<OrderStateEntity>() {
                            @Override
                            public void onNext(OrderStateEntity entity) {
                                UserManager.getInstance().setOrderStateEntity(entity);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }

    /**
     * Oss初始化
     */
    public static void initOss() {
        Executors.ioExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Each call queues a new request; on success the three credential parts of
                // OssAccess go to the OssService singleton, and on error nothing is set or
                // retried.
                DataRepository.getInstance().ossUpload()
                        .subscribe(new DisposableObserver<OssAccess>() {
                            @Override
                            public void onNext(OssAccess access) {
                                OssService.getInstance().initOSS(access.getAccessKeyId(),
                                        access.getAccessKeySecret(),
                                        access.getSecurityToken());
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }

    /**
     * 强制关闭APP
     */
    public static void exitApp() {
        // 完全退出程序
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    //防止对象被实例化
    private AppManager() {
    }
}
