/*
 * Shows RingEntity items in video_item rows with a foot_view footer and no header, passing a
 * history type to each row's HistoryHolder.
 */
package com.ralveno.ringshow.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ralveno.common.entity.RingEntity;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.adapter.BaseViewHolder;
import com.ralveno.ringshow.holder.HistoryHolder;
import com.ralveno.ringshow.holder.RecyclerViewBaseHolder;

public class HistoryRecyclerView extends BaseRecyclerView<RingEntity> {
    /**
     * Zero until setHistoryType is called.
     */
    private int historyType;


    public HistoryRecyclerView(Context context) {
        super(context);
    }

    public HistoryRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerViewBaseHolder<RingEntity> getItemViewHolder(BaseViewHolder holder) {
        // Reads historyType at bind time. A new type applies to rows bound after setHistoryType,
        // while rows already shown keep theirs until they are rebound.
        return new HistoryHolder(holder.getConvertView(), getContext(), historyType);
    }

    @Override
    protected int getLayoutById() {
        return R.layout.video_item;
    }

    @Override
    protected View setHeaderView() {
        return null;
    }

    @Override
    protected View setFootView() {
        return View.inflate(getContext(), R.layout.foot_view, null);
    }

    public void setHistoryType(int historyType) {
        this.historyType = historyType;
    }
}
