/*
 * Robolectric tests cover start-up: the launcher's permission check before HomeActivity opens, tab
 * switching by the bottom buttons and by OpenEvent, the privacy agreement dialog, and the refresh
 * run when the home screen starts. Each test gets a StubServer on a free port, whose URL goes into
 * HostSetting. UserManager's user and order state are cleared, so no login carries over between
 * tests, and down undoes the host and stops the server. The agreement flag and the stored phone
 * live in SPUtils and steer what the home screen does at start. TestSupport.settle runs after
 * actions so posted and background work is done before asserting.
 */
package com.ralveno.ringshow;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.ralveno.common.UserManager;
import com.ralveno.common.api.HostSetting;
import com.ralveno.common.util.SPUtils;
import com.ralveno.ringshow.databinding.HomeActivityBinding;
import com.ralveno.ringshow.event.OpenEvent;
import com.ralveno.ringshow.service.OssService;
import com.ralveno.ringshow.ui.activity.HomeActivity;
import com.ralveno.ringshow.ui.activity.InitActivity;
import com.ralveno.ringshow.ui.fragment.HomePageFragment;
import com.ralveno.ringshow.ui.fragment.MineFragment;
import com.ralveno.ringshow.ui.fragment.TemplateClassifyFragment;
import com.ralveno.stub.server.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1 to J4: the launcher's permission gate, the three tabs, the privacy agreement, the start-up refresh. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private StubServer server;

    @Before
    public void up() {
        // Port 0 lets the server pick a free port, and baseUrl then reports the real one.
        server = StubServer.start(0);
        HostSetting.set(server.baseUrl());
        // UserManager is a shared singleton, so its user and order state are cleared here.
        UserManager.getInstance().setUserEntity(null);
        UserManager.getInstance().setOrderStateEntity(null);
    }

    @After
    public void down() {
        HostSetting.set(null);
        server.stop();
    }

    /**
     * Builds, starts and settles a home screen, so its start-up dialog and requests have run
     * before the caller checks them.
     */
    private HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.settle();
        return home;
    }

    @Test
    public void launcherOpensHomeOnceAllowedAndToastsWhenRefused() {
        // First the permissions are refused: none of the started Intents may target HomeActivity,
        // and the missing-permission toast must show.
        InitActivity refused = Robolectric.buildActivity(InitActivity.class).setup().get();
        TestSupport.answerPermissions(refused, false);
        // Drains every started Intent. An Intent without a component counts as not HomeActivity,
        // which avoids a null dereference.
        for (Intent i; (i = shadowOf(refused).getNextStartedActivity()) != null; ) {
            assertFalse(HomeActivity.class.getName().equals(i.getComponent() == null ? null : i.getComponent().getClassName()));
        }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("缺少必要的权限"));

        InitActivity allowed = Robolectric.buildActivity(InitActivity.class).setup().get();
        TestSupport.allowPermissions(allowed);
        // Once permissions are allowed, the next started Activity must be HomeActivity and the
        // launcher must finish itself.
        Intent next = shadowOf(allowed).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(allowed.isFinishing());
    }

    @Test
    public void launcherOverTheRunningAppOnlyFinishes() {
        // The app runs already, its permissions granted; the user taps its launcher icon again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // A launcher Intent, together with an activity that is not the task root, acts as a tap on
        // the icon while the app is already open.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), InitActivity.class);
        ActivityController<InitActivity> again = Robolectric.buildActivity(InitActivity.class, launch);
        // Set before setup, so the task-root value is already in place while the activity is being
        // created.
        shadowOf(again.get()).setIsTaskRoot(false);
        again.setup();
        TestSupport.settle();
        assertTrue(again.get().isFinishing());
        // The launcher must finish without starting anything, so no second home screen opens.
        assertNull(shadowOf(again.get()).getNextStartedActivity());
    }

    @Test
    public void bottomTabsAndOpenEventsSwitchTheShownFragment() {
        // The agreement flag is stored first, which keeps the privacy dialog that the agreement
        // test shows from covering the tabs.
        SPUtils.putBooleanValue("agreement", true);
        HomeActivity home = home();
        // The binding is found from a view inside the home layout. The selected state of the
        // bottom buttons follows the shown tab.
        HomeActivityBinding binding = DataBindingUtil.findBinding(home.findViewById(R.id.fl_container));
        assertShown(home, HomePageFragment.class);
        assertTrue(binding.bottomHomepage.isSelected());

        binding.bottomCreate.performClick();
        TestSupport.settle();
        assertShown(home, TemplateClassifyFragment.class);
        assertTrue(binding.bottomCreate.isSelected());
        assertFalse(binding.bottomHomepage.isSelected());

        // The third bottom button is expected to show MineFragment.
        binding.bottomClassify.performClick();
        TestSupport.settle();
        assertShown(home, MineFragment.class);

        // Events posted on the default EventBus switch tabs by page tag and operate type. home_tag
        // with 1 and create_tag with 5 switch the tab, while mine_tag with 4 leaves the create tab
        // shown.
        OpenEvent toHome = new OpenEvent();
        toHome.setPageTag("home_tag");
        toHome.setOperateType(1);
        EventBus.getDefault().post(toHome);
        TestSupport.settle();
        assertShown(home, HomePageFragment.class);

        OpenEvent toCreate = new OpenEvent();
        toCreate.setPageTag("create_tag");
        toCreate.setOperateType(5);
        EventBus.getDefault().post(toCreate);
        TestSupport.settle();
        assertShown(home, TemplateClassifyFragment.class);

        OpenEvent other = new OpenEvent();
        other.setPageTag("mine_tag");
        other.setOperateType(4);
        EventBus.getDefault().post(other);
        TestSupport.settle();
        assertShown(home, TemplateClassifyFragment.class);
    }

    /**
     * Looks at the fragments in the container that are not hidden. Exactly one must be visible and
     * of the given class, so a tab left visible behind another fails the check.
     */
    private static void assertShown(HomeActivity home, Class<? extends Fragment> type) {
        int visible = 0;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_container && !f.isHidden()) {
                visible++;
                assertEquals(type, f.getClass());
            }
        }
        assertEquals(1, visible);
    }

    @Test
    public void privacyAgreementShowsUntilAgreedAndRefusingLeaves() {
        // Without the agreement flag, the first home screen shows the privacy dialog. Refusing
        // finishes the screen and leaves the flag false.
        HomeActivity first = home();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_protocol_refuse).performClick();
        assertTrue(first.isFinishing());
        assertFalse(SPUtils.getBooleanValue("agreement"));

        // The flag is still false, so a second start shows the dialog again. Agreeing closes it
        // and stores the flag.
        home();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_protocol_agree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(SPUtils.getBooleanValue("agreement"));

        // reset clears Robolectric's record of dialogs, so a null latest dialog proves that the
        // third start showed none.
        ShadowDialog.reset();
        home();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void startUpRefreshLogsInWithTheStoredPhoneAndAlwaysFetchesOssKeys() {
        // With no stored phone, start-up logs no one in, yet OssService must still hold an OSS
        // client.
        SPUtils.putBooleanValue("agreement", true);
        home();
        assertNull(UserManager.getInstance().getUserEntity());
        assertNotNull(OssService.getInstance().getOss());

        // With a stored phone, start-up logs that number in and loads order state. The account the
        // server returns is not VIP, and a non-empty userId is stored.
        SPUtils.putStringValue("phone", "13800138000");
        home();
        assertEquals("13800138000", UserManager.getInstance().getUserEntity().getMobile());
        assertTrue(UserManager.getInstance().isInitSuccess());
        assertNotNull(UserManager.getInstance().getOrderStateEntity());
        assertFalse(UserManager.getInstance().isVIP());
        assertFalse(SPUtils.getStringValue("userId").isEmpty());
    }
}
