/*
 * Runs the VIP purchase flow in Robolectric against a local StubServer. Before each test, up()
 * starts the server, points HostSetting at it, clears the statics left from earlier tests, opens
 * HomeActivity and switches to the mine tab. Helpers search view trees for clickable text, follow
 * the next started activity, log in through the real login screen and read the screen's current
 * order by reflection. One test checks that confirming payment leaves the user without VIP until
 * the server marks the monthly order paid. The other checks that buying before the goods list
 * arrives makes no order, no crash, no toast and does not close the screen.
 */
package com.ralveno.ringshow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.ralveno.common.UserManager;
import com.ralveno.common.api.HostSetting;
import com.ralveno.common.entity.OrderInfoEntity;
import com.ralveno.ringshow.databinding.LoginDataBinding;
import com.ralveno.ringshow.databinding.MineDataBinding;
import com.ralveno.ringshow.databinding.UpgradeDataBinding;
import com.ralveno.ringshow.model.UpgradeModule;
import com.ralveno.ringshow.ui.activity.HomeActivity;
import com.ralveno.ringshow.ui.activity.LoginActivity;
import com.ralveno.ringshow.ui.activity.UpgradeActivity;
import com.ralveno.ringshow.ui.widget.BottomItemView;
import com.ralveno.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J26: buying VIP from the mine page, against the billing stand-in (unpaid unless the test marks an order paid). */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    /**
     * The upgrade screen shows this number masked to "138****1234": the first three and last four
     * digits are kept.
     */
    static final String PHONE = "13800001234";
    StubServer server;
    HomeActivity home;
    MineDataBinding mine;

    /** Clears what a process keeps in statics (a test's app is new each time): the user and the view-model factory's app. */
    static void freshProcess() throws Exception {
        UserManager.getInstance().setUserEntity(null);
        UserManager.getInstance().setOrderStateEntity(null);
        // The factory keeps one static instance bound to an Application, so it is cleared here and
        // the next lookup builds one for this test's app.
        Field f = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    @Before
    public void up() throws Exception {
        server = StubServer.start(0);
        HostSetting.set(server.baseUrl());
        freshProcess();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Lets the home screen's startup requests report back before any tab is clicked.
        TestSupport.settle();
        tab(2);
        mine = DataBindingUtil.findBinding(home.findViewById(R.id.tv_vip_state));
    }

    @After
    public void down() {
        HostSetting.set(null);
        server.stop();
    }

    void tab(int i) {
        // views() walks the tree parent first and then children in order, so index i is the i-th
        // BottomItemView in layout order.
        views(home.getWindow().getDecorView(), BottomItemView.class).get(i).performClick();
        TestSupport.settle();
    }

    /** Logs in through the real login screen with the code the stand-in sent. */
    static void login(StubServer server, String phone) {
        LoginDataBinding b = DataBindingUtil.findBinding(next(LoginActivity.class).get().findViewById(R.id.btn_confirm));
        b.etPhoneInput.setText(phone);
        b.tvGetTextVcode.performClick();
        TestSupport.settle();
        // The code-request tap and the settle() before this line let the server record the code it
        // issued for this phone.
        b.etTextvcodeInput.setText(server.issuedCode(phone));
        b.cbProtocol.setChecked(true);
        b.btnConfirm.performClick();
        TestSupport.settle();
    }

    static <T extends View> List<T> views(View v, Class<T> c) {
        List<T> out = new ArrayList<>();
        if (c.isInstance(v)) out.add(c.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(views(((ViewGroup) v).getChildAt(i), c));
        return out;
    }

    static View withText(View root, String text) {
        // contentEquals compares against any CharSequence, including styled text; the first match
        // in tree order wins.
        for (TextView t : views(root, TextView.class)) if (text.contentEquals(t.getText())) return t;
        throw new AssertionError("no view says " + text);
    }

    static <A extends Activity> ActivityController<A> next(Class<A> c) {
        // The shadow hands each started intent out once, so every call follows the next start.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        ActivityController<A> a = Robolectric.buildActivity(c, i).setup();
        TestSupport.settle();
        return a;
    }

    ActivityController<UpgradeActivity> openUpgrade() {
        withText(mine.getRoot(), home.getString(R.string.bind_upgrade)).performClick();
        return next(UpgradeActivity.class);
    }

    /** The two "立即开通" buttons: trial first, monthly second. */
    static List<TextView> buyButtons(Activity a) {
        List<TextView> l = new ArrayList<>();
        // Keeps tree order, which puts the trial button before the monthly one.
        for (TextView t : views(a.getWindow().getDecorView(), TextView.class)) if (t.hasOnClickListeners()) l.add(t);
        return l;
    }

    /** Back on the screen after WeChat: "是否完成支付？", the user taps the left button. */
    static void confirmPaid(ActivityController<UpgradeActivity> c) {
        // Cycling the lifecycle is what the app sees when the user leaves for WeChat and comes
        // back.
        c.pause().stop().restart().start().resume();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("是否完成支付？", ((TextView) d.findViewById(R.id.tv_prompt_content)).getText().toString());
        d.findViewById(R.id.tv_prompt_left).performClick();
        TestSupport.settle();
    }

    /** The order the screen holds (the stand-in's serial number), as the screen passes it to the order update. */
    static String serial(UpgradeActivity a) throws Exception {
        UpgradeModule m = ((UpgradeDataBinding) DataBindingUtil.findBinding(a.findViewById(R.id.tv_phone))).getVm();
        Field f = UpgradeModule.class.getDeclaredField("orderInfo");
        f.setAccessible(true);
        // orderInfo is a private MutableLiveData; its current value is the order made by the last
        // buy tap.
        OrderInfoEntity o = ((androidx.lifecycle.MutableLiveData<OrderInfoEntity>) f.get(m)).getValue();
        return o == null ? null : o.getSerialnum();
    }

    @Test
    public void buyStaysUnpaidUntilBillingMarksTheOrderPaid() throws Exception {
        mine.tvLogin.performClick();
        login(server, PHONE);
        ActivityController<UpgradeActivity> c = openUpgrade();
        UpgradeActivity up = c.get();
        assertEquals("138****1234", ((TextView) up.findViewById(R.id.tv_phone)).getText().toString());

        // Clears earlier logs so that only this test's SDK log lines are counted below.
        ShadowLog.clear();
        buyButtons(up).get(0).performClick();
        TestSupport.settle();
        String trial = serial(up);
        assertNotNull(trial);
        buyButtons(up).get(1).performClick();
        TestSupport.settle();
        String monthly = serial(up);
        // Each tap makes a new order, so the screen now holds the monthly order.
        assertNotEquals(trial, monthly);
        int payRequests = 0; // each order is handed to the WeChat SDK, which finds no WeChat here
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) if (l.msg.startsWith("sendReq failed")) payRequests++;
        // Two failed sends show that both orders reached the WeChat SDK.
        assertEquals(2, payRequests);

        confirmPaid(c);
        // The monthly order is not paid yet, so the user is not VIP and the screen stays open.
        assertEquals("服务正在开通中", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstance().isVIP());
        assertFalse(up.isFinishing());

        server.markOrderPaid(monthly);
        // Once the server reports the held order as paid, the same confirmation grants VIP and
        // closes the screen.
        confirmPaid(c);
        assertEquals("欢迎加入VIP大家庭", ShadowToast.getTextOfLatestToast());
        assertTrue(up.isFinishing());
        // Leaving the mine tab and returning makes it show the new VIP state.
        tab(1);
        tab(2);
        assertEquals(View.VISIBLE, mine.tvVipTime.getVisibility());
        assertEquals(View.GONE, mine.tvVipState.getVisibility());
        assertTrue(mine.tvVipTime.getText().toString().startsWith("会员有效期至"));
    }

    @Test
    public void tapsBeforeTheGoodsOrAnOrderDoNothing() throws Exception {
        withText(mine.getRoot(), home.getString(R.string.bind_upgrade)).performClick();
        login(server, PHONE); // logged out, the upgrade row leads to the login screen first
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Collects exceptions from every thread instead of letting them end the run; the finally
        // block puts the previous handler back.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            // Nothing listens on loopback port 1, so the goods request gets no response.
            HostSetting.set("http://127.0.0.1:1"); // the goods list never arrives
            ActivityController<UpgradeActivity> c = openUpgrade();
            // Restored only after the screen has opened, so later requests still reach the server.
            HostSetting.set(server.baseUrl());
            int toasts = ShadowToast.shownToastCount();
            buyButtons(c.get()).get(1).performClick();
            TestSupport.settle();
            // With no goods loaded, the tap made no order.
            assertNull(serial(c.get()));
            confirmPaid(c);
            assertEquals(new ArrayList<>(), crashes);
            // The unchanged count shows that neither the tap nor the confirmation showed a toast.
            assertEquals(toasts, ShadowToast.shownToastCount());
            assertFalse(c.get().isFinishing());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
