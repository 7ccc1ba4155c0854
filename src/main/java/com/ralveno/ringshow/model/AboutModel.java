/*
 * ViewModel for the About page: it opens the privacy and membership agreements in ProtocolActivity
 * and copies contact numbers to the clipboard with a toast.
 */
package com.ralveno.ringshow.model;

import android.app.Application;
import android.content.Intent;

import com.ralveno.common.api.HostSetting;
import com.ralveno.base.BaseViewModel;
import com.ralveno.common.util.SPUtils;
import com.ralveno.ringshow.ui.activity.ProtocolActivity;
import com.ralveno.ringshow.utils.UIUtils;

public class AboutModel extends BaseViewModel {
    public AboutModel(Application application) {
        super(application);
    }

    public void openPrivateProtocol(){
        Intent intent = new Intent(getApplication(), ProtocolActivity.class);
        intent.putExtra("title", "来电铃声隐私协议");
        // The page address goes through HostSetting.url before ProtocolActivity receives it under
        // the "url" extra, with the page heading under "title".
        intent.putExtra("url", HostSetting.url("https://m.app-host.example/app/ldvrbt.PrivacyPolicy.html"));
        // The intent is started from the Application context, not an activity, so it needs
        // FLAG_ACTIVITY_NEW_TASK to launch.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(intent);
    }

    public void openVipProtocol(){
        Intent intent = new Intent(getApplication(), ProtocolActivity.class);
        intent.putExtra("title", "来电铃声会员协议");
        intent.putExtra("url", HostSetting.url("https://m.app-host.example/app/ldvrbt.VIPServiceProtocal.html"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(intent);
    }

    public void copyQQNumber() {
        SPUtils.copyToClipboard(getApplication(), "100000001");
        UIUtils.showToast("复制成功,快去申请加入吧!");
    }

    public void copyPhoneNumber() {
        SPUtils.copyToClipboard(getApplication(), "4000000000");
        UIUtils.showToast("复制成功!");
    }
}
