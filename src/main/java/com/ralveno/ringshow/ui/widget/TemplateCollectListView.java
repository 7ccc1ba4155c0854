/*
 * A list of collected template entities built on BaseRecyclerView. Each row uses the video_item
 * layout, and the footer is inflated from foot_view. The isNative flag is passed to every
 * TemplateCollectHolder when that holder is created.
 */
package com.ralveno.ringshow.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralveno.common.entity.TempPlateInfoEntity;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.adapter.BaseViewHolder;
import com.ralveno.ringshow.holder.RecyclerViewBaseHolder;
import com.ralveno.ringshow.holder.TemplateCollectHolder;

public class TemplateCollectListView extends BaseRecyclerView<TempPlateInfoEntity> {
    public TemplateCollectListView(@NonNull Context context) {
        super(context);
    }

    public TemplateCollectListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TemplateCollectListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
        return View.inflate(getContext(),R.layout.foot_view,null);
    }

    /**
     * This flag defaults to false. Holders read it only once, when they are created, so setNative
     * must run before rows are built for the value to reach them.
     */
    private boolean isNative;

    @Override
    protected RecyclerViewBaseHolder<TempPlateInfoEntity> getItemViewHolder(BaseViewHolder baseViewHolder) {
        // Each new holder gets this view's context and the current isNative value. Changing the
        // flag later does not update holders that already exist.
        return new TemplateCollectHolder(baseViewHolder.getConvertView(),getContext(),isNative);
    }

    public boolean isNative() {
        return isNative;
    }

    public void setNative(boolean isNative) {
        this.isNative = isNative;
    }
}
