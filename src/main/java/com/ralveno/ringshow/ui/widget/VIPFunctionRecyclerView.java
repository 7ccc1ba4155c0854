/*
 * Builds seven VIP feature cards from two parallel resource arrays, hands them to a
 * VipFunctionAdapter and then starts endless horizontal auto-scrolling. Scrolling is a
 * self-reposting Runnable: each run moves the list one pixel and posts the task held in
 * autoPolTask again after 16 ms. setData is the only entry point, and it both creates that task
 * and starts the chain.
 */
package com.ralveno.ringshow.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.ralveno.common.entity.VipGridBean;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.adapter.VipFunctionAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VIPFunctionRecyclerView extends RecyclerView {

    /**
     * Read by the same index as vipGridImagRes, so entry i of each array describes one card. The
     * image array must be at least as long as this one, or the loop in setData throws.
     */
    private int[] titles = {R.string.vip_list_title_1, R.string.vip_list_title_2,
            R.string.vip_list_title_3, R.string.vip_list_title_4,
            R.string.vip_list_title_5, R.string.vip_list_title_6, R.string.vip_list_title_7};


    private int[] vipGridImagRes = {R.drawable.vip_1, R.drawable.vip_2, R.drawable.vip_3,
            R.drawable.vip_4, R.drawable.vip_5, R.drawable.vip_6, R.drawable.vip_7};


    public VIPFunctionRecyclerView(Context context) {
        super(context);
    }

    public VIPFunctionRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VIPFunctionRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData() {
        // run() reposts whatever this field holds, so the chain always continues with the latest
        // task. The pending step of an earlier call is removed first, so only one chain runs.
        removeCallbacks(autoPolTask);
        autoPolTask = new AutoPolTask(this);
        Context mContext = getContext();
        List<VipGridBean> beans = new ArrayList<VipGridBean>();
        // One bean per title, for example i = 2 pairs vip_list_title_3 with vip_3.
        for (int i = 0; i < titles.length; i++) {
            VipGridBean vipGridBean = new VipGridBean();
            vipGridBean.setTitle(mContext.getString(titles[i]));
            vipGridBean.setImgRes(vipGridImagRes[i]);
            beans.add(vipGridBean);
        }

        VipFunctionAdapter adapter = new VipFunctionAdapter(getContext(), beans);

        setAdapter(adapter);
        autoScroll();
    }


    /**
     * Null until setData runs. autoScroll dereferences it, so it may only be called after setData
     * has assigned it.
     */
    private  AutoPolTask autoPolTask;

    private class AutoPolTask implements Runnable {
        private final WeakReference<VIPFunctionRecyclerView> weakReference;
        public AutoPolTask(VIPFunctionRecyclerView recyclerView) {
            weakReference = new WeakReference<>(recyclerView);
        }

        @Override
        public void run() {
            // If the view has already been collected, nothing is posted and the chain stops here.
            VIPFunctionRecyclerView recyclerView = weakReference.get();
            if (null != recyclerView) {
                // One pixel per step, every 16 ms, is about 62 pixels per second (1000 / 16 = 62.5
                // steps).
                recyclerView.scrollBy(1,0);
                recyclerView.postDelayed(recyclerView.autoPolTask, 16);
            }
        }
    }

    private void autoScroll(){
        // The first step runs at once on the caller's thread; every later step runs from the
        // view's message queue.
        autoPolTask.run();
    }

}
