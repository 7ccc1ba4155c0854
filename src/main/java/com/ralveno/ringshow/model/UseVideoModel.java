/*
 * View model with no state or behaviour of its own beyond what BaseViewModel provides.
 */
package com.ralveno.ringshow.model;

import android.app.Application;

import androidx.lifecycle.LifecycleObserver;

import com.ralveno.base.BaseViewModel;

public class UseVideoModel extends BaseViewModel implements LifecycleObserver {
    public UseVideoModel(Application application) {
        super(application);

    }
}
