/*
 * Shows a vertically paged, one-item-per-screen list of ring videos and keeps the overlay (like
 * count, menu, info, preview and close views) in step with the item in view. The items come from
 * the launching intent, or else are loaded through the model: the user's liked list when no pid is
 * given, otherwise a part list for that pid. Each load path fills the shared data list, points the
 * binding at the start index, checks the close page and sets the adapter. After that, the scroll
 * listener updates the same bindings whenever a snap settles and sends a PlayEvent over RxBus. Two
 * LiveData streams from the model switch the preview layout and toggle the like state, and both
 * post EventBus events.
 */
package com.ralveno.ringshow.ui.activity;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ralveno.common.UserManager;
import com.ralveno.common.entity.RingEntity;
import com.ralveno.common.util.SPUtils;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.adapter.VideoListAdapter;
import com.ralveno.ringshow.databinding.VideoDetailDataBinding;
import com.ralveno.ringshow.event.EventPreview;
import com.ralveno.ringshow.event.EventReload;
import com.ralveno.ringshow.event.PlayEvent;
import com.ralveno.ringshow.event.RxBus;
import com.ralveno.ringshow.interfaces.Callback;
import com.ralveno.ringshow.model.VideoDetailModel;
import com.ralveno.ringshow.utils.StatueBarUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.yczbj.ycvideoplayerlib.manager.VideoPlayerManager;

public class VideoDetailActivity extends BaseLoadDataActivity {


