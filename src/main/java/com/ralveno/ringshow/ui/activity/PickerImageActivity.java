/*
 * Opens a multi-image picker right after the base onCreate and, when the user finishes, logs how
 * many images came back; pull-to-refresh does nothing on this screen.
 */
package com.ralveno.ringshow.ui.activity;

import android.os.Bundle;

import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ralveno.ringshow.utils.ImagePickerPresenter;
import com.ralveno.common.util.LogUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

public class PickerImageActivity extends BaseLoadDataActivity {

    @Override
    protected void onRefreshBegin(PtrFrameLayout frame) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Shows a four-column grid, allows at most nine picks, lists JPEG and filters out GIF.
        ImagePicker.withMulti(new ImagePickerPresenter(5))//设置代理，必填
                .setColumnCount(4)
                .setMaxCount(9)
                .mimeTypes(MimeType.JPEG)
                .filterMimeTypes(MimeType.GIF)
                .pick(this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> list) {
                        LogUtil.e("gbf",list.size()+"size");
                    }
                });
    }
}
