/*
 * Builds a MagicIndicator CommonNavigator tab strip from template types. It makes one scaling
 * title per type, labelled with the type name, and a line indicator with an 8 dp triangle width.
 * Tapping a title moves the ViewPager to the same index.
 */
package com.ralveno.ringshow.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.viewpager.widget.ViewPager;

import com.ralveno.common.entity.TempPlateTypeInfo;
import com.ralveno.ringshow.ui.widget.GraducalPagerIndicator;
import com.ralveno.ringshow.ui.widget.ScaleTransitionPagerTitleView;
import com.ralveno.ringshow.utils.UIUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class TemplateNavigatorAdapter extends CommonNavigatorAdapter {
    /**
     * Public and read on every getCount and getTitleView call, so the caller can change its
     * contents and then notify the navigator to rebuild the tabs.
     */
    public List<TempPlateTypeInfo> list;
    private ViewPager mViewPager;

    public TemplateNavigatorAdapter(List<TempPlateTypeInfo> list, ViewPager mViewPager) {
        this.list = list;
        this.mViewPager = mViewPager;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {

        ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
        simplePagerTitleView.setNormalColor(Color.parseColor("#ACBACC"));
        simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
        // The label and the page index come from the same list position, so tab order follows list
        // order.
        simplePagerTitleView.setText(list.get(index).getTypeName());
        simplePagerTitleView.setTextSize(14);
        // The tap handler captures this tab's index, which is also the ViewPager page it selects.
        simplePagerTitleView.setOnClickListener(view -> mViewPager.setCurrentItem(index));
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        GraducalPagerIndicator indicator = new GraducalPagerIndicator(context);
        indicator.setLineColor(Color.parseColor("#6236FF"));
        indicator.setTriangleWidth(UIUtils.dip2px(8.0F));
        return indicator;
    }
}
