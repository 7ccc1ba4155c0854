/*
 * Hosts three tab fragments (home, template classify and mine) in fl_container and switches
 * between them by tag. Switch requests come from HomeViewModel.pageLiveData and from OpenEvent
 * posts on EventBus. Both paths clear the bottom bar's selection and then call showFragment, which
 * marks the chosen tab again. The activity registers with EventBus in onCreate and unregisters in
 * onDestroy, and it suspends or releases the shared video player along with the lifecycle. While
 * the "agreement" preference is not true, a protocol dialog is shown at start.
 */
package com.ralveno.ringshow.ui.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.ralveno.common.util.SPUtils;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.databinding.HomeActivityBinding;
import com.ralveno.ringshow.dialog.ProtocolDialog;
import com.ralveno.ringshow.event.OpenEvent;
import com.ralveno.ringshow.manager.AppManager;
import com.ralveno.ringshow.model.HomeViewModel;
import com.ralveno.ringshow.ui.fragment.HomePageFragment;
import com.ralveno.ringshow.ui.fragment.MineFragment;
import com.ralveno.ringshow.ui.fragment.TemplateClassifyFragment;
import com.ralveno.ringshow.utils.Constant;
import com.ralveno.ringshow.utils.StatueBarUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.yczbj.ycvideoplayerlib.manager.VideoPlayerManager;

public class HomeActivity extends BaseLoadDataActivity{
    private HomeActivityBinding viewDataBinding;
    private HomeViewModel homeViewModel;
    /**
     * Tag of the fragment last passed to showFragment.
     */
    private String current_tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        StatueBarUtils.setStatusBar(this,false,false);
        AppManager.init(this);
        viewDataBinding = DataBindingUtil.setContentView(this,R.layout.module_homeactivity);
        // The view model is created straight from AndroidViewModelFactory rather than through a
        // provider tied to this activity. It is therefore not kept in this activity's
        // ViewModelStore, and each onCreate builds a new one.
        homeViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(HomeViewModel.class);
        viewDataBinding.setVm(homeViewModel);
        // Registering the view model as a lifecycle observer lets it react to this activity's
        // lifecycle events.
        getLifecycle().addObserver(homeViewModel);
        if(!SPUtils.getBooleanValue("agreement")){
            // The dialog is not cancelable, so the back key or an outside tap cannot dismiss it;
            // only the dialog's own controls can.
            showProtocolDialog();
        }
        initView();

    }

    private void showProtocolDialog() {
        ProtocolDialog protocolDialog = new ProtocolDialog(this);
        protocolDialog.setCancelable(false);
        protocolDialog.show();
    }

    private void initView() {
        // The home tab is shown first, before the pageLiveData observer is attached.
        showFragment(Constant.HOME_FRAG_TAG);
        homeViewModel.pageLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String pageTag) {
                clearSelectState();
                showFragment(pageTag);
            }
        });

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenEvent(OpenEvent event) {
        int openType = event.getOperateType();
        // Only operate types 1 and 5 switch tabs, and both do it the same way; any other type is
        // ignored here.
        if (openType == 1) {
            clearSelectState();
            showFragment(event.getPageTag());
        }else if(openType == 5){
            clearSelectState();
            showFragment(event.getPageTag());
        }
    }
    /**
     * Hides every added fragment, then shows the tagged one, creating and adding it the first
     * time. Each tab therefore keeps its instance and state across switches. For example, going
     * from home to mine the first time hides home and adds a new MineFragment under MINE_FRAG_TAG;
     * switching back finds home by its tag and shows it.
     */
    private void showFragment(String current_tag) {
        changeBottomState(current_tag);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        List<Fragment> fragments = manager.getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment.isAdded()) {
                    ft.hide(fragment);
                }
            }
        }
        Fragment fragment = manager.findFragmentByTag(current_tag);
        if (fragment == null) {
            if (current_tag.equals(Constant.HOME_FRAG_TAG)) {
                fragment = new HomePageFragment();
            }else if(current_tag.equals(Constant.MINE_FRAG_TAG)){
                fragment = new MineFragment();
            }else if(current_tag.equals(Constant.CREATE_FRAG_TAG)){
                fragment = new TemplateClassifyFragment();
            }

        }
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.fl_container, fragment, current_tag);
        }
        this.current_tag = current_tag;
        // commitAllowingStateLoss lets the switch go through even after the state has been saved,
        // at the cost that this transaction may be missing when the state is restored.
        ft.commitAllowingStateLoss();
    }

    /**
     * Only sets the chosen tab to selected; clearing the others is left to clearSelectState.
     * MINE_FRAG_TAG selects bottomClassify, and CREATE_FRAG_TAG selects bottomCreate.
     */
    private void changeBottomState(String current_tag) {
        switch (current_tag) {
            case Constant.HOME_FRAG_TAG:
                viewDataBinding.bottomHomepage.setSelected(true);
                break;
            case Constant.CREATE_FRAG_TAG:
                viewDataBinding.bottomCreate.setSelected(true);
                break;
            case Constant.MINE_FRAG_TAG:
                viewDataBinding.bottomClassify.setSelected(true);
                break;
        }
    }
    @Override
    protected void onRefreshBegin(PtrFrameLayout frame) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Suspends the shared video player whenever this activity pauses, so playback stops while
        // another screen covers it.
        VideoPlayerManager.instance().suspendVideoPlayer();
    }

    private void clearSelectState() {
        viewDataBinding.bottomHomepage.setSelected(false);
        viewDataBinding.bottomClassify.setSelected(false);
        viewDataBinding.bottomCreate.setSelected(false);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared player for good, then unregisters from EventBus so no more OpenEvent
        // calls reach this destroyed instance.
        VideoPlayerManager.instance().releaseVideoPlayer();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
