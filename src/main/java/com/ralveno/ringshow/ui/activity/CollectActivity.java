/*
 * Favourites screen with two fragment pages in a ViewPager, titled by a MagicIndicator tab bar.
 * The back arrow finishes the activity. It replaces the base layout with its own and has no
 * pull-to-refresh work.
 */
package com.ralveno.ringshow.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ralveno.ringshow.R;
import com.ralveno.ringshow.adapter.FavoritesAdapter;
import com.ralveno.ringshow.adapter.FragmentAdapter;
import com.ralveno.ringshow.ui.fragment.CollectRingShowFragment;
import com.ralveno.ringshow.ui.fragment.CollectTemplateFragment;
import com.ralveno.ringshow.utils.StatueBarUtils;
import com.ralveno.ringshow.utils.ViewPagerHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class CollectActivity extends BaseLoadDataActivity {
    private MagicIndicator tab_layout;
    /**
     * Hides the inherited tl_toolbar, so this class works with the toolbar from
     * module_collect_activity, while the base field still points at the base layout's toolbar.
     */
    private Toolbar tl_toolbar;
    private ViewPager vp_collect;
    /**
     * Page order has to match the title array passed to FavoritesAdapter, so index 0 is the
     * call-show page and index 1 is the template page.
     */
    private List<Fragment> data = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_collect_activity);
        StatueBarUtils.setStatusBar(this,false,false);
        vp_collect = getViewById(R.id.vp_collect);
        tl_toolbar = getViewById(R.id.tl_toolbar);
        tab_layout =  getViewById(R.id.tab_layout);
        tl_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        data.add(new CollectRingShowFragment());
        data.add(new CollectTemplateFragment());
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(),data);
        vp_collect.setAdapter(fragmentAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the full width.
        commonNavigator.setAdjustMode(true);
        tab_layout.setNavigator(commonNavigator);
        commonNavigator.setAdapter(new FavoritesAdapter(vp_collect,data,new String[]{"来电秀","视频模板"}));
        // Connects the indicator to the pager's page changes so the highlighted tab follows the
        // current page.
        ViewPagerHelper.bindView(tab_layout, vp_collect);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Left empty because this screen sets up no pull-to-refresh.
     */
    @Override
    protected void onRefreshBegin(PtrFrameLayout frame) {

    }


}
