/*
 * Lists the user's liked templates. TemplateCollectModel's useLikeList fills a two-column grid or
 * shows an empty placeholder, and a tap opens TemplateVideoDetailActivity. The fragment keeps its
 * own copy of the latest list in data, so a click can hand the full list and the tapped position
 * to the detail screen. An OpenEvent with operate type 4 triggers a reload for the current user's
 * phone, and the result arrives through the same observer.
 */
package com.ralveno.ringshow.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ralveno.base.BaseFragment;
import com.ralveno.common.UserManager;
import com.ralveno.common.entity.TempPlateInfoEntity;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.databinding.TemplateCollectDataBinDing;
import com.ralveno.ringshow.event.OpenEvent;
import com.ralveno.ringshow.model.TemplateCollectModel;
import com.ralveno.ringshow.ui.activity.TemplateVideoDetailActivity;
import com.ralveno.ringshow.ui.widget.BaseRecyclerView;
import com.ralveno.ringshow.ui.widget.ItemDecoration;
import com.ralveno.ringshow.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectTemplateFragment extends BaseFragment {
    private TemplateCollectDataBinDing templateClassifyDatabinding;
    private TemplateCollectModel templateCollectModel;
    /**
     * Starts empty and is replaced in full on every update. While the grid is visible, grid
     * indexes therefore line up with this list.
     */
    private ArrayList<TempPlateInfoEntity> data = new ArrayList<>();

    @Override
    protected View createdViewModel(LayoutInflater inflater, ViewGroup container) {
        // The guard stops a second view creation from registering the same subscriber twice, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        templateCollectModel = new TemplateCollectModel(getActivity().getApplication());
        templateClassifyDatabinding = DataBindingUtil.inflate(inflater, R.layout.fragment_collect_template, container, false);
        templateClassifyDatabinding.setVm(templateCollectModel);
        getLifecycle().addObserver(templateCollectModel);
        templateClassifyDatabinding.rlCollect.setLayoutManager(new GridLayoutManager(getContext(), 2));
        templateClassifyDatabinding.rlCollect.addItemDecoration(new ItemDecoration(UIUtils.dip2px(8), UIUtils.dip2px(8), UIUtils.dip2px(10), UIUtils.dip2px(10)));
        templateCollectModel.useLikeList.observe(this, new Observer<List<TempPlateInfoEntity>>() {
            @Override
            public void onChanged(List<TempPlateInfoEntity> list) {
                data.clear();
                data.addAll(list);
                // An empty list hides the grid and shows the placeholder; only a non-empty list is
                // pushed into the grid.
                if (list.size() == 0) {
                    templateClassifyDatabinding.llCollectNull.setVisibility(View.VISIBLE);
                    templateClassifyDatabinding.rlCollect.setVisibility(View.GONE);
                } else {
                    templateClassifyDatabinding.rlCollect.setData(list);
                    templateClassifyDatabinding.llCollectNull.setVisibility(View.GONE);
                    templateClassifyDatabinding.rlCollect.setVisibility(View.VISIBLE);
                }
            }
        });
        templateClassifyDatabinding.rlCollect.setOnItemOnClickListener(new BaseRecyclerView.OnItemOnClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Passes the fragment's copy of the list together with the tapped index.
                TemplateVideoDetailActivity.startActivity(getContext(), data, position);
            }
        });
        return templateClassifyDatabinding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenEvent(OpenEvent openEvent) {
        // Any other operate type leaves the list as it is.
        if (openEvent.getOperateType() == 4) {
            templateCollectModel.getUseLike(UserManager.getInstance().getPhone());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register above; after this the fragment receives no more
        // OpenEvents.
        EventBus.getDefault().unregister(this);
    }
}
