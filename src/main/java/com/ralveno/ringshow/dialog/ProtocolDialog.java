/*
 * Shows the agreement texts and records the user's choice. The two text links open
 * ProtocolActivity with a title and a URL resolved through HostSetting. Agree writes the
 * preference flag and closes the dialog. Refuse closes it, finishes the hosting activity when the
 * context is one, and exits the app.
 */
package com.ralveno.ringshow.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ralveno.common.api.HostSetting;
import com.ralveno.common.util.SPUtils;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.manager.AppManager;
import com.ralveno.ringshow.ui.activity.ProtocolActivity;

/**
 * First-run privacy agreement. Agreeing stores pref "agreement"; refusing leaves the app.
 */
public class ProtocolDialog extends BaseDialog {

    private final Context context;

    public ProtocolDialog(Context context) {
        super(context, R.style.open_dialog);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_protocol;
    }

    @Override
    protected void initView() {
        getViewById(R.id.tv_protocol_privacy).setOnClickListener(v ->
                openPage("来电铃声隐私协议", AppManager.PROTOCOL_URL));
        getViewById(R.id.tv_protocol_vip).setOnClickListener(v ->
                openPage("来电铃声会员协议", AppManager.VIP_PROTOCOL_URL));
        getViewById(R.id.tv_protocol_agree).setOnClickListener(v -> {
            SPUtils.putBooleanValue("agreement", true);
            dismiss();
        });
        getViewById(R.id.tv_protocol_refuse).setOnClickListener(v -> {
            dismiss();
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
            AppManager.exitApp();
        });
    }

    private void openPage(String title, String url) {
        Intent intent = new Intent(context, ProtocolActivity.class);
        intent.putExtra("title", title);
        // The stored URL constant is passed through HostSetting.url before use, so the page opens
        // the resolved address rather than the raw constant.
        intent.putExtra("url", HostSetting.url(url));
        // startActivity from a context that is not an activity needs FLAG_ACTIVITY_NEW_TASK. The
        // flag is therefore added only when the dialog was built with some other kind of context.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
