package com.ralveno.ringshow.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ypx.imagepicker.bean.ImageItem;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.utils.GlideUtils;

/**
 * A picker grid cell that loads an ImageItem's file path into its image view through the app's own
 * GlideUtils singleton.
 */
public class PickerImageHolder extends RecyclerViewBaseHolder<ImageItem> {

    private ImageView iv_image;
    private ImageView iv_picker_image_delete;

    public PickerImageHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    protected void initView() {
         iv_image = getViewById(R.id.iv_image);
        // The delete icon is looked up here but gets no listener and no visibility change in this
        // holder.
        iv_picker_image_delete = getViewById(R.id.iv_picker_image_delete);
    }

    @Override
    protected void refreshView() {
        GlideUtils.getInstance().displayImage(getContext(), data.getPath(), iv_image);
    }
}
