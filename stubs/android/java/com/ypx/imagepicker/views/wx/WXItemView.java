// Stand-in for the YImagePicker library (com.ypx.imagepicker, not served by any registry); written from this project's call sites.
package com.ypx.imagepicker.views.wx;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.views.base.PickerItemView;

/** A square thumbnail with a check mark in its top right corner. */
public class WXItemView extends PickerItemView {
    private final ImageView image;
    private final ImageView checkBox;
    private int uncheckedRes;
    private int checkedRes;

    public WXItemView(Context context) {
        super(context);
        int pad = (int) (2 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundColor(Color.DKGRAY);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int box = (int) (24 * getResources().getDisplayMetrics().density);
        checkBox = new ImageView(context);
        LayoutParams lp = new LayoutParams(box, box, Gravity.TOP | Gravity.END);
        lp.setMargins(pad * 2, pad * 2, pad * 2, pad * 2);
        addView(checkBox, lp);
    }

    public void setCheckBoxDrawable(int unCheckedDrawableId, int checkedDrawableId) {
        uncheckedRes = unCheckedDrawableId;
        checkedRes = checkedDrawableId;
    }

    @Override
    public void bindData(ImageItem item, IPickerPresenter presenter, boolean checked) {
        presenter.displayImage(image, item, getResources().getDisplayMetrics().widthPixels / 4, true);
        int res = checked ? checkedRes : uncheckedRes;
        if (res != 0) {
            checkBox.setImageResource(res);
        } else {
            checkBox.setImageDrawable(null);
            checkBox.setBackgroundColor(checked ? Color.GREEN : Color.argb(128, 255, 255, 255));
        }
        setSelected(checked);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
