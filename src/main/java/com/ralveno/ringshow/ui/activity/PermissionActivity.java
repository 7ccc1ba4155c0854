/*
 * Shows a checklist of the permissions the app needs and closes itself once they are all granted.
 * Each checkbox is checked and disabled when its permission is already held, so only the missing
 * ones stay tappable. The same refresh runs in onCreate, in onRestart and right after a settings
 * screen is launched. Launching a settings screen through startActivityForResult also starts a
 * polling CountDownTimer. Like onRestart, the timer finishes the activity when
 * CheckPermissionUtil.hasAllPermission() is true, and on devices where isMIUI() is true it also
 * needs the stored is_open_lock_view flag.
 */
package com.ralveno.ringshow.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.ralveno.common.util.SPUtils;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.databinding.PermissionDataBinding;
import com.ralveno.ringshow.dialog.PromptDialog;
import com.ralveno.ringshow.model.PermissionModel;
import com.ralveno.ringshow.utils.CheckPermissionUtil;
import com.ralveno.ringshow.utils.Constant;
import com.ralveno.ringshow.utils.MPermissionUtils;
import com.ralveno.ringshow.utils.StatueBarUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class PermissionActivity extends BaseLoadDataActivity {

    private PermissionModel permissionModel;
    private PermissionDataBinding permissionDataBinding;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatueBarUtils.setStatusBar(PermissionActivity.this, false, false);
        // AndroidViewModelFactory.create builds a new instance on every call, so this model is not
        // kept in a ViewModelStore across configuration changes.
        permissionModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(PermissionModel.class);
        permissionDataBinding = DataBindingUtil.setContentView(this, R.layout.module_permission_activity);
        // Registering the model as an observer gives it this activity's lifecycle callbacks, and
        // binding it and the activity as variables lets the layout call into both.
        getLifecycle().addObserver(permissionModel);
        permissionDataBinding.setVm(permissionModel);
        permissionDataBinding.setActivity(this);
        // Each pair below checks the box when the permission is held and disables it in that case,
        // so a granted item can't be tapped again; for example, with overlay permission granted,
        // cbRingShow shows checked and is locked.
        permissionDataBinding.cbAuto.setEnabled(!CheckPermissionUtil.isIgnoringBatteryOptimizations());
        permissionDataBinding.cbAuto.setChecked(CheckPermissionUtil.isIgnoringBatteryOptimizations());
        permissionDataBinding.cbRingShow.setEnabled(!CheckPermissionUtil.isOpenCanDrawOverlays());
        permissionDataBinding.cbRingShow.setChecked(CheckPermissionUtil.isOpenCanDrawOverlays());
        permissionDataBinding.cbRingTong.setEnabled(!CheckPermissionUtil.isCanWrite());
        permissionDataBinding.cbRingTong.setChecked(CheckPermissionUtil.isCanWrite());
        // The lock screen item has no system query; its state comes only from the stored
        // is_open_lock_view flag, which the dialog in startActivityForResult sets.
        permissionDataBinding.cbLockShow.setChecked(SPUtils.getBooleanValue("is_open_lock_view"));
        permissionDataBinding.cbLockShow.setEnabled(!SPUtils.getBooleanValue("is_open_lock_view"));
        // Contacts access is requested at once on entry, and the listener result sets
        // cbRingNotification through checkReadContactsPermission.
        requestReadConstacts();
        permissionDataBinding.cbRingNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestReadConstacts();
            }
        });
        // The lock permission row is shown only when isMIUI() is true, which matches the extra
        // flag check used before finishing.
        permissionDataBinding.rlLockPermission.setVisibility(isMIUI() ? View.VISIBLE : View.GONE);
    }


    /**
     * Asks for READ_CONTACTS through MPermissionUtils and sends both the granted and the denied
     * outcome to checkReadContactsPermission, so the checkbox mirrors the result either way.
     */
    private void requestReadConstacts() {
        MPermissionUtils.requestPermissionsResult(PermissionActivity.this, new MPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                checkReadContactsPermission(true);
            }

            @Override
            public void onPermissionDenied() {
                checkReadContactsPermission(false);
            }
        }, Manifest.permission.READ_CONTACTS);
    }

    /**
     * When granted the box is checked and disabled; when denied it is unchecked and stays enabled,
     * so the user can tap it to ask again.
     */
    private void checkReadContactsPermission(Boolean granted) {
        permissionDataBinding.cbRingNotification.setEnabled(!granted);
        permissionDataBinding.cbRingNotification.setChecked(granted);
    }


    /**
     * Polls every 1500 ms for up to 300000 ms (5 minutes, at most 200 ticks) to see whether all
     * permissions are now held, and finishes the activity when they are.
     */
    private void startCountdownTimer() {
        // An earlier timer is stopped first so that only one poller runs; calling onFinish here
        // runs its final check once more before the cancel.
        if (timer != null) {
            timer.onFinish();
            timer.cancel();
        }
        timer = new CountDownTimer(300000, 1500) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Same finish rule as onRestart: every permission must be granted, plus the stored
                // lock view flag on devices where isMIUI() is true.
                if (CheckPermissionUtil.hasAllPermission()) {
                    if (isMIUI()) {
                        if (SPUtils.getBooleanValue("is_open_lock_view"))
                            finish();
                    } else {
                        finish();
                    }
                }
            }

            @Override
            public void onFinish() {
                // Last check when the 5 minutes run out; after this the timer stops polling.
                if (CheckPermissionUtil.hasAllPermission()) {
                    if (isMIUI()) {
                        if (SPUtils.getBooleanValue("is_open_lock_view"))
                            finish();
                    } else {
                        finish();
                    }
                }
            }
        };
        timer.start();
    }

    /**
     * This overrides the launch, not the result callback, so these branches run right after the
     * settings screen is started and are chosen by the request code.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        if (requestCode == Constant.PermissionResult.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS) {
            // For the battery optimisation request, the model then goes on to open the auto-start
            // page.
            permissionModel.openAutoStartPage();
        } else if (requestCode == Constant.PermissionResult.REQUEST_OPEN_WRITE_SETTING) {
            // Reads the write-settings state again at launch time; onRestart reads it once more
            // when the user comes back.
            permissionDataBinding.cbRingTong.setEnabled(!CheckPermissionUtil.isCanWrite());
            permissionDataBinding.cbRingTong.setChecked(CheckPermissionUtil.isCanWrite());
        } else if (requestCode == Constant.PermissionResult.REQUEST_MANAGE_OVERLAY_PERMISSION) {
            permissionDataBinding.cbRingShow.setEnabled(!CheckPermissionUtil.isOpenCanDrawOverlays());
            permissionDataBinding.cbRingShow.setChecked(CheckPermissionUtil.isOpenCanDrawOverlays());
        } else if (requestCode == Constant.PermissionResult.REQUEST_LOCK_VIEW) {
            // For the lock view request, a prompt asks whether lock screen display is on. The
            // right button calls the model's openLockView again; the left one stores
            // is_open_lock_view as true and locks the checkbox as checked.
            PromptDialog.Builder builder = new PromptDialog.Builder(this);
            builder.setContent("是否已经开启锁屏显示？");
            builder.setRightButtonClickListener(new PromptDialog.RightButtonClickListener() {
                @Override
                public void onRightButtonClicked(View view) {
                    permissionModel.openLockView(PermissionActivity.this);
                }
            });
            builder.setLeftButtonClickListener(new PromptDialog.LeftButtonClickListener() {
                @Override
                public void onLeftButtonClicked(View view) {
                    SPUtils.putBooleanValue("is_open_lock_view", true);
                    permissionDataBinding.cbLockShow.setChecked(SPUtils.getBooleanValue("is_open_lock_view"));
                    permissionDataBinding.cbLockShow.setEnabled(!SPUtils.getBooleanValue("is_open_lock_view"));
                }
            });
            builder.setLeftText("已开启");
            builder.setRightText("去开启");
            PromptDialog mPromptDialog = builder.build();
            mPromptDialog.show();
        }
        // Every launch, whatever its request code, restarts the poll that closes this screen once
        // everything is granted.
        startCountdownTimer();
    }


    /**
     * Runs when the user returns from a settings screen: refreshes the three system-backed
     * checkboxes, then finishes if the same condition the timer uses holds.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        permissionDataBinding.cbAuto.setEnabled(!CheckPermissionUtil.isIgnoringBatteryOptimizations());
        permissionDataBinding.cbAuto.setChecked(CheckPermissionUtil.isIgnoringBatteryOptimizations());
        permissionDataBinding.cbRingShow.setEnabled(!CheckPermissionUtil.isOpenCanDrawOverlays());
        permissionDataBinding.cbRingShow.setChecked(CheckPermissionUtil.isOpenCanDrawOverlays());
        permissionDataBinding.cbRingTong.setEnabled(!CheckPermissionUtil.isCanWrite());
        permissionDataBinding.cbRingTong.setChecked(CheckPermissionUtil.isCanWrite());
        if (CheckPermissionUtil.hasAllPermission()) {
            if (isMIUI()) {
                if (SPUtils.getBooleanValue("is_open_lock_view"))
                    finish();
            } else {
                finish();
            }
        }
    }


    /**
     * True when Build.MANUFACTURER equals the string below, ignoring case; it decides whether the
     * lock row is shown and whether the lock flag is needed before finishing.
     */
    public boolean isMIUI() {
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    protected void onRefreshBegin(PtrFrameLayout pFullRefreshFrame) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the poll so that no more ticks fire after destroy; onFinish runs its check once
        // more before the cancel.
        if (timer != null) {
            timer.onFinish();
            timer.cancel();
        }
    }
}
