// Stand-in for the YImagePicker library (com.ypx.imagepicker, not served by any registry); written from this project's call sites.
package com.ypx.imagepicker.helper;

import android.app.Activity;

public class PickerErrorExecutor {
    /** A picker screen that cannot go on ends with the error code as its result. */
    public static void executeError(Activity activity, int code) {
        activity.setResult(code);
        activity.finish();
    }
}
