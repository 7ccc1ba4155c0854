/*
 * Configures the image picker library. It styles the picker screens, supplies the app's own title
 * bar, bottom bar and crop controls, changes the item check box images, and loads grid cells and
 * previews with Glide. maxSize from the constructor is handed to the bottom bar. The intercept
 * hooks all return false and the progress dialog hook returns null, so these hooks add no
 * behaviour of their own, while plain tips are shown as toasts.
 */
package com.ralveno.ringshow.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.ypx.imagepicker.adapter.PickerItemAdapter;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.data.ICameraExecutor;
import com.ypx.imagepicker.data.IReloadExecutor;
import com.ypx.imagepicker.data.ProgressSceneEnum;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.views.PickerUiConfig;
import com.ypx.imagepicker.views.PickerUiProvider;
import com.ypx.imagepicker.views.base.PickerControllerView;
import com.ypx.imagepicker.views.base.PickerItemView;
import com.ypx.imagepicker.views.base.SingleCropControllerView;
import com.ypx.imagepicker.views.wx.WXItemView;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.ui.widget.CropControllerView;
import com.ralveno.ringshow.ui.widget.PickerImageBottomBar;
import com.ralveno.ringshow.ui.widget.PickerImageTitleBar;

import java.util.ArrayList;

public class ImagePickerPresenter implements IPickerPresenter {

    /**
     * Passed unchanged to a new PickerImageBottomBar each time the picker asks for a bottom bar.
     */
    private int maxSize;

    public ImagePickerPresenter(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public boolean interceptPickerCompleteClick(Activity activity, ArrayList<ImageItem> selectedList, BaseSelectConfig config) {
        return false;
    }

    @Override
    public boolean interceptCameraClick(Activity activity, ICameraExecutor cameraExecutor) {
        return false;
    }

    @Override
    public PickerUiConfig getUiConfig(Context context) {
        PickerUiConfig uiConfig = new PickerUiConfig();
        // The same dark colour is used for the theme, the status bar and the picker background, so
        // the status bar blends into the list.
        uiConfig.setThemeColor(Color.parseColor("#151129"));
        uiConfig.setShowStatusBar(true);
        uiConfig.setStatusBarColor(Color.parseColor("#151129"));
        uiConfig.setPickerBackgroundColor(Color.parseColor("#151129"));
        uiConfig.setFolderListOpenDirection(2);
        uiConfig.setFolderListOpenMaxMargin(0);

        // The picker calls these factories when it builds its screens; every call returns a new
        // view.
        uiConfig.setPickerUiProvider(new PickerUiProvider() {
            @Override
            public PickerControllerView getTitleBar(Context context) {
                return new PickerImageTitleBar(context);
            }

            @Override
            public PickerControllerView getBottomBar(Context context) {
                return new PickerImageBottomBar(context, maxSize);
            }

            @Override
            public PickerItemView getItemView(Context context) {
                // The cast relies on the default provider returning a WXItemView; any other item
                // view would throw ClassCastException here.
                WXItemView wxItemView = (WXItemView) super.getItemView(context);
                // Replaces the check box images with the app's two circle drawables.
                wxItemView.setCheckBoxDrawable(R.drawable.circle, R.drawable.circle_add);
                return wxItemView;
            }

            @Override
            public SingleCropControllerView getSingleCropControllerView(Context context) {
                return new CropControllerView(context);
            }
        });

        return uiConfig;
    }


    @Override
    public boolean interceptItemClick(Activity activity, ImageItem imageItem, ArrayList<ImageItem> selectedItemList, ArrayList<ImageItem> allDataList, BaseSelectConfig selectConfig, PickerItemAdapter adapter, boolean isAdd, IReloadExecutor executor) {
        return false;
    }

    @Override
    public void overMaxCountTip(Context context, int maxCount) {

    }

    @Override
    public void tip(Context context, String tip) {
        // The message goes through UIUtils, so the Context the picker passes is not used.
        UIUtils.showToast(tip);
    }

    @Override
    public DialogInterface showProgressDialog(Activity activity, ProgressSceneEnum progressSceneEnum) {
        return null;
    }

    @Override
    public void displayImage(View view, ImageItem imageItem, int size, boolean isAdapterView) {
        // The content Uri is preferred; the file path is used only when getUri returns null.
        Object uri = imageItem.getUri() != null ? imageItem.getUri() : imageItem.path;
        // Grid cells decode as RGB_565 at two bytes per pixel and full views as ARGB_8888 at four,
        // so a 200 by 200 cell needs 80,000 bytes instead of 160,000.
        Glide.with(view.getContext())
                .load(uri)
                .apply(new RequestOptions()
                        .format(
                                isAdapterView ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888)
                )
                .into((ImageView) view);
    }

    @Override
    public boolean interceptPickerCancel(Activity activity, ArrayList<ImageItem> selectedList) {
        return false;
    }
}
