/*
 * Membership upgrade screen. It reads pid and videoName from the Intent, reports a page-view log
 * with them and the user's phone, and builds an UpgradeModule from the same values. The module and
 * the UserManager singleton are bound to the layout, and the module is registered as a lifecycle
 * observer so it follows this activity. initVipFunction fills the horizontal feature strip, a
 * struck-through old price and a masked phone number. Whenever the activity restarts after being
 * stopped, a prompt dialog appears, and its left button asks the module to notify the use state.
 */
package com.ralveno.ringshow.ui.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralveno.common.UserManager;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.bean.LogEntity;
import com.ralveno.ringshow.databinding.UpgradeDataBinding;
import com.ralveno.ringshow.dialog.PromptDialog;
import com.ralveno.ringshow.interfaces.Callback;
import com.ralveno.ringshow.manager.LogReportManager;
import com.ralveno.ringshow.model.UpgradeModule;
import com.ralveno.ringshow.ui.widget.ItemDecoration;
import com.ralveno.ringshow.ui.widget.VIPFunctionRecyclerView;
import com.ralveno.ringshow.utils.ActivityCollection;
import com.ralveno.ringshow.utils.StatueBarUtils;
import com.ralveno.ringshow.utils.UIUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class UpgradeActivity extends BaseLoadDataActivity {

    private UpgradeDataBinding upgradeDataBinding;

    private UpgradeModule upgradeModule;

    /**
     * These "" defaults are replaced in onCreate by getStringExtra, which yields null when an
     * extra is absent.
     */
    private String pid = "";
    private String videoName = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatueBarUtils.setStatusBar(this, false, false);
        pid = getIntent().getStringExtra("pid");
        videoName = getIntent().getStringExtra("videoName");
        LogEntity logEntity = new LogEntity("会员开通页PV",
                UserManager.getInstance().getPhone(), "", videoName,
                "", pid);
        // Logged before the layout is set, so the view is counted even if later setup fails.
        LogReportManager.getInstance().reportLog("upgradePV", "", logEntity);
        upgradeModule = new UpgradeModule(getApplication(), pid,videoName);
        upgradeDataBinding = DataBindingUtil.setContentView(this,R.layout.module_upgade_activity);
        upgradeDataBinding.setData(UserManager.getInstance());
        upgradeDataBinding.setVm(upgradeModule);
        // Lets the module receive this activity's lifecycle callbacks without the activity
        // forwarding them.
        getLifecycle().addObserver(upgradeModule);
        upgradeDataBinding.tlToolbar.setNavigationOnClickListener((v)->{
            finish();
        });
        initVipFunction();
    }

    @Override
    protected void onRefreshBegin(PtrFrameLayout frame) {

    }

    private void initVipFunction() {
        VIPFunctionRecyclerView rl_vipfunction = upgradeDataBinding.rlVipfunction;
        rl_vipfunction.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Converts 15 dp to pixels for one of the decoration's four offsets, spacing the
        // horizontal items.
        rl_vipfunction.addItemDecoration(new ItemDecoration(0, 0, UIUtils.dip2px(15.0F), 0));
        rl_vipfunction.setData();
        SpannableString spannableString = new SpannableString(" 原价￥12/月");
        // The span covers index 0 through length, so the whole label, leading space included, is
        // struck through.
        spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        upgradeDataBinding.tvOldPrice12.setText(spannableString);
        // Mask the middle digits of the phone number
        StringBuilder tel = new StringBuilder(UserManager.getInstance().getPhone());
        tel.replace(3, 7, "****");
        upgradeDataBinding.tvPhone.setText(tel.toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Builds the dialog on whatever ActivityCollection reports as current, not necessarily
        // this instance.
        PromptDialog.Builder builder = new PromptDialog.Builder(ActivityCollection.getInstance().getCurrentActivity());
        builder.setContent("是否完成支付？");
        builder.setLeftButtonClickListener(new PromptDialog.LeftButtonClickListener() {
            @Override
            public void onLeftButtonClicked(View v) {
                // The result is ignored: both callbacks are empty, so nothing on screen changes
                // after the request.
                upgradeModule.requestNotifyUseState(new Callback() {
                    @Override
                    public void failure(Object result) {

                    }

                    @Override
                    public void success(Object result) {

                    }
                });
            }

        });
        builder.setClickRightDismiss(true);
        builder.build().show();
    }

}
