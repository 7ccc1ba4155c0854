/*
 * Builds the tab strip of a CommonNavigator from a list of PartEntity. The navigator asks getCount
 * for the number of tabs, then calls getTitleView once per index and getIndicator for the marker
 * under the selected tab. Tab taps move the given ViewPager, so index i here must match page i of
 * that pager's adapter.
 */
package com.ralveno.ringshow.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.viewpager.widget.ViewPager;

import com.ralveno.common.entity.PartEntity;
import com.ralveno.ringshow.ui.widget.GraducalPagerIndicator;
import com.ralveno.ringshow.ui.widget.ScaleTransitionPagerTitleView;
import com.ralveno.ringshow.utils.UIUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Home category tabs: one title per PartEntity; a tap shows that page.
 */
public class NavigatorAdapter extends CommonNavigatorAdapter {
    private List<PartEntity> list;
    private ViewPager mViewPager;

    public NavigatorAdapter(List<PartEntity> list, ViewPager mViewPager) {
        this.list = list;
        this.mViewPager = mViewPager;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
        titleView.setNormalColor(Color.parseColor("#ACBACC"));
        titleView.setSelectedColor(Color.parseColor("#FFFFFF"));
        // The title comes from the entity at the same index, so the list order sets the tab order.
        titleView.setText(list.get(index).getName());
        titleView.setTextSize(16);
        // index is final and captured per view, so each tab moves the pager to its own page.
        titleView.setOnClickListener(view -> mViewPager.setCurrentItem(index));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        GraducalPagerIndicator indicator = new GraducalPagerIndicator(context);
        indicator.setLineColor(Color.parseColor("#6236FF"));
        // The 8 dp width is converted to pixels for the current screen through UIUtils.dip2px.
        indicator.setTriangleWidth(UIUtils.dip2px(8.0F));
        return indicator;
    }
}
