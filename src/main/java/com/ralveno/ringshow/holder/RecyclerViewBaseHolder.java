/*
 * Base holder for list rows: subclasses look up their views in initView and fill them from data
 * and position in refreshView. initView runs from this constructor, before a subclass constructor
 * assigns its own fields, so those fields are still unset there.
 */
package com.ralveno.ringshow.holder;

import android.content.Context;
import android.view.View;

import com.ralveno.ringshow.adapter.BaseViewHolder;

/**
 * RecyclerView 列表项 Holder 基类
 */
public abstract class RecyclerViewBaseHolder<DATA> extends BaseViewHolder {
    protected View contentView;
    protected DATA data;
    /**
     * Starts at 0 and changes only through the two-argument setData, so the one-argument form
     * keeps the last position set.
     */
    protected int position;

    public RecyclerViewBaseHolder(View itemView, Context context) {
        super(itemView,context);
        this.contentView = itemView;
        // Runs before any subclass constructor body; for example, TemplateCollectHolder's isNative
        // is still false at this point.
        initView();
    }

    public Context getContext() {
        if (contentView != null) {
            return contentView.getContext();
        }
        return null;
    }

    public void setData(DATA data) {
        this.data = data;
        refreshView();
    }

    public void setData(DATA data, int position) {
        this.data = data;
        this.position = position;
        refreshView();
    }

    public DATA getData() {
        return data;
    }

    protected abstract void initView();

    protected abstract void refreshView();


    /**
     * Renders the current data and position again without changing them.
     */
    public void setNotify() {
        refreshView();
    }

}
