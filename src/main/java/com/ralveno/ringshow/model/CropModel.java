/*
 * ViewModel with no state or behaviour beyond what BaseViewModel provides.
 */
package com.ralveno.ringshow.model;

import android.app.Application;

import com.ralveno.base.BaseViewModel;

public class CropModel extends BaseViewModel {
    public CropModel(Application application) {
        super(application);
    }
}
