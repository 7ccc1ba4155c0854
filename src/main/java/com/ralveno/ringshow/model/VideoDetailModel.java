package com.ralveno.ringshow.model;

import android.app.Activity;
import android.app.Application;

import com.ralveno.base.concurrency.Executors;
import com.ralveno.common.entity.DataEntity;
import com.ralveno.common.entity.RingEntity;
import com.ralveno.common.repository.DataRepository;
import com.ralveno.ringshow.interfaces.Callback;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * The video detail pager: the feed's actions, plus the user's liked list and a close that leaves
 * the page.
 */
public class VideoDetailModel extends RecommendVideoModel {

    public VideoDetailModel(Application application, String pid) {
        super(application);
        this.pid = pid == null ? "-99" : pid;
    }

    /** Loads the rings the user liked; the callback runs off the UI thread. */
    public void getUseLike(String phone, Callback<List<RingEntity>, String> callback) {
        Executors.ioExecutor().execute(() -> DataRepository.getInstance().getUserLikeRing(phone, 3)
                .subscribe(new DisposableObserver<DataEntity<RingEntity>>() {
                    @Override
                    public void onNext(DataEntity<RingEntity> entity) {
                        callback.success(entity.getList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.failure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /** Turns the caller show or live wallpaper off and returns to the list. */
    public void close(Integer flag, Activity activity) {
        close(flag);
        activity.finish();
    }
}
