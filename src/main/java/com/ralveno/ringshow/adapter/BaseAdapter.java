/*
 * Lays out registered header views, then the data list, then registered footer views, in one
 * position space. View types encode the row kind: each header and footer gets its own key (100000
 * plus its index, or 200000 plus its index) and content rows share type 1. onCreateViewHolder
 * matches a type to a header or footer view before falling back to inflating getLayoutById.
 * Subclasses bind content rows in convert with the header offset removed, and can bind footers in
 * footItem. On a grid or staggered grid, headers and footers stretch across the whole row.
 */
package com.ralveno.ringshow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int ITEM_VIEW_TYPE = 0;
    private static final int MORE_VIEW_TYPE = 1;
    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * Held by reference. setDatas swaps it without notifying the adapter, so a change shows only
     * after the caller notifies.
     */
    protected List<T> mDatas;
    private boolean isLoadAllData = false;//是否加载完所有数据
    private static final int BASE_ITEM_TYPE_HEADER = 100000;
    private static final int BASE_ITEM_TYPE_FOOTER = 200000;
    private SparseArrayCompat<View> mHeaderViews = new SparseArrayCompat<>();
    private SparseArrayCompat<View> mFootViews = new SparseArrayCompat<>();

    public BaseAdapter(Context context, List<T> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
    }

    public void setDatas(List<T> datas) {
        mDatas = datas;
    }

    abstract public int getLayoutById();

    abstract public void convert(BaseViewHolder holder, T t, int position);

    public void footItem(BaseViewHolder viewHolder) {

    }


    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mHeaderViews.get(viewType) != null) {

            return BaseViewHolder.createViewHolder(parent.getContext(), mHeaderViews.get(viewType));

        } else if (mFootViews.get(viewType) != null) {
            return BaseViewHolder.createViewHolder(parent.getContext(), mFootViews.get(viewType));

        }
        // Content rows are inflated with no parent and so carry no LayoutParams. WRAP_CONTENT
        // params are set before the RecyclerView measures the row.
        BaseViewHolder holder = BaseViewHolder.createViewHolder(mContext, parent, getLayoutById());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.itemView.setLayoutParams(params);
        return holder;

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Header rows are shown as registered and have nothing to bind.
        if (isHeaderViewPos(position)) {//暂不添加layout
            return;
        }
        if (isFooterViewPos(position)) {
            footItem(holder);
            return;
        }
        // The header count is removed from the position. With 2 headers, position 3 binds
        // mDatas.get(1) and passes 1 to convert.
        convert(holder, mDatas.get(position - getHeadersCount()), position - getHeadersCount());
    }


    @Override
    public int getItemCount() {
        return getHeadersCount() + getFootersCount() + mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 headers, 3 items and 1 footer, positions 0 and 1 give 100000 and 100001, and
        // positions 2 to 4 give 1. Position 5 gives the footer key at index 5-2-3=0, which is
        // 200000.
        if (isHeaderViewPos(position)) {
            return mHeaderViews.keyAt(position);
        }
        // 这里要注意判断的顺序，头部--->内容--->底部
        if (isFooterViewPos(position)) {
            return mFootViews.keyAt(position - getHeadersCount() - getRealItemCount());
        }
        return MORE_VIEW_TYPE;
    }

    public void setLayoutParams() {

    }

    private int getRealItemCount() {
        return mDatas.size();
    }

    /**
     * 判断是否是Header
     *
     * @param position 位置
     */
    private boolean isHeaderViewPos(int position) {
        return position < getHeadersCount();
    }

    /**
     * 判断是否是Footer
     *
     * @param position 位置
     */
    private boolean isFooterViewPos(int position) {
        return position >= getHeadersCount() + getRealItemCount();
    }

    public void addHeaderView(View view) {
        // Keys are added in increasing order and no method removes one, so keyAt(i) is the i-th
        // header's type. A third header gets 100002.
        mHeaderViews.put(mHeaderViews.size() + BASE_ITEM_TYPE_HEADER, view);
    }

    public void addFootView(View view) {
        mFootViews.put(mFootViews.size() + BASE_ITEM_TYPE_FOOTER, view);

    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    public int getFootersCount() {
        return mFootViews.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridManager.getSpanSizeLookup();
            // Wraps the current lookup. Header and footer rows take the full span count, and other
            // rows keep the previous lookup's span, or 1 if there was none.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {

                    int viewType = getItemViewType(position);
                    if (mHeaderViews.get(viewType) != null) {
                        return gridManager.getSpanCount();
                    }
                    if (mFootViews.get(viewType) != null) {
                        return gridManager.getSpanCount();
                    }
                    if (spanSizeLookup != null)
                        return spanSizeLookup.getSpanSize(position);
                    return 1;
                }
            });
            gridManager.setSpanCount(gridManager.getSpanCount());
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        // A staggered grid has no span lookup, so header and footer rows are made full span
        // through their layout params each time they attach.
        if (isHeaderViewPos(position) || isFooterViewPos(position)) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params != null && params instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p =
                        (StaggeredGridLayoutManager.LayoutParams) params;
                p.setFullSpan(true);
            }
        }
    }

}
