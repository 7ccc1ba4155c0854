/*
 * Shows the stored video-ring history as a two-column grid, with an empty-state view when there is
 * nothing to show. createdViewModel registers for EventBus, creates the history model and requests
 * the VIDEORING list. It then observes the model's liveData to switch between the grid and the
 * empty view. A tap copies the current list into an Intent for VideoDetailActivity, and a
 * RefreshEvent of type VIDEORING requests the list again; other refresh types are ignored.
 */
package com.ralveno.ringshow.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ralveno.base.BaseFragment;
import com.ralveno.common.entity.RingEntity;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.databinding.HistoryDataBinding;
import com.ralveno.ringshow.event.RefreshEvent;
import com.ralveno.ringshow.model.HistoryModule;
import com.ralveno.ringshow.ui.activity.VideoDetailActivity;
import com.ralveno.ringshow.ui.widget.BaseRecyclerView;
import com.ralveno.ringshow.ui.widget.ItemDecoration;
import com.ralveno.ringshow.utils.Constant;
import com.ralveno.ringshow.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RingShowFragment extends BaseFragment {

    private HistoryDataBinding videoDataBinDing;
    private HistoryModule historyModule;

    @Override
    protected View createdViewModel(LayoutInflater inflater, ViewGroup container) {
        // Registration here pairs with the unregister in onDestroyView, so refresh events are only
        // handled while a view exists.
        EventBus.getDefault().register(this);
        videoDataBinDing = DataBindingUtil.inflate(inflater, R.layout.module_ring_show, container, false);
        ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication());

        // The factory's create builds a new instance on each call rather than reusing one from a
        // ViewModelStore, so each view creation gets its own model.
        historyModule = factory.create(HistoryModule.class);
        videoDataBinDing.setVm(historyModule);
        videoDataBinDing.rlHistoryRingShow.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Tells the grid which history kind it holds; the same VIDEORING constant is used for the
        // initial request and for refreshes.
        videoDataBinDing.rlHistoryRingShow.setHistoryType(Constant.HistoryType.VIDEORING);
        videoDataBinDing.rlHistoryRingShow.addItemDecoration(new ItemDecoration(UIUtils.dip2px(8), UIUtils.dip2px(8), UIUtils.dip2px(10), UIUtils.dip2px(10)));
        videoDataBinDing.setActivity(getActivity());
        historyModule.getData(Constant.HistoryType.VIDEORING);

        historyModule.liveData.observe(this, new Observer<List<RingEntity>>() {
            @Override
            public void onChanged(List<RingEntity> ringEntities) {

                // An empty list hides the grid and shows llCollectNull; a non-empty list does the
                // reverse.
                if (ringEntities.size() == 0) {

                    videoDataBinDing.llCollectNull.setVisibility(View.VISIBLE);
                    videoDataBinDing.rlHistoryRingShow.setVisibility(View.GONE);

                } else {

                    videoDataBinDing.rlHistoryRingShow.setData(ringEntities);
                    videoDataBinDing.llCollectNull.setVisibility(View.GONE);
                    videoDataBinDing.rlHistoryRingShow.setVisibility(View.VISIBLE);
                }

                // Runs after both branches, so an empty result also replaces the grid's data while
                // the grid is hidden.
                videoDataBinDing.rlHistoryRingShow.setData(ringEntities);

            }
        });
        videoDataBinDing.rlHistoryRingShow.setOnItemOnClickListener(new BaseRecyclerView.OnItemOnClickListener() {
            @Override
            public void OnItemClick(int position) {

                // Reads the list straight from liveData at tap time, so the value must already be
                // set. It is copied into an ArrayList because putParcelableArrayListExtra takes
                // that type. "star" carries the tapped index into that list.
                List<RingEntity> data = historyModule.liveData.getValue();
                ArrayList<RingEntity> rings = new ArrayList<>();
                rings.addAll(data);
                Intent intent = new Intent(getContext(), VideoDetailActivity.class);
                intent.putParcelableArrayListExtra("data", rings);
                intent.putExtra("star", position);
                startActivity(intent);

            }
        });
        return videoDataBinDing.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(RefreshEvent event) {
        // Only VIDEORING refreshes reload this grid; the wallpaper grid handles WALLPAPER events
        // the same way.
        if (event.getRefreshType() == RefreshEvent.VIDEORING) {
           historyModule.getData(Constant.HistoryType.VIDEORING);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
