/*
 * Opens a multi-image picker as soon as the activity is created. It then hands the first picked
 * image to a rectangular cropper configured in the pick callback.
 */
package com.ralveno.ringshow.ui.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ralveno.ringshow.databinding.CropDataBinding;
import com.ralveno.ringshow.model.CropModel;
import com.ralveno.ringshow.utils.ImagePickerPresenter;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CropActivity extends BaseLoadDataActivity {

    private CropModel cropModel;
    private CropDataBinding cropDataBinding;
    private List<ImageItem> list ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Up to 9 images in a 4-column grid. Only JPEG is offered and GIF is filtered out.
        ImagePicker.withMulti(new ImagePickerPresenter(5))
                .setColumnCount(4)
                .setMaxCount(9)
                .mimeTypes(MimeType.JPEG)
                .filterMimeTypes(MimeType.GIF)
                .pick(this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        CropConfig cropConfig = new CropConfig();
                        cropConfig.setCropRestoreInfo(null);
                        // The crop rectangle keeps a 100 margin. The result is not saved to DCIM,
                        // the shape is rectangular, and the area outside the crop is transparent.
                        cropConfig.setCropRectMargin(100);
                        cropConfig.saveInDCIM(false);
                        cropConfig.setCircle(false);
                        cropConfig.setCropStyle(2);
                        cropConfig.setCropGapBackgroundColor(Color.TRANSPARENT);

                        // Only the first picked image is cropped; any other picks are ignored.
                        String path=items.get(0).getPath();
                        ImagePicker.crop (CropActivity.this,
                                new ImagePickerPresenter(5),
                                cropConfig,
                                path,
                                new OnImagePickCompleteListener(){
                                    @Override
                                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                                        // 裁剪结果
                                    }
                                }
                        );
                    }
                });
    }


    @Override
    protected void onRefreshBegin(PtrFrameLayout frame) {

    }


}
