// Stand-in for the YImagePicker library (com.ypx.imagepicker, not served by any registry); written from this project's call sites.
package com.ypx.imagepicker.views.base;

import android.content.Context;
import android.widget.FrameLayout;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.presenter.IPickerPresenter;

/** One cell of the picker grid. */
public abstract class PickerItemView extends FrameLayout {
    public PickerItemView(Context context) {
        super(context);
    }

    public abstract void bindData(ImageItem item, IPickerPresenter presenter, boolean checked);
}
