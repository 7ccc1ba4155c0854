/*
 * Shows the passed-in works as a vertical pager that snaps to one item at a time and announces
 * which page is in view. startActivity packs the list and the start index into the intent under
 * the keys data and position, and getIntentData reads them back before the views are set up. After
 * the pager scrolls to the start index, a PlayEvent for that index is sent on RxBus 300 ms later.
 * After that, each time scrolling settles, a PlayEvent for the snapped page is sent.
 */
package com.ralveno.ringshow.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ralveno.common.entity.TempPlateInfoEntity;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.event.PlayEvent;
import com.ralveno.ringshow.event.RxBus;
import com.ralveno.ringshow.ui.widget.ProductionRecyclerView;
import com.ralveno.ringshow.utils.StatueBarUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

public class ProductionDetailActivity extends BaseLoadDataActivity {

    private ProductionRecyclerView rl_production;
    private ArrayList<TempPlateInfoEntity> list;
    private int position;
    private Toolbar tl_toolbar;
    private PagerSnapHelper pagerSnapHelper;

    /**
     * Static entry point so callers don't need to know the extra keys; the list items must be
     * Parcelable for putParcelableArrayListExtra.
     */
    public static void startActivity(Context context, ArrayList<TempPlateInfoEntity> data, int position) {
        Intent intent = new Intent(context, ProductionDetailActivity.class);
        intent.putParcelableArrayListExtra("data", data);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    private void getIntentData() {
        list = getIntent().getParcelableArrayListExtra("data");
        // Falls back to the first item when no position extra was given.
        position = getIntent().getIntExtra("position", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatueBarUtils.setStatusBar(ProductionDetailActivity.this, false, false);
        setContentView(R.layout.activity_production_detail);
        getIntentData();
        rl_production = getViewById(R.id.rl_production);
        tl_toolbar = getViewById(R.id.tl_toolbar);
        rl_production.setLayoutManager(new LinearLayoutManager(ProductionDetailActivity.this));
        rl_production.setData(list);
        // PagerSnapHelper makes each fling settle on a single item, and that item is what
        // findSnapView returns in the scroll listener.
        pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(rl_production);
        rl_production.scrollToPosition(position);
        // The 300 ms delay gives scrollToPosition time to lay out the target item before the first
        // PlayEvent is sent.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxBus.getInstance().send(new PlayEvent(position));
            }
        }, 300);
        rl_production.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reacts only on IDLE, so one event is sent per settled page rather than one per
                // scroll frame; for example, swiping from item 2 to item 3 sends PlayEvent(3)
                // once.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //这里的position就是当前中间item的position
                    int position = recyclerView.getChildAdapterPosition(pagerSnapHelper.findSnapView(recyclerView.getLayoutManager()));
                    RxBus.getInstance().send(new PlayEvent(position));
                }

            }

            @Override
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        tl_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onRefreshBegin(PtrFrameLayout pFullRefreshFrame) {

    }
}
