/*
 * Creates one TemplateClassifyInfoFragment per template type in the list and passes that type's id
 * to it as a string argument under "templateType".
 */
package com.ralveno.ringshow.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralveno.common.entity.TempPlateTypeInfo;
import com.ralveno.ringshow.ui.fragment.TemplateClassifyInfoFragment;

import java.util.List;

public class TemplateClassifyFragmentAdapter extends FragmentPagerAdapter {
    private List<TempPlateTypeInfo> list;

    public TemplateClassifyFragmentAdapter(@NonNull FragmentManager fm, List<TempPlateTypeInfo> list) {
        super(fm);
        this.list = list;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        TemplateClassifyInfoFragment fragment = new TemplateClassifyInfoFragment();
        Bundle bundle = new Bundle();
        // String.valueOf turns the id into text, so the fragment must read a string. A type id of
        // 7 becomes "7".
        bundle.putString("templateType", String.valueOf(list.get(position).getTypeId()));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
