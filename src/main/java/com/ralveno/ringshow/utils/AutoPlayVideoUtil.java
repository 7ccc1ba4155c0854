/*
 * Records the visible item range from scroll callbacks and calls autoPlayVideo once scrolling has
 * come to rest. Callers must forward both onScrolled and onScrollStateChanged from their
 * RecyclerView.
 */
package com.ralveno.ringshow.utils;

import androidx.recyclerview.widget.RecyclerView;

import com.ralveno.common.util.NetWorkUtils;

public class AutoPlayVideoUtil  {
    /**
     * Starting at 0 means a first onScrolled call with first = 0 is ignored, and lastVisible and
     * visibleCount stay 0.
     */
    private int firstVisible = 0;
    private int lastVisible = 0;
    private int visibleCount = 0;


    private int playId;
    public AutoPlayVideoUtil(int playId) {
        this.playId = playId ;
    }

    public void onScrollStateChanged(RecyclerView recyclerView, int state) {
        // Both conditions must hold: the list is idle and NetWorkUtils.getNetworkState() returns
        // 0.
        if (state == RecyclerView.SCROLL_STATE_IDLE
                && NetWorkUtils.getNetworkState()== 0) {
            autoPlayVideo(recyclerView);
        }
    }

    private void autoPlayVideo(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        for (int i = 0; i < visibleCount + 1; i++) {

        }

    }


    public void onScrolled(int firstVisibleItem, int lastVisibleItem) {
        //为了减少回调次数，相同一屏只回调一次。
        if (this.firstVisible == firstVisibleItem) {
            return;
        }
        this.firstVisible = firstVisibleItem;
        this.lastVisible = lastVisibleItem;
        this.visibleCount = lastVisibleItem - firstVisibleItem;
    }
}
