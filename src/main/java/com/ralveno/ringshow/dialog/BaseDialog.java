/*
 * Base for the app's dialogs. onCreate runs init, which inflates the subclass's layout, caches the
 * window and its attributes, applies window parameters and then lets the subclass look up its
 * views. Views therefore exist only after the dialog has been created, typically on first show. By
 * default the window is centred and sized to 85% of the current activity's screen width.
 */
package com.ralveno.ringshow.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import com.ralveno.ringshow.utils.ActivityCollection;
import com.ralveno.ringshow.utils.UIUtils;

/**
 * 弹窗基类
 */
public abstract class BaseDialog extends AppCompatDialog {

    protected Window dialogWindow;
    protected WindowManager.LayoutParams params;

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    protected BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * setContentView must come before initView, since subclasses look up views from this layout;
     * getWindow is read after it so params reflect the inflated dialog.
     */
    protected void init() {
        setContentView(getLayoutId());
        dialogWindow = getWindow();
        params = dialogWindow.getAttributes(); //获取对话框当前的参数值
        setParams();
        initView();
    }

    /**
     * Width comes from the activity tracked by ActivityCollection, not the dialog's own context.
     * For example, 1080 pixels × 0.85 gives 918, with the cast truncating any fraction. Subclasses
     * may override this method.
     */
    protected void setParams() {
        dialogWindow.setGravity(Gravity.CENTER);
        Activity currentActivity = ActivityCollection.getInstance().getCurrentActivity();
        DisplayMetrics displayMetrics = UIUtils.getMetrics(currentActivity);
        params.width = (int) (displayMetrics.widthPixels * 0.85);
        dialogWindow.setAttributes(params);
    }

    protected abstract void initView();


    protected abstract int getLayoutId();


    /**
     * Generic wrapper so callers get the view already typed without a cast; it returns null if the
     * id is not in the layout.
     */
    protected <T extends View> T getViewById(int viewId) {
        return findViewById(viewId);
    }

}
