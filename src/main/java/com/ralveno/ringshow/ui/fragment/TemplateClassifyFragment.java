/*
 * Builds a tabbed pager of template categories from the list the category model publishes. The
 * model observes this fragment's lifecycle, and every new list passes through setPageData.
 * setPageData rebuilds the pager adapter and a fresh tab navigator from that list, then links the
 * two.
 */
package com.ralveno.ringshow.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.ralveno.base.BaseFragment;
import com.ralveno.common.entity.TempPlateTypeInfo;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.adapter.TemplateClassifyFragmentAdapter;
import com.ralveno.ringshow.adapter.TemplateNavigatorAdapter;
import com.ralveno.ringshow.databinding.TemplateClassifyDatabinding;
import com.ralveno.ringshow.model.CreateClassifyModel;
import com.ralveno.ringshow.utils.ViewPagerHelper;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class TemplateClassifyFragment extends BaseFragment {
    private CreateClassifyModel createClassifyModel;
    private TemplateClassifyDatabinding templateClassifyDatabinding;

    @Override
    protected View createdViewModel(LayoutInflater inflater, ViewGroup container) {
        createClassifyModel = new CreateClassifyModel(getActivity().getApplication());
        templateClassifyDatabinding = DataBindingUtil.inflate(inflater, R.layout.module_create_fragment, container, false);
        templateClassifyDatabinding.setVm(createClassifyModel);
        // Added after setVm and before observing, so the model receives lifecycle callbacks from
        // here until the fragment is destroyed.
        getLifecycle().addObserver(createClassifyModel);
        createClassifyModel.mutableLiveData.observe(this, new Observer<List<TempPlateTypeInfo>>() {
            @Override
            public void onChanged(List<TempPlateTypeInfo> tempPlateTypeInfos) {

                setPageData(tempPlateTypeInfos);

            }
        });
        return templateClassifyDatabinding.getRoot();
    }

    /**
     * Called on each emission. It replaces the page adapter and creates a new navigator, so the
     * tabs and pages are rebuilt from the latest list each time. The pages use the child fragment
     * manager because they are nested in this fragment.
     */
    public void setPageData(List<TempPlateTypeInfo> tempPlateTypeInfos) {
        ViewPager viewPager = templateClassifyDatabinding.classifyViewpager;
        MagicIndicator mi = templateClassifyDatabinding.tabLayout;
        CommonNavigator navigator = new CommonNavigator(getContext());
        mi.setNavigator(navigator);
        viewPager.setAdapter(new TemplateClassifyFragmentAdapter(getChildFragmentManager(), tempPlateTypeInfos));
        // The navigator adapter gets the ViewPager, so the same list backs the tab titles and the
        // pages, and tab positions line up with page positions.
        navigator.setAdapter(new TemplateNavigatorAdapter(tempPlateTypeInfos, viewPager));
        // Links the indicator to the pager so that swiping the pages moves the tab selection.
        ViewPagerHelper.bind(mi, viewPager);
    }

}
