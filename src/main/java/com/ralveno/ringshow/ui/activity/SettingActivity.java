/*
 * Settings screen that binds a SettingModel and the activity itself into its layout, makes the
 * toolbar's navigation button finish the screen, and shows the current cache size once at
 * creation.
 */
package com.ralveno.ringshow.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.ralveno.common.cache.CacheManager;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.databinding.SettingDataBinding;
import com.ralveno.ringshow.model.SettingModel;
import com.ralveno.ringshow.utils.StatueBarUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SettingActivity extends BaseLoadDataActivity {
    private SettingDataBinding binding;
    private SettingModel mModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatueBarUtils.setStatusBar(this,false,false);
        binding = DataBindingUtil.setContentView(this, R.layout.mudule_setting_activity);
        // The factory builds a new model on each call rather than reusing one kept across
        // configuration changes.
        mModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(SettingModel.class);
        binding.setVm(mModel);
        binding.setActivity(this);

        binding.tlToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingActivity.this.finish();
            }
        });
        setCache();
    }
    /**
     * Sizes of 1 MB or more show whole megabytes and smaller ones whole kilobytes, both rounded
     * down: 1,572,864 bytes shows "1MB", and 524,288 bytes shows "512KB".
     */
    private void setCache(){
        long cacheSize = CacheManager.getInstance().size();
        if(cacheSize>=1024*1024){
            binding.tvCacheSize.setText(cacheSize/1024/1024+"MB");
        }else{
            binding.tvCacheSize.setText(cacheSize/1024+"KB");
        }
    }
    /**
     * Left empty, so the pull-to-refresh callback does nothing on this screen.
     */
    @Override
    protected void onRefreshBegin(PtrFrameLayout frame) {

    }
}
