/*
 * Builds the home screen's category tabs. VideoClassifyModel's mutableLiveData delivers the
 * category list, and a fixed first tab is inserted into it. The list then feeds both a ViewPager
 * of per-category fragments and a MagicIndicator tab strip linked to that pager. The fragment also
 * listens on EventBus for EventPreview and hides the tab strip while preview is on.
 */
package com.ralveno.ringshow.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.ralveno.base.BaseFragment;
import com.ralveno.common.entity.PartEntity;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.adapter.ClassifyFragmentAdapter;
import com.ralveno.ringshow.adapter.NavigatorAdapter;
import com.ralveno.ringshow.databinding.VideoClassifyDatabinding;
import com.ralveno.ringshow.event.EventPreview;
import com.ralveno.ringshow.model.VideoClassifyModel;
import com.ralveno.ringshow.utils.ViewPagerHelper;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePageFragment extends BaseFragment {

    private VideoClassifyDatabinding dataBinding;
    private VideoClassifyModel videoClassifyModel;

    @Override
    protected View createdViewModel(LayoutInflater inflater, ViewGroup container) {
        // Registered without a guard here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.mudule_homepage_fragment, container, false);
        videoClassifyModel = new VideoClassifyModel(getActivity().getApplication());
        // The layout binds directly to the model, and the model receives this fragment's lifecycle
        // events.
        dataBinding.setVm(videoClassifyModel);
        getLifecycle().addObserver(videoClassifyModel);
        // Each delivery rebuilds the navigator and both adapters from scratch.
        videoClassifyModel.mutableLiveData.observe(this,list ->{
            setPageData(list);

        });
        return dataBinding.getRoot();
    }

    /**
     * Inserts into the passed list itself rather than a copy, so the delivered list gains the
     * extra entry.
     */
    public void setPageData(List<PartEntity> partEntities){
        // Prepend the "recommended" tab before the fetched categories
        PartEntity partEntity = new PartEntity();
        partEntity.setName("推荐");
        partEntities.add(0,partEntity);
        // Pager and navigator get the same list, now including the prepended tab, so they see
        // identical page counts.
        ViewPager viewPager = dataBinding.classifyViewpager;
        MagicIndicator magicIndicator = dataBinding.tabLayout;
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        magicIndicator.setNavigator(commonNavigator);
        // The child fragment manager scopes the page fragments to this fragment.
        viewPager.setAdapter(new ClassifyFragmentAdapter(getChildFragmentManager(),partEntities));
        commonNavigator.setAdapter(new NavigatorAdapter(partEntities,viewPager));
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdate(EventPreview eventPreview) {
            // A true preview flag hides the tab strip; false shows it again.
            dataBinding.tabLayout.setVisibility(eventPreview.getPreview() ? View.GONE : View.VISIBLE);
    }
}
