/*
 * Loads the rings the current user has liked and publishes them through useLikeList. It also lets
 * the user jump to the collection view on the home page. The fetch starts in the constructor with
 * the phone number held by UserManager. The request runs on the IO executor, and the result is
 * moved to the UI thread before publishing.
 */
package com.ralveno.ringshow.model;

import android.app.Application;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;

import com.ralveno.base.BaseViewModel;
import com.ralveno.base.concurrency.Executors;
import com.ralveno.common.UserManager;
import com.ralveno.common.entity.DataEntity;
import com.ralveno.common.entity.RingEntity;
import com.ralveno.common.repository.DataRepository;
import com.ralveno.ringshow.event.OpenEvent;
import com.ralveno.ringshow.utils.ActivityCollection;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RingShowCollectModel extends BaseViewModel implements LifecycleObserver {

    public RingShowCollectModel(Application application) {
        super(application);
        // The fetch uses whatever phone number UserManager holds when the ViewModel is created.
        // Observers get fresh data only if getUseLike is called again.
        getUseLike(UserManager.getInstance().getPhone());
    }

    /**
     * Stays null until the first response arrives. Each later getUseLike call replaces the whole
     * list.
     */
    public MutableLiveData<List<RingEntity>> useLikeList = new MutableLiveData<>();


    public void getUseLike(String phone) {
        Executors.ioExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The second argument is fixed at 3 for every call, so only the phone number
                // changes between requests.
                DataRepository.getInstance().getUserLikeRing(phone, 3)
                        .subscribe(new DisposableObserver<DataEntity<RingEntity>>() {
                            @Override
                            public void onNext(DataEntity<RingEntity> data) {
                                // setValue must run on the main thread, so the list is handed to
                                // the UI thread before it is published.
                                Executors.executeOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        useLikeList.setValue(data.getList());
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

    /**
     * Posts an OpenEvent with page tag "home_tag" and operate type 5 for subscribers on the
     * default EventBus. It then finishes the activity that ActivityCollection reports as current,
     * which is not necessarily the one that owns this ViewModel.
     */
    public void toCollect() {
        OpenEvent openEvent = new OpenEvent();
        openEvent.setPageTag("home_tag");
        openEvent.setOperateType(5);
        EventBus.getDefault().post(openEvent);
        ActivityCollection.getInstance().getCurrentActivity().finish();
    }
}
