/*
 * Launch screen that switches to fullscreen and requests storage and phone-state permissions
 * through MPermissionUtils. When they are granted, it opens HomeActivity, starts the trace service
 * and finishes itself. When they are denied, it only shows a toast and stays open.
 */
package com.ralveno.ringshow.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralveno.base.BaseActivity;
import com.ralveno.ringshow.RingShowApplication;
import com.ralveno.ringshow.utils.MPermissionUtils;
import com.ralveno.ringshow.utils.StatueBarUtils;
import com.ralveno.ringshow.utils.UIUtils;

public class InitActivity extends BaseActivity {
    private ImageView iv_wel_img;
    private TextView tv_wel_text;
    private String content;
    private String picPath;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatueBarUtils.setStatusBar(this,false,false);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // If the launcher starts this activity on top of a task that is already running, it
        // finishes without asking for permissions, so the user returns to that task.
        if(!isTaskRoot()){
            Intent intent = getIntent();
            if(intent!=null){
                String action = intent.getAction();
                // Only a launcher start, meaning the MAIN action with the LAUNCHER category, is
                // finished early. Any other intent that reaches a non-root instance goes on to
                // init.
                if(intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)){
                    finish();
                    return;
                }
            }
        }
        init();
    }
    private void init() {
        MPermissionUtils.requestPermissionsResult(this, new MPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                // HomeActivity is started before finish is called, so the task still has an
                // activity when this one closes.
                Intent intent = new Intent();
                intent.setClass(InitActivity.this, HomeActivity.class);
                startActivity(intent);
                RingShowApplication.startTraceService(InitActivity.this);
                finish();
            }

            @Override
            public void onPermissionDenied() {
                // This code does not ask again after a denial; the listener only reports it with a
                // toast.
                UIUtils.showToast("缺少必要的权限,请在应用权限管理里检查是否拥有录音、获取手机信息、读写手机存储等权限");
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
    }


}