    /**
     * Makes each fling stop on a single item; the scroll listener also asks it which child is
     * centred.
     */
    private PagerSnapHelper pagerSnapHelper;
    private LinearLayoutManager linearLayoutManager;
    private VideoListAdapter videoListAdapter;
    /**
     * Items indexed by adapter position in the scroll listener and the observers, so it must hold
     * the same items, in the same order, as the adapter.
     */
    private List<RingEntity> data = new ArrayList<>();
    /**
     * Index of the item to open on, from the "star" extra (default 0); every load path reads data
     * at this index.
     */
    private int star;
    private String pid;
    private VideoDetailModel recommendVideoModel;
    private VideoDetailDataBinding recommendDataBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatueBarUtils.setStatusBar(this, false, false);
        // When a list is passed in, it is shown directly and nothing is loaded.
        ArrayList<RingEntity> listData = getIntent().getParcelableArrayListExtra("data");
        if (listData != null) data.addAll(listData);
        pid = getIntent().getStringExtra("pid");
        star = getIntent().getIntExtra("star", 0);
        String ringId = getIntent().getStringExtra("ringId");
        recommendDataBinding = DataBindingUtil.setContentView(this, R.layout.video_detail_module);
        // The model gets pid and is added as a lifecycle observer, so it receives this activity's
        // lifecycle events.
        recommendVideoModel = new VideoDetailModel(getApplication(), pid);
        getLifecycle().addObserver(recommendVideoModel);
        recommendDataBinding.setVm(recommendVideoModel);
        recommendDataBinding.setActivity(this);
        // initView reads both the binding and the model, so it must run after both are set.
        initView();
        if (listData != null) {
            videoListAdapter = new VideoListAdapter(VideoDetailActivity.this, data, "-99");
            recommendDataBinding.rlRecommendList.setAdapter(videoListAdapter);
            // With star = 3 the list jumps to the fourth item, and the lines below bind that same
            // item's like count, like state, flag and position.
            recommendDataBinding.rlRecommendList.scrollToPosition(star);
            // A like count of 5 shows "5"; a count of 0 shows the fixed label instead of a number.
            recommendDataBinding.tvLike.setText(data.get(star).getLikenum() != 0 ? data.get(star).getLikenum() + "" : "收藏");
            recommendDataBinding.ivLike.setSelected(data.get(star).getIslike() == 1 ? true : false);
            recommendDataBinding.setData(data.get(star));
            recommendDataBinding.setPosition(star);
            recommendDataBinding.setFlag(data.get(star).getFlag());
            closePage(star, data.get(star).getFlag());
            // A non-zero start index is announced as PlayEvent(star) 300 ms later on the main
            // thread; starting at 0 sends no event here.
            if (star != 0) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RxBus.getInstance().send(new PlayEvent(star));
                    }
                }, 300);
            }

        } else {
            // Without a pid, the liked items for the current user's phone are loaded instead of a
            // part list.
            if (TextUtils.isEmpty(pid)) {

                recommendVideoModel.getUseLike(UserManager.getInstance().getPhone(), new Callback<List<RingEntity>, String>() {
                    @Override
                    public void success(final List<RingEntity> datas) {

                        // The result is applied inside runOnUiThread because every step below
                        // touches views.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Appending to the field keeps the scroll listener and the
                                // observers indexing the same items this adapter shows.
                                VideoDetailActivity.this.data.addAll(datas);
                                videoListAdapter = new VideoListAdapter(VideoDetailActivity.this, datas, "-99");
                                recommendDataBinding.rlRecommendList.setAdapter(videoListAdapter);
                                recommendDataBinding.rlRecommendList.scrollToPosition(star);
                                recommendDataBinding.tvLike.setText(data.get(star).getLikenum() != 0 ? data.get(star).getLikenum() + "" : "收藏");
                                recommendDataBinding.ivLike.setSelected(data.get(star).getIslike() == 1 ? true : false);
                                recommendDataBinding.setData(datas.get(star));
                                if (star != 0) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            RxBus.getInstance().send(new PlayEvent(star));
                                        }
                                    }, 300);
                                }
                                recommendDataBinding.setPosition(star);
                                recommendDataBinding.setFlag(data.get(star).getFlag());
                                closePage(star, data.get(star).getFlag());
                            }
                        });
                    }

                    @Override
                    public void failure(String data) {

                    }
                });
            } else {
                // Loads page 0 of the part list for pid, passing along the ringId extra.
                recommendVideoModel.getPartList(pid, 0, ringId, new Callback<List<RingEntity>, String>() {
                    @Override
                    public void success(final List<RingEntity> datas) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                data.addAll(datas);
                                recommendDataBinding.tvLike.setText(data.get(star).getLikenum() != 0 ? data.get(star).getLikenum() + "" : "收藏");
                                recommendDataBinding.ivLike.setSelected(data.get(star).getIslike() == 1 ? true : false);
                                recommendDataBinding.setData(datas.get(star));
                                recommendDataBinding.setPosition(star);
                                recommendDataBinding.setFlag(data.get(star).getFlag());
                                closePage(star, data.get(star).getFlag());
                                // Unlike the other two paths, this adapter is given pid instead of
                                // "-99".
                                videoListAdapter = new VideoListAdapter(VideoDetailActivity.this, data, pid);
                                recommendDataBinding.rlRecommendList.setAdapter(videoListAdapter);
                                recommendDataBinding.rlRecommendList.scrollToPosition(star);
                                if (star != 0) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            RxBus.getInstance().send(new PlayEvent(star));
                                        }
                                    }, 300);
                                }
                            }
                        });
                    }

                    @Override
                    public void failure(String data) {

                    }
                });
            }
        }
    }

    /**
     * Turns the screen into the close state: the close text shows, and preview, menu and info are
     * hidden.
     */
    private void showClosePage() {
        recommendDataBinding.tvClose.setVisibility(View.VISIBLE);
        recommendDataBinding.rlPreview.setVisibility(View.GONE);
        recommendDataBinding.llMenu.setVisibility(View.GONE);
        recommendDataBinding.llVideoInfo.setVisibility(View.GONE);
    }

    /**
     * Pull-to-refresh does nothing on this screen.
     */
    @Override
    protected void onRefreshBegin(PtrFrameLayout frame) {
    }

    private void initView() {

        // The snap helper and the linear layout manager must be attached before any adapter is set
        // in onCreate.
        pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recommendDataBinding.rlRecommendList);
        linearLayoutManager = new LinearLayoutManager(this);
        recommendDataBinding.rlRecommendList.setLayoutManager(linearLayoutManager);
        recommendDataBinding.ivBack.setVisibility(View.VISIBLE);
        // The cast holds only while llVideoInfo sits in a RelativeLayout; the margin of 50 is in
        // pixels.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recommendDataBinding.llVideoInfo.getLayoutParams();
        layoutParams.bottomMargin = 50;
        recommendDataBinding.llVideoInfo.setLayoutParams(layoutParams);
        recommendDataBinding.rlRecommendList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Once the snap has settled, the centred child becomes the current item and is
                // told to play.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    View centerView = pagerSnapHelper.findSnapView(recyclerView.getLayoutManager());
                    // The adapter position of the snapped child serves directly as the index into
                    // data.
                    int pos = recyclerView.getChildAdapterPosition(centerView);
                    recommendDataBinding.setData(data.get(pos));
                    recommendDataBinding.setPosition(pos);
                    recommendDataBinding.tvLike.setText(data.get(pos).getLikenum() != 0 ? data.get(pos).getLikenum() + "" : "收藏");
                    recommendDataBinding.ivLike.setSelected(data.get(pos).getIslike() == 1 ? true : false);
                    // Every settled scroll sends a PlayEvent, even when the page did not change.
                    RxBus.getInstance().send(new PlayEvent(pos));
                    // The close check uses item 0's flag, not the flag of the item in view, and is
                    // skipped when that flag is 0. For pos greater than 0, closePage just restores
                    // the normal layout.
                    if (data.get(0).getFlag() != 0) {
                        closePage(pos, data.get(0).getFlag());
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });


        // Preview changes are ignored while data is empty. Otherwise they are broadcast as
        // EventPreview, and the screen switches between the preview view and the menu plus info,
        // with the close text always hidden.
        recommendVideoModel.isPreView.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isPreview) {
                if (data == null) return;
                if (data.size() > 0) {
                    EventBus.getDefault().post(new EventPreview(isPreview));
                    recommendDataBinding.rlPreview.setVisibility(isPreview ? View.VISIBLE : View.GONE);
                    recommendDataBinding.llMenu.setVisibility(isPreview ? View.GONE : View.VISIBLE);
                    recommendDataBinding.llVideoInfo.setVisibility(isPreview ? View.GONE : View.VISIBLE);
                    recommendDataBinding.tvClose.setVisibility(View.GONE);
                }
            }
        });

        // Receives the position whose like was toggled. For example, islike 1 with likenum 5 gives
        // value 0, likenum 4, an unselected icon and "4". Islike 0 with likenum 0 gives value 1
        // and "1".
        recommendVideoModel.isCollect.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer position) {
                if (data == null) return;
                int value = data.get(position).getIslike() == 1 ? 0 : 1;
                data.get(position).setLikenum(value == 1 ? data.get(position).getLikenum() + 1 : data.get(position).getLikenum() - 1);
                recommendDataBinding.ivLike.setSelected(value == 1 ? true : false);
                recommendDataBinding.tvLike.setText(data.get(position).getLikenum() != 0 ? data.get(position).getLikenum() + "" : "收藏");
                // The like flag is flipped only after the count and views are updated, because
                // value was computed from the old flag.
                data.get(position).setIslike(value);
                // The updated entity is broadcast so other EventBus subscribers can refresh their
                // copy.
                EventReload eventReload = new EventReload();
                eventReload.setRingEntity(data.get(position));
                EventBus.getDefault().post(eventReload);

            }
        });

    }

    /**
     * Only position 0 consults the flag. Flag 3 shows the close page when a non-empty
     * video_ring_url is stored, and flag 2 shows it when WallpaperManager reports a live wallpaper
     * (getWallpaperInfo is null for a static one). Any other flag at position 0 leaves the views
     * as they are. Every other position resets to the normal layout.
     */
    private void closePage(int pos, int flag) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();
        // Read from shared preferences on each call, so the check reflects the stored value at
        // that moment.
        String video_ring_url = SPUtils.getStringValue("video_ring_url");
        if (pos == 0) {// first item: show the close page when a live wallpaper or video ring is already set
            switch (flag) {
                case 3:
                    if (!TextUtils.isEmpty(video_ring_url)) {
                        showClosePage();
                    }
                    break;
                case 2:
                    if (wallpaperInfo != null) {
                        showClosePage();
                    }
                    break;
            }
        } else {
            // Same normal layout that a preview-off event sets, with the close text hidden.
            recommendDataBinding.rlPreview.setVisibility(View.GONE);
            recommendDataBinding.llMenu.setVisibility(View.VISIBLE);
            recommendDataBinding.llVideoInfo.setVisibility(View.VISIBLE);
            recommendDataBinding.tvClose.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is suspended whenever the activity leaves the foreground.
        VideoPlayerManager.instance().suspendVideoPlayer();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released, and a final EventPreview(false) tells subscribers that preview
        // has ended.
        VideoPlayerManager.instance().releaseVideoPlayer();
        EventBus.getDefault().post(new EventPreview(false));
        EventBus.getDefault().unregister(this);

    }

}
