/*
 * Keep-alive worker that watches phone call state through TelephonyManager and drives
 * RingTongActivity's incoming-call display. The AbsWorkService base decides through
 * shouldStopService and isWorkRunning, then calls startWork or stopWork. startWork registers the
 * call-state listener and stores a Disposable whose disposal unregisters it. stopService sets the
 * static stop flag, disposes that Disposable and cancels scheduling through cancelJobAlarmSub.
 */
package com.ralveno.ringshow.service;

import android.content.Intent;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.ralveno.ringshow.keeplive.AbsWorkService;
import com.ralveno.ringshow.ui.activity.RingTongActivity;
import com.ralveno.common.util.LogUtil;
import com.ralveno.ringshow.utils.UIUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * 监听来电状态，来电时显示来电秀。
 */
public class TraceServiceImpl extends AbsWorkService {

    //是否 停止 服务
    public static boolean sShouldStopService;
    /**
     * Static so that stopService can reach it without an instance. Each startWork replaces it, and
     * isWorkRunning treats a live one as running.
     */
    public static Disposable sDisposable;

    private PhoneStateListener mPhoneStateListener;
    private TelephonyManager mTelephonyManager;

    /**
     * Set on ringing and cleared on idle or off-hook, so repeated RINGING callbacks for one call
     * open the display only once.
     */
    private boolean isShow;

    public static void stopService() {
        //我们现在不再需要服务运行了, 将标志位置为 true
        sShouldStopService = true;
        //取消对任务的订阅
        if (sDisposable != null) sDisposable.dispose();
        //取消 Job / Alarm / Subscription
        cancelJobAlarmSub();
    }

    /**
     * 是否 任务完成, 不再需要服务运行?
     *
     * @return 应当停止服务, true; 应当启动服务, false; 无法判断, 什么也不做, null.
     */
    @Override
    public Boolean shouldStopService(Intent intent, int flags, int startId) {
        // The flag is a primitive boolean boxed here, so this never returns null and the base
        // never gets the "can't tell" answer.
        return sShouldStopService;
    }

    @Override
    public void startWork(Intent intent, int flags, int startId) {
        mTelephonyManager = (TelephonyManager) UIUtils.getContext().getSystemService(TELEPHONY_SERVICE);
        //监听来电状态
        mPhoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                super.onCallStateChanged(state, incomingNumber);
                LogUtil.e("gbf", "state:" + state);
                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE://空闲
                        isShow = false;
                        RingTongActivity.getInstance().disMissPopuWindow();
                        break;
                    case TelephonyManager.CALL_STATE_RINGING://电话进来
                        // For example, RINGING, RINGING, IDLE, RINGING shows the display twice,
                        // once per call.
                        if (isShow) {
                            return;
                        }
                        isShow = true;
                        RingTongActivity.getInstance().onCreate(incomingNumber);
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK://摘机
                        isShow = false;
                        break;
                }
            }
        };

        mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        // Running until disposed; disposing stops listening.
        sDisposable = Disposables.fromAction(() -> mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE));
    }

    @Override
    public void stopWork(Intent intent, int flags, int startId) {
        stopService();
    }

    /**
     * 任务是否正在运行?
     *
     * @return 任务正在运行, true; 任务当前不在运行, false; 无法判断, 什么也不做, null.
     */
    @Override
    public Boolean isWorkRunning(Intent intent, int flags, int startId) {
        //若还没有取消订阅, 就说明任务仍在运行.
        return sDisposable != null && !sDisposable.isDisposed();
    }

    @Override
    public IBinder onBind(Intent intent, Void v) {
        return null;
    }

    @Override
    public void onServiceKilled(Intent rootIntent) {
        System.out.println("保存数据到磁盘。");
    }


}
