/*
 * Shows RingEntity items in a BaseRecyclerView subclass by filling in the hooks the base class
 * declares. Rows use the video_item layout and are bound through CollectHolder; there is a footer
 * and no header. Unlike the template list, rows keep the layout params from their inflated layout.
 */
package com.ralveno.ringshow.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ralveno.common.entity.RingEntity;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.adapter.BaseViewHolder;
import com.ralveno.ringshow.holder.CollectHolder;
import com.ralveno.ringshow.holder.RecyclerViewBaseHolder;

public class WallpaperCollectListView extends BaseRecyclerView<RingEntity> {

    public WallpaperCollectListView(Context context) {
        super(context);
    }

    public WallpaperCollectListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WallpaperCollectListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutById() {
        return R.layout.video_item;
    }

    @Override
    protected RecyclerViewBaseHolder<RingEntity> getItemViewHolder(BaseViewHolder holder) {
        // Wraps the row's converted view and the view's context in a new CollectHolder for each
        // created row.
        return new CollectHolder(holder.getConvertView(), getContext());
    }


    @Override
    protected View setHeaderView() {
        // Null here means the list has no header view.
        return null;
    }

    @Override
    protected View setFootView() {
        // Each call inflates a new, parentless footer view.
        return View.inflate(getContext(), R.layout.foot_view, null);
    }
}
