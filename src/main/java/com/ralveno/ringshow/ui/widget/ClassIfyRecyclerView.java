/*
 * Shows RingEntity items in classify_item rows filled by ClassIfyHolder, with no header and an
 * inflated foot_view footer; all list handling comes from BaseRecyclerView.
 */
package com.ralveno.ringshow.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ralveno.common.entity.RingEntity;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.adapter.BaseViewHolder;
import com.ralveno.ringshow.holder.ClassIfyHolder;
import com.ralveno.ringshow.holder.RecyclerViewBaseHolder;

public class ClassIfyRecyclerView extends BaseRecyclerView<RingEntity> {
    public ClassIfyRecyclerView(Context context) {
        super(context);
    }

    public ClassIfyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClassIfyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected RecyclerViewBaseHolder<RingEntity> getItemViewHolder(BaseViewHolder holder) {
        // Called on every bind, so each bind wraps the row's view in a new ClassIfyHolder.
        return new ClassIfyHolder(holder.getConvertView(), getContext());
    }

    @Override
    protected int getLayoutById() {
        return R.layout.classify_item;
    }

    @Override
    protected View setHeaderView() {
        return null;
    }

    @Override
    protected View setFootView() {
        // Inflated without a parent, and each call produces a new footer view.
        return View.inflate(getContext(), R.layout.foot_view, null);
    }
}
