/*
 * A dialog subclass whose three constructors only forward to BaseDialog, while initView does
 * nothing and getLayoutId returns 0.
 */
package com.ralveno.ringshow.dialog;

import android.content.Context;
import android.content.DialogInterface;

public class VideoCreateSuccessDialog extends BaseDialog {


    public VideoCreateSuccessDialog(Context context) {
        super(context);
    }

    public VideoCreateSuccessDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected VideoCreateSuccessDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
