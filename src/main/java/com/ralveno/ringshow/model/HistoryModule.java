/*
 * Loads locally stored history rings of a given type into liveData, and sends the user to the
 * collection view on the home page.
 */
package com.ralveno.ringshow.model;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.ralveno.base.BaseViewModel;
import com.ralveno.common.entity.RingEntity;
import com.ralveno.common.manager.DBManager;
import com.ralveno.ringshow.event.OpenEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HistoryModule extends BaseViewModel {

    public MutableLiveData<List<RingEntity>> liveData = new MutableLiveData<>();

    public HistoryModule(Application application) {
        super(application);
    }

    /**
     * The database read runs on the calling thread, and setValue must run on the main thread. So
     * this method must be called from the main thread, and it blocks that thread for the duration
     * of the read.
     */
    public void getData(int type) {
        List<RingEntity> list = DBManager.getInstance().getHistory(type);
        liveData.setValue(list);
    }


    /**
     * Posts the same "home_tag", type 5 event as RingShowCollectModel, but finishes the activity passed
     * in.
     */
    public void toCollect(Activity activity) {
        OpenEvent openEvent = new OpenEvent();
        openEvent.setPageTag("home_tag");
        openEvent.setOperateType(5);
        EventBus.getDefault().post(openEvent);
        // The event is posted before the activity finishes, so subscribers still receive it while
        // this screen is closing.
        activity.finish();
    }
}
