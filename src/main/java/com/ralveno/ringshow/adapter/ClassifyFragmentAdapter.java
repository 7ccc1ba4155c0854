/*
 * Supplies the pages of a FragmentPagerAdapter, one per PartEntity in the list. Page 0 is always a
 * RecommendFragment, and every later page is a ClassifyInfoFragment given that entry's pid.
 */
package com.ralveno.ringshow.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralveno.common.entity.PartEntity;
import com.ralveno.ringshow.ui.fragment.ClassifyInfoFragment;
import com.ralveno.ringshow.ui.fragment.RecommendFragment;

import java.util.List;

public class ClassifyFragmentAdapter extends FragmentPagerAdapter {
    private List<PartEntity>list;
    public ClassifyFragmentAdapter(@NonNull FragmentManager fm,List<PartEntity>list) {
        super(fm);
        this.list = list;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The list's first entry still counts in getCount, but its pid is never read because page
        // 0 ignores it.
        if (position == 0){
            return new RecommendFragment();
        }else {
            ClassifyInfoFragment fragment = new ClassifyInfoFragment();
            Bundle bundle = new Bundle();
            bundle.putString("pid", list.get(position).getPid());
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
