/*
 * Phone and verification-code login screen bound to LoginModel. Every edit of the phone field is
 * copied into loginModel.phoneData. The confirm button passes the entered code to checkVcode only
 * while the protocol checkbox is checked, and the model's userInfo LiveData delivers the result.
 * The binding also receives UserManager and this activity, so layout expressions can read from and
 * call into them.
 */
package com.ralveno.ringshow.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.ralveno.common.api.HostSetting;
import com.ralveno.common.UserManager;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.databinding.LoginDataBinding;
import com.ralveno.ringshow.event.EventUpdate;
import com.ralveno.ringshow.manager.LogReportManager;
import com.ralveno.ringshow.model.LoginModel;
import com.ralveno.ringshow.utils.StatueBarUtils;
import com.ralveno.ringshow.utils.UIUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseLoadDataActivity {
    private LoginDataBinding   inputPhoneDataBinding;
    private LoginModel loginModel;
    @Override
    protected void onRefreshBegin(PtrFrameLayout frame) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatueBarUtils.setStatusBar(LoginActivity.this,false,false);
        inputPhoneDataBinding = DataBindingUtil.setContentView(this, R.layout.module_login);
        if(loginModel==null){
            this.loginModel = new LoginModel(getApplication());
        }
        inputPhoneDataBinding.setVm(loginModel);
        inputPhoneDataBinding.setData(UserManager.getInstance());
        inputPhoneDataBinding.setActivity(this);
        // Registering the model as a lifecycle observer lets it follow this activity's lifecycle
        // events.
        getLifecycle().addObserver(loginModel);
        inputPhoneDataBinding.etPhoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit writes the whole current text; for example, typing the 11th digit
                // replaces the stored value with all 11 digits.
                loginModel.phoneData.setValue(s.toString());
            }
        });
        inputPhoneDataBinding.tvProtocolContext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this,ProtocolActivity.class);
                intent.putExtra("title","会员用户协议");
                // ProtocolActivity receives the page to show through the "title" and "url" extras;
                // the URL goes through HostSetting.url first.
                intent.putExtra("url",HostSetting.url("https://app.example/protocol.html"));
                startActivity(intent);
            }
        });
        subScribeUi();

    }



    private void subScribeUi(){
        // The label of the get-code button follows text_vcode, so the model alone decides what the
        // button says.
        loginModel.text_vcode.observe(this,
                newText_vcode->inputPhoneDataBinding.tvGetTextVcode.setText(newText_vcode));
        loginModel.userInfo.observe(this,isLogin->{
            // The screen closes only on a true result, but EventUpdate is posted for every emitted
            // value, so subscribers are also notified after a failed login.
            if(isLogin){
                finish();
            }
            EventBus.getDefault().post(new EventUpdate());
        });
        inputPhoneDataBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox is read at tap time; if it is unchecked, a toast is shown and no
                // check request is made.
                if(inputPhoneDataBinding.cbProtocol.isChecked()){
                    loginModel.checkVcode(inputPhoneDataBinding.etTextvcodeInput.getText().toString());
                }else {
                    UIUtils.showToast("请阅读并同意来电铃声隐私协议");
                }

            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reports a page view each time the activity comes back from the stopped state, but not on
        // its first creation.
        LogReportManager.getInstance().reportLog("otherLoginPV_mine");
    }

}
