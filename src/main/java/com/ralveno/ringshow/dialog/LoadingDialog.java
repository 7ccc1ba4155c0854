/*
 * Loading dialog with two spinner modes that share one animation, plus a load text and a progress
 * text. Every setter posts its work through Executors.executeOnUiThread, so it can be called from
 * a background thread while the view changes still happen on the UI thread. Views and the
 * animation are set up in initView, so the dialog must have been created before setProgress or
 * setVisibilityView run their posted work. setLoadText checks its view and simply does nothing if
 * it is not there yet.
 */
package com.ralveno.ringshow.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralveno.base.concurrency.Executors;
import com.ralveno.ringshow.R;

public class LoadingDialog extends BaseDialog {

    private TextView tv_load_text;
    private TextView tv_progress;
    private ImageView iv_loading;
    private ImageView iv_loading2;
    private LinearLayout ll_progress;
    private RelativeLayout rl_loading2;
    private Animation animation;


    public LoadingDialog(Context context) {
        super(context, R.style.open_dialog);
    }

    @Override
    protected void initView() {
        tv_load_text = getViewById(R.id.tv_load_text);
        tv_progress = getViewById(R.id.tv_progress);
        iv_loading = getViewById(R.id.iv_loading);
        iv_loading2 = getViewById(R.id.iv_loading2);
        ll_progress = getViewById(R.id.ll_progress);
        rl_loading2 = getViewById(R.id.rl_loading2);
        // One Animation instance is loaded here and reused by both spinners; setVisibilityView
        // starts it on whichever spinner it shows.
        animation = AnimationUtils.loadAnimation(getContext(), R.drawable.loading_layout);
    }

    /**
     * The string is shown exactly as given, so the caller formats it, for example as a percentage.
     */
    public void setProgress(String progress) {
        // UI变更
        Executors.executeOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_progress.setText(progress);
            }
        });
    }

    /**
     * `visibility` equal to View.VISIBLE shows the second spinner without the progress
     * row. Any other value shows the first spinner with the progress row. The load text is visible
     * either way.
     */
    public void setVisibilityView(int visibility) {
        // UI变更
        Executors.executeOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (visibility == View.VISIBLE){
                    iv_loading2.startAnimation(animation);
                    ll_progress.setVisibility(View.GONE);
                    tv_load_text.setVisibility(View.VISIBLE);

                    rl_loading2.setVisibility(View.VISIBLE);
                    iv_loading.setVisibility(View.GONE);

                }else {
                    iv_loading.startAnimation(animation);
                    ll_progress.setVisibility(View.VISIBLE);
                    tv_load_text.setVisibility(View.VISIBLE);

                    rl_loading2.setVisibility(View.GONE);
                    iv_loading.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    public void setLoadText(String text) {
        Executors.executeOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The null check lets a load text posted before initView has run be dropped
                // instead of failing.
                if (tv_load_text != null){
                    tv_load_text.setText(text);
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.loading_layout;
    }
}
