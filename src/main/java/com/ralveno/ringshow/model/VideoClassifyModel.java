/*
 * Loads the video category list once, when the model is created, by running GetRecommendPageData
 * on the shared IO executor. The result is exposed through mutableLiveData, and each emitted
 * response replaces the whole list. Errors and completion are ignored, so after a failure the
 * value stays null.
 */
package com.ralveno.ringshow.model;

import android.app.Application;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;

import com.ralveno.base.BaseViewModel;
import com.ralveno.base.concurrency.Executors;
import com.ralveno.common.entity.DataEntity;
import com.ralveno.common.entity.PartEntity;
import com.ralveno.common.usecase.GetRecommendPageData;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * 视频分类
 */
public class VideoClassifyModel extends BaseViewModel implements LifecycleObserver {
    public MutableLiveData<List<PartEntity>> mutableLiveData = new MutableLiveData<>();

    public VideoClassifyModel(Application application) {
        super(application);
        //获取视频类型
        getPartList();
    }

    /**
     * Private and called only from the constructor, so categories are fetched once per model
     * instance.
     */
    private void getPartList() {
        //获取类型
        Executors.ioExecutor().execute(new Runnable() {
            @Override
            public void run() {
                new GetRecommendPageData().execute(new DisposableObserver<DataEntity<PartEntity>>() {
                    @Override
                    public void onNext(DataEntity<PartEntity> entityDataEntity) {
                        mutableLiveData.setValue(entityDataEntity.getList());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
            }
        });
    }
}
