// Stand-in for the YImagePicker library (com.ypx.imagepicker, not served by any registry); written from this project's call sites.
package com.ypx.imagepicker.helper;

import android.view.View;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.presenter.IPickerPresenter;

public class DetailImageLoadHelper {
    /** Loads the full image into view through the presenter; for a crop it is sized by the screen's long side. */
    public static void displayDetailImage(boolean isCrop, View view, IPickerPresenter presenter, ImageItem item) {
        android.util.DisplayMetrics dm = view.getResources().getDisplayMetrics();
        int size = isCrop ? Math.max(dm.widthPixels, dm.heightPixels) : dm.widthPixels;
        presenter.displayImage(view, item, size, false);
    }
}
