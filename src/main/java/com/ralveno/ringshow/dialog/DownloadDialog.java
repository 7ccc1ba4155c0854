/*
 * Download progress dialog in the shared open_dialog style, built on BaseDialog's centred 85%
 * width window. Its bar and button are looked up in initView, so setProgress and
 * setBottomButtonText need the dialog to have been created first.
 */
package com.ralveno.ringshow.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralveno.ringshow.R;

public class DownloadDialog extends BaseDialog {

    private TextView tv_prompt_dialog_title;
    private TextView btn_bottom;
    private ProgressBar pb_loading;

    public DownloadDialog(Context context) {
        super(context, R.style.open_dialog);
    }

    @Override
    protected void initView() {
        tv_prompt_dialog_title = getViewById(R.id.tv_prompt_dialog_title);
        pb_loading = getViewById(R.id.pb_loading);
        btn_bottom = getViewById(R.id.btn_bottom);
    }



    /**
     * A value below 100 is shown on the progress bar; 100 or more only keeps the bar visible.
     */
    public void setProgress(int progress) {
        if (progress < 100) {
            pb_loading.setVisibility(View.VISIBLE);
            pb_loading.setProgress(progress);
        } else {
            pb_loading.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void setTitle(CharSequence title) {
    }

    public void setBottomButtonText(CharSequence text) {
        btn_bottom.setText(text);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_download;
    }
}
