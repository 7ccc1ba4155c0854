/*
 * Tracks which main tab is selected and publishes its tag through pageLiveData. The shared video
 * player is paused when leaving the home tab and resumed when returning to it.
 */
package com.ralveno.ringshow.model;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.ralveno.base.BaseViewModel;

import org.yczbj.ycvideoplayerlib.manager.VideoPlayerManager;

public class HomeViewModel extends BaseViewModel implements LifecycleObserver {

    private String CURRENT_FRAG_TAG = "current_tag";

    public HomeViewModel(Application application) {
        super(application);
    }

    /**
     * Holds only one of "home_tag", "create_tag" or "mine_tag", depending on which onChange method
     * ran last.
     */
    public MutableLiveData<String> pageLiveData = new MutableLiveData<>();

    public void onChangeHomepage() {
        // Only the home tab resumes playback; the create and mine tabs suspend it, so video keeps
        // playing only while home is shown.
        VideoPlayerManager.instance().resumeVideoPlayer();
        // postValue can be called from any thread. If several switches happen before the main
        // thread runs, observers see only the last tag.
        pageLiveData.postValue("home_tag");
    }

    public void onChangeCreate() {
        VideoPlayerManager.instance().suspendVideoPlayer();
        pageLiveData.postValue("create_tag");
    }

    public void onChangeMine() {
        VideoPlayerManager.instance().suspendVideoPlayer();
        pageLiveData.postValue("mine_tag");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(LifecycleOwner source) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner source) {

    }
}
