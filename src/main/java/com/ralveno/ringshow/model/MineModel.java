/*
 * Backs the Mine page with two background refreshes and a set of navigation actions. getUserId and
 * requestNotifyUseState run repository calls on the IO executor and store their results in SPUtils
 * and UserManager. The to* methods go through startLoggedIn, which swaps the target for
 * LoginActivity when no user is logged in. They then reach start, which launches from the
 * application context.
 */
package com.ralveno.ringshow.model;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleObserver;

import com.ralveno.base.BaseViewModel;
import com.ralveno.base.concurrency.Executors;
import com.ralveno.common.UserManager;
import com.ralveno.common.entity.OrderStateEntity;
import com.ralveno.common.entity.ResponseEntity2;
import com.ralveno.common.repository.DataRepository;
import com.ralveno.common.util.SPUtils;
import com.ralveno.ringshow.interfaces.Callback;
import com.ralveno.ringshow.ui.activity.CollectActivity;
import com.ralveno.ringshow.ui.activity.HelpActivity;
import com.ralveno.ringshow.ui.activity.LoginActivity;
import com.ralveno.ringshow.ui.activity.ProductionActivity;
import com.ralveno.ringshow.ui.activity.SettingActivity;
import com.ralveno.ringshow.ui.activity.UpgradeActivity;
import com.ralveno.ringshow.ui.activity.UseVideoActivity;

import io.reactivex.observers.DisposableObserver;

/**
 * Mine page: user id and order state refresh, and the rows' navigation. The rows are greyed out
 * while logged out, so they lead to login then.
 */
public class MineModel extends BaseViewModel implements LifecycleObserver {

    public MineModel(Application application) {
        super(application);
    }

    public void getUserId(String phone) {
        // An empty or null phone makes no request, so the stored userId stays as it was.
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        Executors.ioExecutor().execute(() -> DataRepository.getInstance().getUserInfo(phone)
                .subscribe(new DisposableObserver<ResponseEntity2>() {
                    @Override
                    public void onNext(ResponseEntity2 entity) {
                        // Overwrites the "userId" preference, the same key LoginModel writes after
                        // a login.
                        SPUtils.putStringValue("userId", entity.getUserId());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Fetches the order state into UserManager; the callback runs on the IO worker.
     */
    public void requestNotifyUseState(Callback callback) {
        // When logged out, the method returns without calling the callback at all. Callers
        // therefore cannot wait for either success or failure.
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        Executors.ioExecutor().execute(() -> DataRepository.getInstance().getOrderState(UserManager.getInstance().getPhone())
                .subscribe(new DisposableObserver<OrderStateEntity>() {
                    @Override
                    public void onNext(OrderStateEntity entity) {
                        // UserManager is updated before the callback runs, so the callback can
                        // read the new state from it.
                        UserManager.getInstance().setOrderStateEntity(entity);
                        if (callback != null) {
                            callback.success(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            // Only the exception message is passed on, and that message may be
                            // null.
                            callback.failure(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    public void toLogin() {
        // This is the only action that opens its screen regardless of login state.
        start(LoginActivity.class);
    }

    public void toUpgrade() {
        startLoggedIn(UpgradeActivity.class);
    }

    public void toProduction() {
        startLoggedIn(ProductionActivity.class);
    }

    public void toUseRingShow() {
        startLoggedIn(UseVideoActivity.class);
    }

    public void toCollect() {
        startLoggedIn(CollectActivity.class);
    }

    public void toSetting() {
        startLoggedIn(SettingActivity.class);
    }

    public void toHelp() {
        startLoggedIn(HelpActivity.class);
    }

    private void startLoggedIn(Class<?> cls) {
        // Login state is read at tap time, so a session that ended while the page was open still
        // leads to login.
        start(UserManager.getInstance().isLogin() ? cls : LoginActivity.class);
    }

    // The application context is not an activity, so a new task is needed (as in AboutModel).
    private void start(Class<?> cls) {
        Intent intent = new Intent(getApplication(), cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(intent);
    }
}
