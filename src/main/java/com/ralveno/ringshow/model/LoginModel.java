/*
 * Drives the login screen through LiveData: phoneData is the bound input, text_vcode shows the
 * countdown, and userInfo reports the final result. getCheckCode validates the number, starts a
 * local countdown at once and requests the code on the IO executor. checkVcode verifies the code
 * on that executor and, on success, login chains the user fetch, order state and user id calls on
 * the same worker. The counting flag and the single timer together block a second code request
 * while a countdown runs.
 */
package com.ralveno.ringshow.model;

import android.app.Activity;
import android.app.Application;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.ralveno.base.BaseViewModel;
import com.ralveno.base.concurrency.Executors;
import com.ralveno.common.UserManager;
import com.ralveno.common.entity.OrderStateEntity;
import com.ralveno.common.entity.ResponseEntity;
import com.ralveno.common.entity.ResponseEntity2;
import com.ralveno.common.entity.UserEntity;
import com.ralveno.common.repository.DataRepository;
import com.ralveno.common.util.PhoneNumberCheck;
import com.ralveno.common.util.SPUtils;
import com.ralveno.ringshow.utils.Constant;
import com.ralveno.ringshow.utils.UIUtils;

import io.reactivex.observers.DisposableObserver;

/**
 * Phone + SMS code login: sends the code with a countdown, checks it, then logs in and stores the
 * user, its phone and its order state.
 */
public class LoginModel extends BaseViewModel implements LifecycleObserver {

    /**
     * The phone number input; getCheckCode and checkVcode both read it at the moment they are
     * called.
     */
    public MutableLiveData<String> phoneData = new MutableLiveData<>();
    public MutableLiveData<String> text_vcode = new MutableLiveData<>();
    /**
     * Set to true after a successful login and false when the code or the login fails. It is
     * posted from the worker thread.
     */
    public MutableLiveData<Boolean> userInfo = new MutableLiveData<>();

    private CountDownTimer timer;
    /**
     * Guards getCheckCode. It is set before the request and cleared only in stopCountdown.
     */
    private boolean counting;

    public LoginModel(Application application) {
        super(application);
    }

    public void getCheckCode(View v) {
        if (counting) {
            return;
        }
        final String phone = phoneData.getValue();
        // A phone type of -1 from getPhoneType is treated as an invalid number.
        if (TextUtils.isEmpty(phone) || PhoneNumberCheck.getInstance().getPhoneType(phone) == -1) {
            UIUtils.showToast("请输入正确的手机号码");
            return;
        }
        counting = true;
        // The countdown starts before the network call, so the button is locked even while the
        // request is slow. onError rolls this back.
        startCountdown();
        Executors.ioExecutor().execute(() -> DataRepository.getInstance().getVcode(phone, 0)
                .subscribe(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        UIUtils.showToast("验证码已发送");
                    }

                    @Override
                    public void onError(Throwable e) {
                        UIUtils.showToast("验证码发送失败");
                        // The timer and LiveData setValue belong on the main thread, so the reset
                        // is posted there from the worker.
                        runOnUiThread(() -> stopCountdown());
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    private void startCountdown() {
        timer = new CountDownTimer(Constant.MAX_COUNTDOWN_TIME, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds. With 59001 ms left, (59001 + 999) / 1000 = 60, so
                // the label never shows 0s while any time remains.
                text_vcode.setValue((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // On natural expiry the timer has already finished, so the cancel inside
                // stopCountdown has no effect. That call then resets the label and the flag.
                stopCountdown();
            }
        };
        timer.start();
    }

    private void stopCountdown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Cleared here on both the expiry path and the failed-send path, which lets getCheckCode
        // run again.
        counting = false;
        text_vcode.setValue("重新获取");
    }

    public void checkVcode(String code) {
        final String phone = phoneData.getValue();
        if (TextUtils.isEmpty(phone)) {
            UIUtils.showToast("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            UIUtils.showToast("请输入验证码");
            return;
        }
        Executors.ioExecutor().execute(() -> DataRepository.getInstance().CheckVcode(phone, code)
                .subscribe(new DisposableObserver<ResponseEntity>() {
                    @Override
                    public void onNext(ResponseEntity responseEntity) {
                        // Any emitted response counts as a valid code; its body is not inspected.
                        login(phone);
                    }

                    @Override
                    public void onError(Throwable e) {
                        UIUtils.showToast("验证码错误");
                        userInfo.postValue(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    // Runs on the IO worker; the calls below answer synchronously on it.
    private void login(String phone) {
        DataRepository.getInstance().requestLogin("0", phone, 1, "")
                .subscribe(new DisposableObserver<UserEntity>() {
                    @Override
                    public void onNext(UserEntity entity) {
                        UserManager.getInstance().setUserEntity(entity);
                        UserManager.getInstance().setInitSuccess(true);
                        SPUtils.putStringValue("phone", entity.getMobile());
                        // Order state is requested with the mobile number the server returned,
                        // while the user id request uses the phone that was typed.
                        requestOrderState(entity.getMobile());
                        requestUserId(phone);
                        // Posted once the two follow-up requests have been issued, not after they
                        // finish. postValue is used because this runs off the main thread.
                        userInfo.postValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        UIUtils.showToast("登录失败");
                        userInfo.postValue(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void requestOrderState(String phone) {
        DataRepository.getInstance().getOrderState(phone)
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

    private void requestUserId(String phone) {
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

    public void close(Activity activity) {
        activity.finish();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Stops the timer when the observed lifecycle is destroyed, so no later tick writes to
        // text_vcode.
        if (timer != null) {
            timer.cancel();
        }
    }
}
