// Stand-in for the YImagePicker library (com.ypx.imagepicker, not served by any registry); written from this project's call sites.
package com.ypx.imagepicker.views.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.ImageSet;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;

import java.util.ArrayList;

/**
 * A title or bottom bar of the picker. The picker gives it getViewHeight() pixels, tells it each
 * change of the selection, and completes the pick when its complete view is clicked.
 */
public abstract class PickerControllerView extends PBaseLayout {
    public PickerControllerView(Context context) {
        super(context);
    }

    public PickerControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PickerControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract int getViewHeight();

    public abstract void refreshCompleteViewState(ArrayList<ImageItem> selectedList, BaseSelectConfig selectConfig);

    public abstract View getCanClickToCompleteView();

    // The stand-in has no preview screen and no folder list; these are the bars' own hooks for them.
    public abstract View getCanClickToIntentPreviewView();

    public abstract View getCanClickToToggleFolderListView();

    public abstract void setTitle(String title);

    public abstract void onTransitImageSet(boolean isOpen);

    public abstract void onImageSetSelected(ImageSet imageSet);
}
