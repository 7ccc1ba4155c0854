/*
 * ViewModel with no state or behaviour beyond what BaseViewModel provides.
 */
package com.ralveno.ringshow.model;

import android.app.Application;

import com.ralveno.base.BaseViewModel;

public class FeedBackModel extends BaseViewModel {
    public FeedBackModel(Application application) {
        super(application);
    }
}
