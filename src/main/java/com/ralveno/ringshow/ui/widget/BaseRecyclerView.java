/*
 * Lets a subclass turn a RecyclerView into a list by supplying the row layout, a holder that fills
 * a row from one item, and optional header and footer views, and builds a BaseAdapter around them.
 * setData creates and installs that adapter. updateData and notifyDateSetChanged reuse it, so they
 * need setData to have run first. Row clicks go to one listener field, which is read at click
 * time.
 */
package com.ralveno.ringshow.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralveno.ringshow.adapter.BaseAdapter;
import com.ralveno.ringshow.adapter.BaseViewHolder;
import com.ralveno.ringshow.holder.RecyclerViewBaseHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerView<T> extends RecyclerView {
    protected List<T> data;
    public BaseAdapter<T> adapter;
    private boolean isLoadAllData = false;

    private int lastPosition = -1;
    protected Context context;

    public BaseRecyclerView(Context context) {
        super(context);
        this.context = context;
    }

    public BaseRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public BaseRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * On the first call the caller's list is kept as is; on later calls its items are copied into
     * a new ArrayList. Each call builds and installs a new adapter, so the header and footer views
     * are requested again.
     */
    public void setData(List<T> data) {
        if (this.data != null) {
            this.data = new ArrayList<>();
            this.data.addAll(data);
        } else {
            this.data = data;
        }
        adapter = getAdapter(this.data);
        this.setAdapter(adapter);
    }

    /**
     * Needs setData to have run first, because it reuses the adapter built there. The caller's
     * list is held by reference and the whole list is redrawn.
     */
    public void updateData(List<T> data) {
        this.data = data;
        adapter.setDatas(this.data);
        adapter.notifyDataSetChanged();
    }

    /**
     * 要更新数据的话使用这个
     */
    public void notifyDateSetChanged(List<T> data) {
        // Switches the view and its adapter to the new list. The list held so far, after the
        // first setData the caller's own, is left as it was.
        this.data = data;
        adapter.setDatas(this.data);
        adapter.notifyDataSetChanged();
    }

    protected BaseAdapter<T> getAdapter(List<T> list) {
        BaseAdapter<T> adapter = new BaseAdapter<T>(context, list) {
            @Override
            public void convert(BaseViewHolder holder, T t, int position) {
                // getItemViewHolder is called on every bind, so a subclass gets a fresh holder
                // each time. The position captured by the click handler is the one from this bind.
                getItemViewHolder(holder).setData(t, position);
                holder.itemView.setOnClickListener(view -> {
                    if (onItemOnClickListener != null)
                        onItemOnClickListener.OnItemClick(position);
                });
            }

            @Override
            public int getLayoutById() {
                return BaseRecyclerView.this.getLayoutById();
            }

            @Override
            public void footItem(BaseViewHolder holder) {
                // Runs the adapter's own footer binding before letting the subclass fill the
                // footer through getFootViewHolder.
                super.footItem(holder);
                getFootViewHolder(holder);
            }
        };
        // The header and footer are added only when the subclass returns a non-null view.
        if (setHeaderView() != null) {
            adapter.addHeaderView(setHeaderView());
        }
        if (setFootView() != null) {
            adapter.addFootView(setFootView());
        }
        return adapter;
    }

    protected abstract RecyclerViewBaseHolder<T> getItemViewHolder(BaseViewHolder holder);

    protected abstract int getLayoutById();


    protected abstract View setHeaderView();


    protected abstract View setFootView();


    protected void getFootViewHolder(BaseViewHolder holder) {

    }

    private OnItemOnClickListener onItemOnClickListener;

    public void setOnItemOnClickListener(OnItemOnClickListener onItemOnClickListener) {
        this.onItemOnClickListener = onItemOnClickListener;
    }

    public interface OnItemOnClickListener {
        void OnItemClick(int position);
    }

    public void setIsLoadAllData(boolean isLoadAllData) {
        this.isLoadAllData = isLoadAllData;
    }
}
