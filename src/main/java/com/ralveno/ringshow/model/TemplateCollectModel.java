/*
 * Loads the current user's favorite template list when the model is created and exposes it through
 * useLikeList, and lets the page hand off to the favorites screen. The list is fetched on the
 * shared IO executor. Each emitted response replaces the whole LiveData value. Errors and
 * completion are ignored, so after a failure the value stays at its previous state, which is null
 * at first. toCollect posts an OpenEvent on the default EventBus and then finishes whatever
 * activity ActivityCollection reports as current.
 */
package com.ralveno.ringshow.model;

import android.app.Application;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;

import com.ralveno.base.BaseViewModel;
import com.ralveno.base.concurrency.Executors;
import com.ralveno.common.UserManager;
import com.ralveno.common.entity.ResponseEntity2;
import com.ralveno.common.entity.TempPlateInfoEntity;
import com.ralveno.common.repository.DataRepository;
import com.ralveno.ringshow.event.OpenEvent;
import com.ralveno.ringshow.utils.ActivityCollection;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 模板收藏
 */
public class TemplateCollectModel extends BaseViewModel implements LifecycleObserver {
    //喜欢列表
    public MutableLiveData<List<TempPlateInfoEntity>> useLikeList = new MutableLiveData<>();

    public TemplateCollectModel(Application application) {
        super(application);
        getUseLike(UserManager.getInstance().getPhone());
    }

    /**
     * 获取我喜欢的列表
     */
    public void getUseLike(String phone) {
        Executors.ioExecutor().execute(new Runnable() {
            @Override
            public void run() {
                DataRepository.getInstance().getFavoriteList().subscribe(new DisposableObserver<ResponseEntity2<TempPlateInfoEntity>>() {
                    @Override
                    public void onNext(ResponseEntity2<TempPlateInfoEntity> templateEntityResponseEntity2) {
                        // postValue hands the list to the main thread whichever thread onNext runs
                        // on, so observers are updated there.
                        useLikeList.postValue(templateEntityResponseEntity2.getList());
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
     * 通知打开收藏页并关闭当前页面
     */
    public void toCollect() {
        OpenEvent event = new OpenEvent();
        event.setPageTag("create_tag");
        // Subscribers tell requests apart by page tag and operate type; UpgradeModule.onOpenEvent
        // reacts only to types 1 and 3, so it ignores this event.
        event.setOperateType(5);
        EventBus.getDefault().post(event);
        ActivityCollection.getInstance().getCurrentActivity().finish();
    }
}
