/*
 * Shows a list of template videos as a vertical pager, one full-screen item per page, starting at
 * a chosen index. startActivity packs the list and start index into the Intent, and onCreate reads
 * them back before binding the list to the RecyclerView. Playback is driven by PlayEvent messages
 * on RxBus. One event goes out shortly after creation, and another each time a swipe settles on a
 * page. The shared VideoPlayerManager is suspended and resumed with the activity's pause and
 * resume.
 */
package com.ralveno.ringshow.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ralveno.common.entity.TempPlateInfoEntity;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.event.PlayEvent;
import com.ralveno.ringshow.event.RxBus;
import com.ralveno.ringshow.ui.widget.TemplateVideoRecyclerView;
import com.ralveno.ringshow.utils.StatueBarUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import org.yczbj.ycvideoplayerlib.manager.VideoPlayerManager;

public class TemplateVideoDetailActivity extends BaseLoadDataActivity {

    private TemplateVideoRecyclerView rl_template_video;

    private ArrayList<TempPlateInfoEntity> list;

    private int position;

    private PagerSnapHelper pagerSnapHelper;

    private ImageView iv_back;

    /**
     * The extra keys "data" and "position" must match the ones read in getIntentData, or the
     * screen opens with no list and index 0.
     */
    public static void startActivity(Context context, ArrayList<TempPlateInfoEntity> list, int position) {
        Intent intent = new Intent(context, TemplateVideoDetailActivity.class);
        intent.putParcelableArrayListExtra("data", list);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatueBarUtils.setStatusBar(this, false, false);
        // Runs before setData below, so the list field is filled by the time the RecyclerView
        // receives it.
        getIntentData();
        setContentView(R.layout.template_video_detail_activity);
        rl_template_video = getViewById(R.id.rl_template_video);
        iv_back = getViewById(R.id.iv_back);
        rl_template_video.setLayoutManager(new LinearLayoutManager(this));
        rl_template_video.setData(list);
        // Snapping makes every fling stop with exactly one item aligned, so findSnapView later
        // names the single visible page.
        pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(rl_template_video);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TemplateVideoDetailActivity.this.finish();
            }
        });
        // Jumps straight to the start page. The scroll listener is only added afterwards, so the
        // first video is started by the delayed event at the end of onCreate.
        rl_template_video.scrollToPosition(position);
        rl_template_video.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once paging settles, play the video of the snapped page
                if (newState==RecyclerView.SCROLL_STATE_IDLE) {
                    // For example, a swipe from page 2 that settles on page 3 makes the snap view
                    // the third-index child, so PlayEvent(3) is sent.
                    int position = recyclerView.getChildAdapterPosition(pagerSnapHelper.findSnapView(recyclerView.getLayoutManager()));
                    RxBus.getInstance().send(new PlayEvent(position));
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TemplateVideoDetailActivity.this.finish();
            }
        });
        // Start the initial video after the list has been laid out
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxBus.getInstance().send(new PlayEvent(position));
            }
        }, 300);
    }

    @Override
    protected void onRefreshBegin(PtrFrameLayout frame) {
    }

    /**
     * A missing "position" extra falls back to 0. A missing "data" extra leaves list null.
     */
    private void getIntentData() {
        list = getIntent().getParcelableArrayListExtra("data");
        position = getIntent().getIntExtra("position", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        VideoPlayerManager.instance().resumeVideoPlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        VideoPlayerManager.instance().suspendVideoPlayer();
    }
}
