/*
 * Fetches the list of template categories as soon as the ViewModel is created. The request runs on
 * the IO executor, and the list is published through mutableLiveData for the create screen to
 * observe. No public method re-runs the request, so the list is loaded once per ViewModel
 * instance.
 */
package com.ralveno.ringshow.model;

import android.app.Application;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;

import com.ralveno.base.BaseViewModel;
import com.ralveno.base.concurrency.Executors;
import com.ralveno.common.entity.ResponseEntity2;
import com.ralveno.common.entity.TempPlateTypeInfo;
import com.ralveno.common.repository.DataRepository;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class CreateClassifyModel extends BaseViewModel implements LifecycleObserver {
    public CreateClassifyModel(Application application) {
        super(application);
        // The fetch starts from the constructor, so observers attached later still receive the
        // value once it arrives, because LiveData keeps the latest value.
        getPartList();
    }

    public MutableLiveData<List<TempPlateTypeInfo>> mutableLiveData = new MutableLiveData<>();

    private void getPartList(){
        Executors.ioExecutor().execute(new Runnable() {
            @Override
            public void run() {
                DataRepository.getInstance().getTempPlateType()
                        .subscribe(new DisposableObserver<ResponseEntity2<TempPlateTypeInfo>>() {
                            @Override
                            public void onNext(ResponseEntity2<TempPlateTypeInfo> data) {
                                Executors.executeOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The runnable already runs on the UI thread, and
                                        // postValue queues the update for a later main-loop pass.
                                        // So the list reaches observers one step later than a
                                        // direct setValue would deliver it.
                                        mutableLiveData.postValue(data.getList());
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
