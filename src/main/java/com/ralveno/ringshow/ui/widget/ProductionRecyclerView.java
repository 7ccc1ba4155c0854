/*
 * A list of template entities built on BaseRecyclerView. Each row uses the
 * template_video_detail_item2 layout, and a shared foot_view layout is inflated as the footer.
 * Before each row's ProductionHolder is built, the row view is stretched to fill its parent in
 * both width and height.
 */
package com.ralveno.ringshow.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralveno.common.entity.TempPlateInfoEntity;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.adapter.BaseViewHolder;
import com.ralveno.ringshow.holder.ProductionHolder;
import com.ralveno.ringshow.holder.RecyclerViewBaseHolder;

public class ProductionRecyclerView extends BaseRecyclerView<TempPlateInfoEntity> {
    public ProductionRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ProductionRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductionRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutById() {
        return R.layout.template_video_detail_item2;
    }

    @Override
    protected View setHeaderView() {
        return null;
    }

    @Override
    protected View setFootView() {
        // The footer is inflated with no parent, so the base class decides where it is attached.
        return View.inflate(getContext(),R.layout.foot_view,null);
    }

    @Override
    protected RecyclerViewBaseHolder<TempPlateInfoEntity> getItemViewHolder(BaseViewHolder baseViewHolder) {
        // The row view must already carry layout params, because they are changed in place and
        // then set back.
        ViewGroup.LayoutParams layoutParams = baseViewHolder.itemView.getLayoutParams();
        // Setting MATCH_PARENT on both sides makes each row take the full size of the list.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        baseViewHolder.itemView.setLayoutParams(layoutParams);
        return new ProductionHolder(baseViewHolder.getConvertView(),getContext());
    }
}
