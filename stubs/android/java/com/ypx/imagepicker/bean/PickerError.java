// Stand-in for the YImagePicker library (com.ypx.imagepicker, not served by any registry); written from this project's call sites.
package com.ypx.imagepicker.bean;

public enum PickerError {
    CANCEL(0), PRESENTER_NOT_FOUND(1), SELECT_CONFIG_NOT_FOUND(2), CROP_URL_NOT_FOUND(3);

    private final int code;

    PickerError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
