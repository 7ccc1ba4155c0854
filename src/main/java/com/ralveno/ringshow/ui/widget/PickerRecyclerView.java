/*
 * A list of picker images built on BaseRecyclerView. Each row is inflated from picker_image_item
 * and bound by a PickerImageHolder. The list has no header or footer.
 */
package com.ralveno.ringshow.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ypx.imagepicker.bean.ImageItem;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.adapter.BaseViewHolder;
import com.ralveno.ringshow.holder.PickerImageHolder;
import com.ralveno.ringshow.holder.RecyclerViewBaseHolder;

public class PickerRecyclerView extends BaseRecyclerView<ImageItem> {

    public PickerRecyclerView(@NonNull Context context) {
        super(context);
    }

    public PickerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PickerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutById() {
        return R.layout.picker_image_item;
    }

    @Override
    protected View setHeaderView() {
        return null;
    }

    @Override
    protected View setFootView() {
        return null;
    }

    @Override
    protected RecyclerViewBaseHolder<ImageItem> getItemViewHolder(BaseViewHolder baseViewHolder) {
        // A new holder is made for each created row view and is given this view's context.
        return new PickerImageHolder(baseViewHolder.getConvertView(),getContext());
    }
}
