package com.ralveno.ringshow.model;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.ralveno.base.BaseViewModel;
import com.ralveno.common.UserManager;
import com.ralveno.common.cache.CacheManager;
import com.ralveno.common.util.SPUtils;
import com.ralveno.ringshow.databinding.SettingDataBinding;
import com.ralveno.ringshow.event.EventUpdate;
import com.ralveno.ringshow.ui.activity.AboutActivity;
import com.ralveno.ringshow.ui.activity.PermissionActivity;
import com.ralveno.ringshow.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings rows: about, permission guide, clear cache, log out.
 */
public class SettingModel extends BaseViewModel {

    public SettingModel(Application application) {
        super(application);
    }

    public void about() {
        open(AboutActivity.class);
    }

    public void permission() {
        open(PermissionActivity.class);
    }

    // Started from the application context, so a new task is needed (as in AboutModel).
    private void open(Class<?> cls) {
        Intent intent = new Intent(getApplication(), cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(intent);
    }

    public void clear(Activity activity) {
        CacheManager.getInstance().clear();
        ViewGroup content = activity.findViewById(android.R.id.content);
        SettingDataBinding binding = DataBindingUtil.getBinding(content.getChildAt(0));
        if (binding != null) {
            binding.tvCacheSize.setText("0KB");
        }
        UIUtils.showToast("清除成功");
    }

    /**
     * Forgets the stored phone and user id (so no auto-login on the next start) and the user in
     * memory, tells the mine page, and closes settings.
     */
    public void loginOut(Activity activity) {
        SPUtils.removeValue("phone");
        SPUtils.removeValue("userId");
        UserManager.getInstance().setUserEntity(null);
        UserManager.getInstance().setOrderStateEntity(null);
        UserManager.getInstance().setInitSuccess(false);
        EventBus.getDefault().post(new EventUpdate());
        activity.finish();
    }
}
