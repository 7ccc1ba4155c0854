// Stand-in for the YImagePicker library (com.ypx.imagepicker, not served by any registry); written from this project's call sites.
package com.ypx.imagepicker.bean.selectconfig;

import com.ypx.imagepicker.widget.cropimage.Info;

/** The settled crop settings that CropConfig builds and the crop screen reads. */
public class CropConfigParcelable {
    int cropRatioX = 1;
    int cropRatioY = 1;
    int cropRectMargin;
    int cropStyle = 1;
    int cropGapBackgroundColor;
    boolean circle;
    boolean saveInDCIM;
    boolean needPng;
    Info cropRestoreInfo;

    public int getCropRatioX() {
        return cropRatioX;
    }

    public int getCropRatioY() {
        return cropRatioY;
    }

    public int getCropRectMargin() {
        return cropRectMargin;
    }

    /** Style 2 leaves gaps around a smaller image, filled with the gap colour. */
    public boolean isGap() {
        return cropStyle == 2;
    }

    public int getCropGapBackgroundColor() {
        return cropGapBackgroundColor;
    }

    public boolean isCircle() {
        return circle;
    }

    public boolean isSaveInDCIM() {
        return saveInDCIM;
    }

    public boolean isNeedPng() {
        return needPng;
    }

    public Info getCropRestoreInfo() {
        return cropRestoreInfo;
    }
}
