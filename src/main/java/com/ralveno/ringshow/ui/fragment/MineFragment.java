/*
 * Renders the "mine" page from the UserManager singleton: profile data, icon and label styling
 * that follow login state, and VIP status text. isLoginState reapplies all of this from
 * UserManager. It runs on view creation and on each EventUpdate. It also runs after MineModel
 * reports success from a throttled state refresh, which starts when the fragment's hidden state
 * changes.
 */
package com.ralveno.ringshow.ui.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.ralveno.base.BaseFragment;
import com.ralveno.base.concurrency.Executors;
import com.ralveno.common.UserManager;
import com.ralveno.common.entity.OrderStateEntity;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.databinding.MineDataBinding;
import com.ralveno.ringshow.event.EventUpdate;
import com.ralveno.ringshow.interfaces.Callback;
import com.ralveno.ringshow.model.MineModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {
    private MineDataBinding mineDataBinding;
    private MineModel mineModel;
    /**
     * Time of the last refresh request, in milliseconds. It starts at 0, so the first hide or show
     * always sends a request.
     */
    private long lastTime;

    @Override
    protected View createdViewModel(LayoutInflater inflater, ViewGroup container) {
        EventBus.getDefault().register(this);
        mineDataBinding = DataBindingUtil.inflate(inflater, R.layout.module_mine, container, false);
        // Calling create on the factory builds a fresh MineModel each time, instead of reusing one
        // from a ViewModelStore.
        mineModel = ViewModelProvider.
                AndroidViewModelFactory.getInstance(getActivity().getApplication()).
                create(MineModel.class);
        mineDataBinding.setVm(mineModel);
        mineDataBinding.setData(UserManager.getInstance().getUserEntity());
        getLifecycle().addObserver(mineModel);
        isLoginState();

        return mineDataBinding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdate(EventUpdate eventUpdate) {
       // Restyles from the cached UserManager state first, then asks the model to fetch the user
       // id for the current phone.
       isLoginState();
       mineModel.getUserId(UserManager.getInstance().getPhone());
    }

    /**
     * Reads UserManager on every call and only touches views, so it has to run on the UI thread.
     */
    private void isLoginState() {
        mineDataBinding.setData(UserManager.getInstance().getUserEntity());
        mineDataBinding.iconCollect.setSelected(UserManager.getInstance().isLogin());
        mineDataBinding.iconCollectMore.setSelected(UserManager.getInstance().isLogin());
        mineDataBinding.iconRingShow.setSelected(UserManager.getInstance().isLogin());
        mineDataBinding.iconRingShowMore.setSelected(UserManager.getInstance().isLogin());
        mineDataBinding.iconSetting.setSelected(UserManager.getInstance().isLogin());
        mineDataBinding.iconSettingMore.setSelected(UserManager.getInstance().isLogin());
        mineDataBinding.iconHelp.setSelected(UserManager.getInstance().isLogin());
        mineDataBinding.iconHelpMore.setSelected(UserManager.getInstance().isLogin());
        mineDataBinding.ivUserIcon.setSelected(UserManager.getInstance().isLogin());
        mineDataBinding.iconProduction.setSelected(UserManager.getInstance().isLogin());
        mineDataBinding.ivProduction.setSelected(UserManager.getInstance().isLogin());
        // Labels get the first color when logged in and the second otherwise.
        mineDataBinding.tvUseRingShow.setTextColor(UserManager.getInstance().isLogin() ? Color.parseColor("#FFFFFF") : Color.parseColor("#ffacbacc"));
        mineDataBinding.tvUseCollect.setTextColor(UserManager.getInstance().isLogin() ? Color.parseColor("#FFFFFF") : Color.parseColor("#ffacbacc"));
        mineDataBinding.tvHelp.setTextColor(UserManager.getInstance().isLogin() ? Color.parseColor("#FFFFFF") : Color.parseColor("#ffacbacc"));
        mineDataBinding.tvSetting.setTextColor(UserManager.getInstance().isLogin() ? Color.parseColor("#FFFFFF") : Color.parseColor("#ffacbacc"));
        mineDataBinding.tvProduction.setTextColor(UserManager.getInstance().isLogin() ? Color.parseColor("#FFFFFF") : Color.parseColor("#ffacbacc"));
        // Exactly one of the due-time line and the VIP-state line is visible, chosen by isVIP.
        mineDataBinding.tvVipTime.setVisibility(UserManager.getInstance().isVIP() ? View.VISIBLE : View.GONE);
        mineDataBinding.tvVipState.setVisibility(UserManager.getInstance().isVIP() ? View.GONE : View.VISIBLE);
        OrderStateEntity orderStateEntity = UserManager.getInstance().getOrderStateEntity();
        // With no order state, the due-time text keeps its previous value.
        if (orderStateEntity != null) {
            // An end time of -1 gets a fixed label. Any other value is turned into a due date by
            // UserManager.getDueTime and placed in the text.
            if (orderStateEntity.getOrderendtime() != -1) {
                mineDataBinding.tvVipTime.setText(String.format("会员有效期至%s", UserManager.getInstance().getDueTime(UserManager.getInstance().getOrderStateEntity().getOrderendtime())));
            } else {
                mineDataBinding.tvVipTime.setText("VIP会员");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // This runs on both hide and show, because the hidden flag is not checked.
        super.onHiddenChanged(hidden);
        long currentTimeMillis = System.currentTimeMillis();
        // Refresh the membership state at most once every 5 seconds
        if ((currentTimeMillis - lastTime) > 5000) {
            if (mineModel != null) {
                // The time is stamped before the request, so a failed request still blocks retries
                // for 5 seconds. If there is no model yet, lastTime is not updated and the next
                // change tries again.
                lastTime = currentTimeMillis;
                mineModel.requestNotifyUseState(new Callback() {
                    @Override
                    public void success(Object msg) {
                        // The callback thread is not assumed to be the main thread, so the view
                        // update is posted to the UI thread.
                        Executors.executeOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                isLoginState();
                            }
                        });
                    }

                    @Override
                    public void failure(Object msg) {

                    }
                });
            }
        }

    }
}
