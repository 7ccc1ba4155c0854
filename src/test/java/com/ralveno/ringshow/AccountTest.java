/*
 * Drives the mine tab and the SMS-code login screen through Robolectric against a StubServer.
 * freshStart puts the app into a known logged-out state before each test, and the static helpers
 * are shared with other tests in the package. The helpers locate data bindings, pop
 * started-activity intents, and poll TestSupport.settle until a toast or a finishing screen shows
 * that the app's background request has answered. The tests log in with the code the server
 * issued, then check how the mine page reacts, including a payment marked on the server side.
 */
package com.ralveno.ringshow;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.ralveno.common.UserManager;
import com.ralveno.common.api.HostSetting;
import com.ralveno.common.repository.DataRepository;
import com.ralveno.common.util.SPUtils;
import com.ralveno.ringshow.databinding.HomeActivityBinding;
import com.ralveno.ringshow.databinding.LoginDataBinding;
import com.ralveno.ringshow.databinding.MineDataBinding;
import com.ralveno.ringshow.ui.activity.CollectActivity;
import com.ralveno.ringshow.ui.activity.HelpActivity;
import com.ralveno.ringshow.ui.activity.HomeActivity;
import com.ralveno.ringshow.ui.activity.LoginActivity;
import com.ralveno.ringshow.ui.activity.ProductionActivity;
import com.ralveno.ringshow.ui.activity.SettingActivity;
import com.ralveno.ringshow.ui.activity.UpgradeActivity;
import com.ralveno.ringshow.ui.activity.UseVideoActivity;
import com.ralveno.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J19 mine page and J20 login by SMS code, from HomeActivity's mine tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The one phone number the server is asked to issue codes for; other tests reuse it through
     * logIn.
     */
    static final String PHONE = "13800138000";
    private StubServer server;
    private HomeActivityBinding home;

    @Before
    public void up() throws Exception {
        server = freshStart();
    }

    /** Stand-in up, agreement accepted, logged out; the view-model factory kept from an earlier
     *  test's Application is dropped (the app has one Application per process). */
    static StubServer freshStart() throws Exception {
        // Port 0 lets the system pick a free port, and baseUrl then carries the chosen one into
        // HostSetting.
        StubServer server = StubServer.start(0);
        HostSetting.set(server.baseUrl());
        // Presetting the agreement flag keeps the app's agreement prompt from blocking the screens
        // under test.
        SPUtils.putBooleanValue("agreement", true);
        UserManager.getInstance().setUserEntity(null);
        UserManager.getInstance().setOrderStateEntity(null);
        // Clearing this static cached factory makes the next view-model lookup build one for the
        // current test's Application rather than reuse an earlier one.
        java.lang.reflect.Field f = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        f.setAccessible(true);
        f.set(null, null);
        return server;
    }

    @After
    public void down() {
        // The host setting is cleared before the server stops, so later code does not reach a
        // closed port.
        HostSetting.set(null);
        server.stop();
    }

    /**
     * The layout root is the first child of android.R.id.content, and DataBindingUtil returns the
     * binding attached to it.
     */
    static <T extends ViewDataBinding> T binding(Activity a) {
        return DataBindingUtil.getBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * Each call takes one intent off the application's started-activity queue, so consecutive
     * assertOpens calls check consecutive launches. It returns null if nothing was started.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void assertOpens(Class<?> screen) {
        assertEquals(screen.getName(), next().getComponent().getClassName());
    }

    /** Starts HomeActivity and taps the mine tab. */
    private MineDataBinding mineTab() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home = binding(activity);
        return mineTab(activity);
    }

    static MineDataBinding mineTab(HomeActivity activity) {
        ((HomeActivityBinding) binding(activity)).bottomClassify.performClick();
        TestSupport.settle();
        return DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentByTag("mine_tag").getView());
    }

    /** The login screen as the mine page starts it, with the phone typed and a code asked for. */
    static LoginDataBinding loginScreen(Intent intent, String phone) {
        LoginDataBinding login = binding(Robolectric.buildActivity(LoginActivity.class, intent).setup().get());
        login.etPhoneInput.setText(phone);
        getCode(login);
        return login;
    }

    static void getCode(LoginDataBinding login) {
        // The toast count is taken before the click, so any new toast, success or error, marks the
        // code request as answered.
        int toasts = ShadowToast.shownToastCount();
        login.tvGetTextVcode.performClick();
        await(() -> ShadowToast.shownToastCount() > toasts);
    }

    /** Lets the app's background work report back until done (a cold first request can take seconds). */
    static void await(java.util.function.BooleanSupplier done) {
        // The loop gives up silently after 15 settle rounds; the caller's assertions then report
        // what did not happen.
        for (int i = 0; i < 15 && !done.getAsBoolean(); i++) {
            TestSupport.settle();
        }
    }

    static void confirm(LoginDataBinding login, String code) {
        int toasts = ShadowToast.shownToastCount();
        login.etTextvcodeInput.setText(code);
        login.btnConfirm.performClick();
        // A wrong code ends in a toast, and a good one finishes the screen, so either ends the
        // wait.
        await(() -> ShadowToast.shownToastCount() > toasts || ((Activity) login.getRoot().getContext()).isFinishing());
    }

    /** Logs PHONE in through the login screen with the code the stand-in printed. */
    static void logIn(StubServer server) {
        LoginDataBinding login = loginScreen(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class), PHONE);
        login.cbProtocol.setChecked(true);
        confirm(login, server.issuedCode(PHONE));
        // The latest toast text becomes the failure message, showing why login was refused.
        assertTrue(ShadowToast.getTextOfLatestToast(), UserManager.getInstance().isLogin());
    }

    @Test
    public void mineTabLogsInBySmsCodeAndOpensEachRow() {
        MineDataBinding mine = mineTab();
        // The parent of tvLogin is the logged-out block, so its visibility shows the login state.
        assertEquals(View.VISIBLE, ((View) mine.tvLogin.getParent()).getVisibility());
        assertEquals(View.GONE, mine.tvPhone.getVisibility());
        mine.rlSetting.performClick();
        // Any row tapped while logged out sends the user to LoginActivity instead of its own
        // screen.
        assertOpens(LoginActivity.class); // rows lead to login while logged out

        mine.tvLogin.performClick();
        LoginDataBinding login = loginScreen(next(), PHONE);
        // After a code is requested, the button shows a countdown starting at 60 seconds.
        assertEquals("60s", login.tvGetTextVcode.getText().toString());
        assertNotNull(server.issuedCode(PHONE));
        login.cbProtocol.setChecked(true);
        confirm(login, server.issuedCode(PHONE));

        assertTrue(((Activity) login.getRoot().getContext()).isFinishing());
        assertEquals(PHONE, SPUtils.getStringValue("phone"));
        assertEquals(PHONE, mine.tvPhone.getText().toString());
        assertEquals(View.GONE, ((View) mine.tvLogin.getParent()).getVisibility());
        // A fresh login finds no paid order, so the VIP prompt shows and the due date stays
        // hidden.
        assertEquals(View.VISIBLE, mine.tvVipState.getVisibility()); // the billing stand-in answers unpaid
        assertEquals(View.GONE, mine.tvVipTime.getVisibility());

        // The upgrade row has no binding field and is reached as the third child of the VIP block.
        View upgrade = ((ViewGroup) mine.tvVipState.getParent()).getChildAt(2);
        View[] rows = {upgrade, mine.rlProduction, mine.rlRingShow, mine.rlCollect, mine.rlSetting, mine.rlVrbt};
        Class<?>[] screens = {UpgradeActivity.class, ProductionActivity.class, UseVideoActivity.class,
                CollectActivity.class, SettingActivity.class, HelpActivity.class};
        // rows and screens are parallel arrays: each tap must launch the class at the same index,
        // in order.
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            assertOpens(screens[i]);
        }
    }

    @Test
    public void loginRefusesBadPhoneUntickedBoxAndWrongCode() {
        // A five-digit number fails the phone check before any request, so the server issues no
        // code for it.
        LoginDataBinding login = loginScreen(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class), "12345");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(server.issuedCode("12345"));

        login.etPhoneInput.setText(PHONE);
        getCode(login);
        String right = server.issuedCode(PHONE);
        // The correct code is refused while the protocol box is unticked.
        confirm(login, right);
        assertEquals("请阅读并同意来电铃声隐私协议", ShadowToast.getTextOfLatestToast());

        login.cbProtocol.setChecked(true);
        // Choosing 111111 only when the issued code is 000000 guarantees a code that differs from
        // the right one.
        confirm(login, right.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        Activity screen = (Activity) login.getRoot().getContext();
        assertFalse(screen.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());

        ((ViewGroup) login.getRoot()).getChildAt(0).performClick(); // the close image
        assertTrue(screen.isFinishing());
    }

    @Test
    public void mineShowsVipDateAfterPaymentWhenShownAgain() {
        MineDataBinding mine = mineTab();
        logIn(server);
        // The test places an order for product 1001 itself and blocks for the serial that the
        // server will mark paid.
        String serial = DataRepository.getInstance().getThirdPartyOrder(PHONE, "1001", "").blockingFirst().getSerialnum();
        server.markOrderPaid(serial); // the test's own billing call
        // The visible page does not refetch the order state, so the date stays hidden until the
        // page is hidden and shown again.
        assertEquals(View.GONE, mine.tvVipTime.getVisibility());

        home.bottomHomepage.performClick(); // hiding the page refreshes the order state too
        // Switching to the homepage hides the mine page and starts the order refresh; the wait
        // ends once UserManager reports VIP.
        await(() -> UserManager.getInstance().isVIP());
        home.bottomClassify.performClick();
        TestSupport.settle();
        assertTrue(UserManager.getInstance().isVIP());
        assertEquals(View.VISIBLE, mine.tvVipTime.getVisibility());
        assertEquals(View.GONE, mine.tvVipState.getVisibility());
        // The expected text is built with getDueTime from the stored end time, so the check does
        // not depend on the date format.
        assertEquals("会员有效期至" + UserManager.getInstance().getDueTime(
                UserManager.getInstance().getOrderStateEntity().getOrderendtime()), mine.tvVipTime.getText().toString());
    }
}
