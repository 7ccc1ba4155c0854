/*
 * Loads one category's ring videos, selected by the "pid" fragment argument, and shows them in a
 * two-column grid. The view model is created, bound to the layout and attached to the fragment
 * lifecycle, and then asked for the category. Its ringData LiveData delivers the list. Each
 * delivery sets up the grid and a click handler that opens VideoDetailActivity with the whole
 * list.
 */
package com.ralveno.ringshow.ui.fragment;

import android.content.Intent;
import android.os.Parcelable;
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
import com.ralveno.ringshow.databinding.ClassifyDataBinding;
import com.ralveno.ringshow.model.ClassifyInfoModel;
import com.ralveno.ringshow.ui.activity.VideoDetailActivity;
import com.ralveno.ringshow.ui.widget.BaseRecyclerView;
import com.ralveno.ringshow.ui.widget.ItemDecoration;
import com.ralveno.ringshow.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassifyInfoFragment extends BaseFragment {
    private ClassifyDataBinding dataBinding;
    private ClassifyInfoModel classifyInfoModel;

    @Override
    protected View createdViewModel(LayoutInflater inflater, ViewGroup container) {
        // Calling create on the factory directly builds a new ClassifyInfoModel each time, rather
        // than fetching one held by a ViewModelStore.
        classifyInfoModel = ViewModelProvider.
                AndroidViewModelFactory.getInstance(getActivity().getApplication()).
                create(ClassifyInfoModel.class);
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.module_classify_info, container, false);
        getLifecycle().addObserver(classifyInfoModel);
        dataBinding.setVm(classifyInfoModel);
        // The arguments must carry a "pid" string. The request's result arrives later through
        // ringData, not as a return value.
        String pid = getArguments().getString("pid");
        classifyInfoModel.getClassInfo(pid);
        // The observer is tied to this fragment as lifecycle owner, so updates stop once the
        // fragment is destroyed.
        classifyInfoModel.ringData.observe(this, new Observer<List<RingEntity>>() {
            @Override
            public void onChanged(List<RingEntity> list) {
                dataBinding.rlVideo.setLayoutManager(new GridLayoutManager(getContext(), 2));
                dataBinding.rlVideo.addItemDecoration(new ItemDecoration(UIUtils.dip2px(8), UIUtils.dip2px(8), UIUtils.dip2px(10), UIUtils.dip2px(10)));
                dataBinding.rlVideo.setData(list);
                dataBinding.rlVideo.setOnItemOnClickListener(new BaseRecyclerView.OnItemOnClickListener() {
                    @Override
                    public void OnItemClick(int position) {
                        Intent intent = new Intent(getContext(), VideoDetailActivity.class);
                        intent.putExtra("star", position);
                        // "star" carries the tapped index and "data" the full list, so the detail
                        // screen opens at the tapped item within the same list. The cast requires
                        // the delivered list to be an ArrayList at runtime.
                        intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) list);
                        startActivity(intent);
                    }
                });
            }
        });

        return dataBinding.getRoot();
    }

    /**
     * The body is empty and does not call super, so visibility hints have no effect here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

    }
}
