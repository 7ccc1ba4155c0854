/*
 * Supplies the controls for the image picker's single-crop screen. It names the crop_view layout
 * and binds a confirm label and a toolbar whose back arrow calls onBackPressed. It hands the label
 * back as the completion view and sets the status bar colour.
 */
package com.ralveno.ringshow.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ypx.imagepicker.utils.PStatusBarUtil;
import com.ypx.imagepicker.views.base.SingleCropControllerView;
import com.ypx.imagepicker.widget.cropimage.CropImageView;
import com.ralveno.ringshow.R;

public class CropControllerView extends SingleCropControllerView {
    private TextView tv_confirm;
    private Toolbar tl_toolbar;

    public CropControllerView(Context context) {
        super(context);
    }

    @Override
    protected void initView(View controllerView) {
        tv_confirm = controllerView.findViewById(R.id.tv_confirm);
        tl_toolbar = controllerView.findViewById(R.id.tl_toolbar);
        tl_toolbar.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void setStatusBar() {
        // Casts the context to Activity, so this view must be created with an Activity context.
        PStatusBarUtil.setStatusBar((Activity) getContext(), Color.parseColor("#151129"), false, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.crop_view;
    }

    @Override
    public View getCompleteView() {
        // Null until initView has bound the layout.
        return tv_confirm;
    }

    @Override
    public void setCropViewParams(CropImageView mCropImageView, ViewGroup.MarginLayoutParams lp) {
        // Uses the given layout params as they are, with no changes.
        mCropImageView.setLayoutParams(lp);
    }
}
