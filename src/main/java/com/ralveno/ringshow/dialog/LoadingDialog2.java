/*
 * Shows loading_layout2 in the open_dialog style with BaseDialog's centring and width, looking up
 * its title view on creation.
 */
package com.ralveno.ringshow.dialog;

import android.content.Context;
import android.widget.TextView;

import com.ralveno.ringshow.R;

public class LoadingDialog2 extends BaseDialog {

    private TextView tv_title;

    public LoadingDialog2(Context context) {
        super(context, R.style.open_dialog);
    }

    @Override
    protected void initView() {
        tv_title = getViewById(R.id.tv_title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.loading_layout2;
    }
}
