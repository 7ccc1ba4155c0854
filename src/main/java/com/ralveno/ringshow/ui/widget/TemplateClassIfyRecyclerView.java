/*
 * A list of template entities for one category, built on BaseRecyclerView. Each row uses the
 * holder_template_classify layout, and the footer is inflated from foot_view. The pid field is
 * handed to every TemplateClassIfyHolder when that holder is created.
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
import com.ralveno.ringshow.holder.TemplateClassIfyHolder;

public class TemplateClassIfyRecyclerView extends BaseRecyclerView<TempPlateInfoEntity>{

    /**
     * The value is read only when a holder is created. Call setPid before rows are built, because
     * holders that already exist keep the value they were given.
     */
    private String pid;

    public TemplateClassIfyRecyclerView(@NonNull Context context) {
        super(context);
    }

    public TemplateClassIfyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TemplateClassIfyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutById() {
        return R.layout.holder_template_classify;
    }

    @Override
    protected View setHeaderView() {
        return null;
    }

    @Override
    protected View setFootView() {
        // A new footer view is inflated on each call, with no parent.
        return View.inflate(getContext(), R.layout.foot_view,null);
    }

    @Override
    protected RecyclerViewBaseHolder<TempPlateInfoEntity> getItemViewHolder(BaseViewHolder baseViewHolder) {
        // The holder gets the pid as it stands at this moment, which may still be null if setPid
        // has not been called.
        return new TemplateClassIfyHolder(baseViewHolder.getConvertView(),getContext(),pid);
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
