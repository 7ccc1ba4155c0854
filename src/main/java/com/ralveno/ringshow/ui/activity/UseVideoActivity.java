/*
 * Two-tab screen that pages between a RingShowFragment and a WallpaperFragment under a
 * MagicIndicator tab bar. onCreate builds the view model, binds it to the layout and registers it
 * as a lifecycle observer. initView then wires the fragment list, the pager adapter, the navigator
 * with its tab titles, and the link that keeps the tabs and pager in step.
 */
package com.ralveno.ringshow.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ralveno.base.BaseActivity;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.adapter.FavoritesAdapter;
import com.ralveno.ringshow.adapter.FragmentAdapter;
import com.ralveno.ringshow.databinding.UseVideoDataBinDing;
import com.ralveno.ringshow.model.UseVideoModel;
import com.ralveno.ringshow.ui.fragment.RingShowFragment;
import com.ralveno.ringshow.ui.fragment.WallpaperFragment;
import com.ralveno.ringshow.utils.StatueBarUtils;
import com.ralveno.ringshow.utils.ViewPagerHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class UseVideoActivity extends BaseActivity {

    private UseVideoDataBinDing useVideoDataBinDing;

    private UseVideoModel useVideoModel;

    private List<Fragment> list;
    private FragmentAdapter adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatueBarUtils.setStatusBar(this, false, false);

        // create on the factory makes a fresh UseVideoModel each time onCreate runs, since it
        // bypasses the activity's ViewModelStore.
        useVideoModel =   ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(UseVideoModel.class);
        useVideoDataBinDing = DataBindingUtil.setContentView(this,R.layout.module_use_video);
        useVideoDataBinDing.setVm(useVideoModel);
        getLifecycle().addObserver(useVideoModel);
        useVideoDataBinDing.tlToolbar.setNavigationOnClickListener((v)->{
            finish();
        });
        initView();
    }

    private void initView() {
        // The order here must match the title array passed to FavoritesAdapter: index 0 pairs with
        // the first title and index 1 with the second.
        list = new ArrayList<>();
        list.add(new RingShowFragment());
        list.add(new WallpaperFragment());
        adapter = new FragmentAdapter(getSupportFragmentManager(),list);
        useVideoDataBinDing.classifyViewpager.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two tabs evenly across the full width instead of sizing them to
        // their text.
        commonNavigator.setAdjustMode(true);
        useVideoDataBinDing.tabLayout.setNavigator(commonNavigator);
        commonNavigator.setAdapter(new FavoritesAdapter(useVideoDataBinDing.classifyViewpager,list,new String[]{"来电视频","动态壁纸"}));
        // Keeps the indicator and the pager in sync, so a swipe moves the tab highlight and a tab
        // tap changes the page.
        ViewPagerHelper.bindView(useVideoDataBinDing.tabLayout,useVideoDataBinDing.classifyViewpager);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
