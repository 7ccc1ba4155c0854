// Stand-in for the YImagePicker library (com.ypx.imagepicker, not served by any registry); written from this project's call sites.
package com.ypx.imagepicker.bean.selectconfig;

import com.ypx.imagepicker.widget.cropimage.Info;

public class CropConfig {
    private final CropConfigParcelable info = new CropConfigParcelable();

    public void saveInDCIM(boolean saveInDCIM) {
        info.saveInDCIM = saveInDCIM;
    }

    public void setCircle(boolean circle) {
        info.circle = circle;
    }

    public void setCropStyle(int cropStyle) {
        info.cropStyle = cropStyle;
    }

    public void setCropGapBackgroundColor(int color) {
        info.cropGapBackgroundColor = color;
    }

    public void setCropRectMargin(int margin) {
        info.cropRectMargin = margin;
    }

    public void setCropRestoreInfo(Info restoreInfo) {
        info.cropRestoreInfo = restoreInfo;
    }

    public CropConfigParcelable getCropInfo() {
        return info;
    }
}
