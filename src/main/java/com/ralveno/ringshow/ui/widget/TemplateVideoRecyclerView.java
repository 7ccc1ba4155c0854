/*
 * Shows TempPlateInfoEntity items in a BaseRecyclerView subclass by filling in the hooks the base
 * class declares: the item layout id, a factory that wraps each created row in a TemplateHolder,
 * no header and a footer view. Every row is stretched to the full width and height of its parent
 * before its holder is built.
 */
package com.ralveno.ringshow.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ralveno.common.entity.TempPlateInfoEntity;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.adapter.BaseViewHolder;
import com.ralveno.ringshow.holder.RecyclerViewBaseHolder;
import com.ralveno.ringshow.holder.TemplateHolder;

public class TemplateVideoRecyclerView extends BaseRecyclerView<TempPlateInfoEntity> {
    public TemplateVideoRecyclerView(Context context) {
        super(context);
    }

    public TemplateVideoRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TemplateVideoRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutById() {
        return R.layout.template_video_detail_item;
    }

    @Override
    protected RecyclerViewBaseHolder<TempPlateInfoEntity> getItemViewHolder(BaseViewHolder holder) {
        // The item view must already carry layout params here, because they are read and changed
        // rather than created. Setting both dimensions to MATCH_PARENT makes each row as large as
        // the list itself.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        holder.itemView.setLayoutParams(layoutParams);
        return new TemplateHolder(holder.getConvertView(), getContext());
    }


    @Override
    protected View setHeaderView() {
        // Returning null means this list has no header view.
        return null;
    }

    @Override
    protected View setFootView() {
        // Inflated with a null parent, so each call yields a new footer view without parent layout
        // params.
        return View.inflate(getContext(), R.layout.foot_view, null);
    }
}
