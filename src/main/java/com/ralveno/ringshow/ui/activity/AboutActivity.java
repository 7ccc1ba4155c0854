/*
 * Shows the about screen: it sets the status bar, inflates the layout through data binding,
 * attaches an AboutModel, makes the toolbar's back arrow finish the activity, and fills the
 * version label from the package manager.
 */
package com.ralveno.ringshow.ui.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.ralveno.ringshow.R;
import com.ralveno.ringshow.databinding.AboutDataBinding;
import com.ralveno.ringshow.model.AboutModel;
import com.ralveno.ringshow.utils.StatueBarUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * About screen bound to AboutModel: the two agreements and the copyable contact numbers.
 */
public class AboutActivity extends BaseLoadDataActivity {
    private AboutDataBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatueBarUtils.setStatusBar(this, false, false);
        binding = DataBindingUtil.setContentView(this, R.layout.about_act);
        // create() is called on the factory directly, so the model is not kept in a ViewModelStore
        // and a new one is made on every onCreate.
        binding.setVm(ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(AboutModel.class));
        binding.tlToolbar.setNavigationOnClickListener(v -> finish());
        try {
            // Looking up its own package name should not fail; if it did, the label keeps the
            // layout's text.
            binding.tvVersion.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    @Override
    protected void onRefreshBegin(PtrFrameLayout frame) {

    }
}
