/*
 * Binds a RingEntity to a list row: it loads the entity's picture path into the frame image
 * through GlideUtils and shows its name as the title.
 */
package com.ralveno.ringshow.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralveno.common.entity.RingEntity;
import com.ralveno.common.util.GlideUtils;
import com.ralveno.ringshow.R;

public class ClassIfyHolder extends RecyclerViewBaseHolder<RingEntity> {
    private TextView tv_title;
    private ImageView iv_frameImage;
    private ImageView iv_delete;

    public ClassIfyHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    protected void initView() {
        iv_frameImage = getViewById(R.id.iv_frameImage);
        tv_title = getViewById(R.id.tv_title);
        // The delete icon is looked up here but gets no listener and no visibility change in this
        // holder.
        iv_delete = getViewById(R.id.iv_delete);
    }

    @Override
    protected void refreshView() {
        // FIT_XY stretches the picture to fill the view's bounds without keeping its aspect ratio.
        iv_frameImage.setScaleType(ImageView.ScaleType.FIT_XY);
        iv_frameImage.setAdjustViewBounds(true);
        GlideUtils.displayImage(getContext(), data.getPicpath(), iv_frameImage);
        tv_title.setText(data.getName());
    }
}
