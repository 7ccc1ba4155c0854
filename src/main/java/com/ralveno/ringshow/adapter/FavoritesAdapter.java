/*
 * Builds the tab strip for a MagicIndicator CommonNavigator over a ViewPager. It makes one
 * scaling, bold title per fragment in the list and a single colored line indicator, and tapping a
 * title switches the pager to that index.
 */
package com.ralveno.ringshow.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ralveno.ringshow.ui.widget.GraducalPagerIndicator;
import com.ralveno.ringshow.ui.widget.ScaleTransitionPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class FavoritesAdapter extends CommonNavigatorAdapter {
    private List<Fragment>list;
    private ViewPager mViewPager;
    private String[] title;
    public FavoritesAdapter(ViewPager mViewPager, List<Fragment>list, String[] title){
        this.mViewPager = mViewPager;
        this.list = list;
        this.title = title;
    }
    @Override
    public int getCount() {
        // The tab count comes from the fragment list, not from the title array.
        return list.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
        scaleTransitionPagerTitleView.setNormalColor(Color.parseColor("#ACBACC"));
        scaleTransitionPagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
        scaleTransitionPagerTitleView.setTextSize(18);
        // Fake bold makes the paint draw thicker strokes without needing a bold typeface.
        scaleTransitionPagerTitleView.getPaint().setFakeBoldText(true);
        // Titles share the fragment list's index, so title must hold at least list.size() entries.
        scaleTransitionPagerTitleView.setText(title[index]);
        scaleTransitionPagerTitleView.setOnClickListener(view -> mViewPager.setCurrentItem(index));
        return scaleTransitionPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        GraducalPagerIndicator indicator = new GraducalPagerIndicator(context);
        indicator.setLineColor(Color.parseColor("#6236FF"));
        return indicator;
    }
}
