/*
 * Loads the first page of rings for one category off the main thread and publishes the list
 * through ringData for observers.
 */
package com.ralveno.ringshow.model;

import android.app.Application;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;

import com.ralveno.base.BaseViewModel;
import com.ralveno.base.concurrency.Executors;
import com.ralveno.common.entity.RingEntity;
import com.ralveno.common.entity.RingListDataEntity;
import com.ralveno.common.repository.DataRepository;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class ClassifyInfoModel extends BaseViewModel implements LifecycleObserver{
    public ClassifyInfoModel(Application application) {
        super(application);


    }

    /**
     * Observers get one list per getClassInfo call; the value stays null until the first response
     * arrives.
     */
    public MutableLiveData<List<RingEntity>> ringData = new MutableLiveData<>();


    public void getClassInfo(String pid){
        Executors.ioExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The request always asks for offset 0 and 20 items with an empty final argument,
                // so it returns only the first page. Calling the method again replaces the list
                // rather than appending to it.
                DataRepository.getInstance().getRingList(pid, 0, 20,"")
                        .subscribe(new DisposableObserver<RingListDataEntity>() {
                    @Override
                    public void onNext(RingListDataEntity ringListDataEntity) {
                        // setValue is only allowed on the main thread, so the result is moved
                        // there from the observer's thread before publishing.
                        Executors.executeOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ringData.setValue(ringListDataEntity.getList());
                            }
                        });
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
}
