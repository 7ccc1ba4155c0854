/*
 * Shows the user's liked ring videos in a two-column grid, or an empty-state layout when there are
 * none. RingShowCollectModel is bound to the layout and the fragment lifecycle. Its useLikeList
 * LiveData drives both the fragment's own copy of the list and which of the two views is visible.
 * An OpenEvent with operate type 4 reloads the list for the current user's phone, and the new list
 * comes back through the same observer.
 */
package com.ralveno.ringshow.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ralveno.base.BaseFragment;
import com.ralveno.common.UserManager;
import com.ralveno.common.entity.RingEntity;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.databinding.RingShowCollectDataBinDing;
import com.ralveno.ringshow.event.OpenEvent;
import com.ralveno.ringshow.model.RingShowCollectModel;
import com.ralveno.ringshow.ui.activity.VideoDetailActivity;
import com.ralveno.ringshow.ui.widget.BaseRecyclerView;
import com.ralveno.ringshow.ui.widget.ItemDecoration;
import com.ralveno.ringshow.utils.UIUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectRingShowFragment extends BaseFragment {
    private RingShowCollectDataBinDing collectDataBinDing;
    private RingShowCollectModel collectModule;
    /**
     * Mirrors the last delivered list; it is cleared and refilled on each update.
     */
    private ArrayList<RingEntity> data = new ArrayList<>();

    @Override
    protected View createdViewModel(LayoutInflater inflater, ViewGroup container) {
        // EventBus rejects registering the same subscriber twice, so registration is guarded in
        // case the view is created again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        collectModule = new RingShowCollectModel(getActivity().getApplication());
        collectDataBinDing = DataBindingUtil.inflate(inflater, R.layout.fragment_collect_ringshow, container, false);
        collectDataBinDing.setVm(collectModule);
        getLifecycle().addObserver(collectModule);
        // The layout manager and item spacing are set once here, before any data arrives.
        collectDataBinDing.rlCollect.setLayoutManager(new GridLayoutManager(getContext(), 2));
        collectDataBinDing.rlCollect.addItemDecoration(new ItemDecoration(UIUtils.dip2px(8), UIUtils.dip2px(8), UIUtils.dip2px(10), UIUtils.dip2px(10)));
        collectModule.useLikeList.observe(this, new Observer<List<RingEntity>>() {
            @Override
            public void onChanged(List<RingEntity> list) {
                data.clear();
                data.addAll(list);
                // Exactly one of the placeholder and the grid is visible. With an empty list the
                // grid is not given new data; it is only hidden.
                if (list.size() == 0) {
                    collectDataBinDing.llCollectNull.setVisibility(View.VISIBLE);
                    collectDataBinDing.rlCollect.setVisibility(View.GONE);
                } else {
                    collectDataBinDing.rlCollect.setData(list);
                    collectDataBinDing.llCollectNull.setVisibility(View.GONE);
                    collectDataBinDing.rlCollect.setVisibility(View.VISIBLE);
                }
            }
        });
        collectDataBinDing.rlCollect.setOnItemOnClickListener(new BaseRecyclerView.OnItemOnClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Only the tapped position is passed, under "star".
                Intent intent = new Intent(getContext(), VideoDetailActivity.class);
                intent.putExtra("star", position);
                startActivity(intent);
            }
        });
        return collectDataBinDing.getRoot();
    }

    @Override
    protected void onRefreshBegin(PtrFrameLayout frame) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenEvent(OpenEvent openEvent) {
        // Events with any other operate type are ignored.
        if (openEvent.getOperateType() == 4) {
            collectModule.getUseLike(UserManager.getInstance().getPhone());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering on destroy stops the bus from holding a reference to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
