/*
 * Wraps one item view and caches child lookups by view id in a SparseArray, so only the first
 * getViewById for an id runs findViewById.
 */
package com.ralveno.ringshow.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> mViews;
    private View mConvertView;
    private Context mContext;

    public BaseViewHolder(View convertView,Context mContext) {
        super(convertView);
        this.mContext = mContext;
        mConvertView = convertView;
        mViews = new SparseArray<>();
    }

    public static BaseViewHolder createViewHolder(Context context, View itemView) {
        return new BaseViewHolder(itemView,context);
    }

    public static BaseViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        // Inflating with no parent gives the root view no LayoutParams from the XML, which is why
        // BaseAdapter sets them after creation.
        View itemView = LayoutInflater.from(context).inflate(layoutId, null);
        return new BaseViewHolder(itemView,context);
    }
    
    public void starPlay(){
       
    }

    /**
     * 通过viewId获取控件
     */
    public <T extends View> T getViewById(int viewId) {
        View view = mViews.get(viewId);
        // A missing id stores null, so it is searched again on each call. The return cast is
        // unchecked, and the caller's type must match the real view.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }
}
