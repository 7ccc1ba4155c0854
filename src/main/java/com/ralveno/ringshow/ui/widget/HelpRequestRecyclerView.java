/*
 * Shows RequestEntity items in request_layout rows, each filled by a RequestHolder, with neither a
 * header nor a footer; adapter creation, data updates and row clicks come from BaseRecyclerView.
 */
package com.ralveno.ringshow.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ralveno.ringshow.R;
import com.ralveno.ringshow.RequestEntity;
import com.ralveno.ringshow.adapter.BaseViewHolder;
import com.ralveno.ringshow.holder.RecyclerViewBaseHolder;
import com.ralveno.ringshow.holder.RequestHolder;

public class HelpRequestRecyclerView extends BaseRecyclerView<RequestEntity> {
    public HelpRequestRecyclerView(Context context) {
        super(context);
    }

    public HelpRequestRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HelpRequestRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected RecyclerViewBaseHolder<RequestEntity> getItemViewHolder(BaseViewHolder holder) {
        // Called on every bind, so each bind wraps the row's view in a new RequestHolder.
        return new RequestHolder(holder.getConvertView(), getContext());
    }

    @Override
    protected int getLayoutById() {
        return R.layout.request_layout;
    }

    @Override
    protected View setHeaderView() {
        // Returning null makes the base class skip adding a header, and the footer below works the
        // same way.
        return null;
    }

    @Override
    protected View setFootView() {
        return null;
    }
}
