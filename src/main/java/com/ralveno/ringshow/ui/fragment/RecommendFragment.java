/*
 * Runs a full-screen, page-at-a-time video feed and keeps the info panel (like state, like count,
 * bound entry) in step with whichever page is snapped into view. createdViewModel registers for
 * EventBus, builds the binding and the model, wires the snap scroll listener, then starts
 * loadData. loadData swaps in the fetched list on the UI thread and rebinds the panel. Scroll-idle
 * events, visibility changes and like toggles all read the shared data list and the position
 * field. Each of these paths also drives playback, either by sending PlayEvent with the current
 * position over RxBus or by suspending the player.
 */
package com.ralveno.ringshow.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ralveno.base.BaseFragment;
import com.ralveno.base.concurrency.Executors;
import com.ralveno.common.entity.RingEntity;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.adapter.VideoListAdapter;
import com.ralveno.ringshow.databinding.RecommendDataBinding;
import com.ralveno.ringshow.event.EventPreview;
import com.ralveno.ringshow.event.EventReload;
import com.ralveno.ringshow.event.PlayEvent;
import com.ralveno.ringshow.event.RxBus;
import com.ralveno.ringshow.interfaces.Callback;
import com.ralveno.ringshow.model.RecommendVideoModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.yczbj.ycvideoplayerlib.manager.VideoPlayerManager;

/**
 * Full-page vertical video feed. position holds the index of the page snapped into view, and
 * loadData does not reset it, so a reload returns to the same page while the feed is long enough.
 */
public class RecommendFragment extends BaseFragment {
    private LinearLayoutManager linearLayoutManager;
    private PagerSnapHelper pagerSnapHelper;
    private int position;
    private RecommendDataBinding recommendDataBinding;
    private RecommendVideoModel recommendVideoModel;
    /**
     * Rebuilt on every successful load, so any per-adapter state is lost on reload.
     */
    private VideoListAdapter videoListAdapter;
    /**
     * The fragment's own list, cleared and refilled from each result. Every panel update indexes
     * into it with position, so position must stay below its size.
     */
    private List<RingEntity> data = new ArrayList<>();

    @Override
    protected View createdViewModel(LayoutInflater inflater, ViewGroup container) {
        // Paired with the unregister in onDestroy; the reload subscriber below only receives
        // events between the two.
        EventBus.getDefault().register(this);

        recommendDataBinding = DataBindingUtil.inflate(inflater, R.layout.module_recommend_fragment, container, false);
        recommendVideoModel = new RecommendVideoModel(getActivity().getApplication());
        // Added before the observers and loadData, so the model gets lifecycle callbacks for the
        // whole life of the fragment.
        getLifecycle().addObserver(recommendVideoModel);
        recommendDataBinding.setVm(recommendVideoModel);
        recommendDataBinding.setActivity(getActivity());
        RecyclerView rlRecommendList = recommendDataBinding.rlRecommendList;
        linearLayoutManager = new LinearLayoutManager(getContext());
        rlRecommendList.setLayoutManager(linearLayoutManager);
        // Must run before loadData so the snap helper and scroll listener are attached when the
        // first adapter arrives.
        initView();

        recommendVideoModel.isPreView.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean preview) {
                // Broadcasts the preview state to other EventBus subscribers before the local
                // toggle; preview shows rlPreview and hides both the menu and the info panel.
                EventBus.getDefault().post(new EventPreview(preview));
                recommendDataBinding.rlPreview.setVisibility(preview ? View.VISIBLE : View.GONE);
                recommendDataBinding.llMenu.setVisibility(preview ? View.GONE : View.VISIBLE);
                recommendDataBinding.llVideoInfo.setVisibility(preview ? View.GONE : View.VISIBLE);
            }
        });

        recommendVideoModel.isCollect.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer index) {
                // index is a feed position. The new like state is taken from the stored flag, the
                // count is moved by one, and only then is the flag written back, so the count and
                // the flag stay consistent. Example: islike 1, likenum 5 becomes islike 0, likenum
                // 4, and the label shows "4"; if the count lands on 0, the fixed label text is
                // shown instead of a number.
                final int islike = data.get(index).getIslike();
                int newIsLike = islike == 1 ? 0 : 1;
                data.get(index).setLikenum(newIsLike == 1 ? data.get(index).getLikenum() + 1 : data.get(index).getLikenum() - 1);
                recommendDataBinding.ivLike.setSelected(newIsLike == 1);
                recommendDataBinding.tvLike.setText(data.get(index).getLikenum() == 0 ? "收藏" : data.get(index).getLikenum() + "");
                data.get(index).setIslike(newIsLike);

            }
        });

        loadData();
        return recommendDataBinding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Resumes whatever page was last snapped, since position survives while the fragment
            // is hidden.
            RxBus.getInstance().send(new PlayEvent(position));
        } else {
            VideoPlayerManager.instance().suspendVideoPlayer();
        }
    }

    private void initView() {
        pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recommendDataBinding.rlRecommendList);
        recommendDataBinding.rlRecommendList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only the settled state is handled, so the panel and playback change once per
                // page flip rather than on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapView = pagerSnapHelper.findSnapView(recyclerView.getLayoutManager());
                    // The snapped child's adapter index becomes the shared position used by the
                    // like toggle, reloads and visibility changes.
                    position = recyclerView.getChildAdapterPosition(snapView);
                    recommendDataBinding.setData(data.get(position));
                    recommendDataBinding.setPosition(position);
                    recommendDataBinding.tvLike.setText(data.get(position).getLikenum() == 0 ? "收藏" : data.get(position).getLikenum() + "");
                    recommendDataBinding.ivLike.setSelected(data.get(position).getIslike() == 1);
                    RxBus.getInstance().send(new PlayEvent(position));
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    protected void loadData() {
        // Fetches the feed through the model; the same "-6" value is handed to the adapter below.
        recommendVideoModel.getPartList("-6", 0, "", new Callback<List<RingEntity>, String>() {
            @Override
            public void success(final List<RingEntity> list) {
                Executors.executeOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Copies the entries into data, while the adapter gets the list object
                        // itself; both hold the same entries in the same order, so a position
                        // indexes both alike.
                        data.clear();
                        data.addAll(list);
                        videoListAdapter = new VideoListAdapter(getActivity(), list, "-6");
                        recommendDataBinding.rlRecommendList.setAdapter(videoListAdapter);
                        // Runs after the adapter is attached and rebinds the panel to the saved
                        // position, or to the last entry of a shorter feed. An empty feed leaves
                        // the panel as it was.
                        Executors.executeOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (data.isEmpty()) {
                                    return;
                                }
                                // Clamps a saved page to the new size, e.g. position 7 with 5
                                // entries becomes 4.
                                position = Math.min(position, data.size() - 1);
                                recommendDataBinding.setPosition(position);
                                recommendDataBinding.setData(data.get(position));
                                recommendDataBinding.rlRecommendList.smoothScrollToPosition(position);
                                recommendDataBinding.tvLike.setText(data.get(position).getLikenum() == 0 ? "收藏" : data.get(position).getLikenum() + "");
                                recommendDataBinding.ivLike.setSelected(data.get(position).getIslike() == 1);
                            }
                        });
                    }
                });

            }

            @Override
            public void failure(String msg) {
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so loadData's request starts from there. Every EventReload
     * triggers a full reload whatever entity it carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdate(EventReload eventReload) {

        if (eventReload.getRingEntity() == null)
            loadData();
        else
            loadData();
    }


}
