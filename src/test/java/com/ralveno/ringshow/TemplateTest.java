/*
 * Robolectric tests cover the create tab's template grid, the template detail pager and the gate
 * behind each template's create button. Each runs against a StubServer set as the host for that
 * test. Static helpers do the shared work, such as driving the real login screen, polling
 * background work, opening the create tab and finding the grid on the pager's current page. The
 * grid helpers lay views out at a fixed 1080 by 1920, so row views exist to click and read. They
 * are package-visible statics, so other tests in the package can call them.
 */
package com.ralveno.ringshow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.ralveno.common.UserManager;
import com.ralveno.common.api.HostSetting;
import com.ralveno.common.entity.TempPlateInfoEntity;
import com.ralveno.common.repository.DataRepository;
import com.ralveno.ringshow.databinding.HomeActivityBinding;
import com.ralveno.ringshow.databinding.LoginDataBinding;
import com.ralveno.ringshow.dialog.ShareDialog;
import com.ralveno.ringshow.ui.activity.HomeActivity;
import com.ralveno.ringshow.ui.activity.LoginActivity;
import com.ralveno.ringshow.ui.activity.SingleCropActivity;
import com.ralveno.ringshow.ui.activity.TemplateVideoDetailActivity;
import com.ralveno.ringshow.ui.activity.UpgradeActivity;
import com.ralveno.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J13 template tabs and grid, J14 template detail pager, J15 the create gate. */
@RunWith(RobolectricTestRunner.class)
public class TemplateTest {
    /**
     * The number that tests needing an account log in with.
     */
    static final String PHONE = "13800138000";
    StubServer server;

    @Before
    public void up() {
        server = StubServer.start(0);
        HostSetting.set(server.baseUrl());
        // The user and order state of the shared singleton are cleared, keeping a login from one
        // test out of the next.
        UserManager.getInstance().setUserEntity(null);
        UserManager.getInstance().setOrderStateEntity(null);
    }

    @After
    public void down() {
        HostSetting.set(null);
        server.stop();
    }

    /** Logs in through the real login screen with the code the stand-in sent. */
    static void login(StubServer server, String phone) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginDataBinding b = DataBindingUtil.findBinding(a.findViewById(R.id.et_phone_input));
        b.etPhoneInput.setText(phone);
        // Requesting the code runs in the background. until waits until the server has a code
        // recorded for this phone, and that code is then typed in.
        b.tvGetTextVcode.performClick();
        until(() -> server.issuedCode(phone) != null);
        b.etTextvcodeInput.setText(server.issuedCode(phone));
        // The protocol box is ticked before confirming. The wait covers both the login flag and
        // the order state, so the caller sees a complete login rather than the flag alone.
        b.cbProtocol.setChecked(true);
        b.btnConfirm.performClick();
        until(() -> UserManager.getInstance().isLogin() && UserManager.getInstance().getOrderStateEntity() != null);
    }

    /** Lets the app's background work report back until the condition holds (10 s at most). */
    static void until(java.util.function.BooleanSupplier condition) {
        // The condition is checked before each settle, so the loop returns at once if it already
        // holds. On failure the latest toast becomes the assertion message.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) TestSupport.settle();
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }

    /** The create tab of the home screen, opened by its bottom button. */
    static View createTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.settle();
        HomeActivityBinding b = DataBindingUtil.findBinding(home.findViewById(R.id.fl_container));
        b.bottomCreate.performClick();
        TestSupport.settle();
        // The create fragment is found by its create_tag tag, the same tag that OpenEvent uses to
        // switch to it.
        Fragment f = home.getSupportFragmentManager().findFragmentByTag("create_tag");
        return f.getView();
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string, or
     * null. contentEquals compares against any CharSequence, including styled tab text.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = find(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    /**
     * A ViewPager keeps neighbouring pages as children. After the tab is laid out 1080 pixels
     * wide, the current page is the child whose left edge equals current item times pager width;
     * for example, item 1 sits at left 1080.
     */
    static RecyclerView grid(View tab) {
        ViewPager pager = tab.findViewById(R.id.classify_viewpager);
        tab.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        tab.layout(0, 0, 1080, 1920);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return page.findViewById(R.id.rl_template);
            }
        }
        // Reached only when no child sits at the current page's offset.
        throw new AssertionError("no page");
    }

    /**
     * Reads the given text view from each laid-out grid child and skips children without it, so
     * only rows on screen are listed, in child order.
     */
    static List<String> names(RecyclerView grid, int id) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(id);
            if (name != null) l.add(name.getText().toString());
        }
        return l;
    }

    @Test
    public void typeTabsShowTwoColumnGridsWithoutTag8() {
        View tab = createTab();
        RecyclerView grid = grid(tab);
        // The first type's grid must use a StaggeredGridLayoutManager with two spans.
        assertEquals(2, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(List.of("时光相册", "炫彩来电"), names(grid, R.id.tv_video_name));   // "下架模板" is tagged 8
        // Tapping the tab found by its text switches the pager. The grid is looked up again
        // because the new page has its own RecyclerView.
        find(tab.findViewById(R.id.tab_layout), "节日").performClick();
        TestSupport.settle();
        assertEquals(List.of("新春祝福"), names(grid(tab), R.id.tv_video_name));
    }

    @Test
    public void detailPagerPlaysFavouritesAndShares() throws Exception {
        // Login comes first, so the favourite toggled below is saved for an account.
        login(server, PHONE);
        RecyclerView grid = grid(createTab());
        // Clicking grid item 1 must open the detail screen with the whole list as data and
        // position 1.
        grid.getChildAt(1).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TemplateVideoDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("position", -1));
        TempPlateInfoEntity t = open.<TempPlateInfoEntity>getParcelableArrayListExtra("data").get(1);
        // Media info of 15000 ms is registered for the template's video URL, so ShadowMediaPlayer
        // can prepare and play that source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(t.getVideoUrl()), null),
                new ShadowMediaPlayer.MediaInfo(15000, 0));

        Activity detail = Robolectric.buildActivity(TemplateVideoDetailActivity.class, open).setup().get();
        View page = detail.findViewById(R.id.rl_template_video);
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 1920);
        // Idling the main looper for 400 ms lets delayed main-thread work run before the author
        // name and the play state are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        TestSupport.settle();
        View item = ((RecyclerView) page).getChildAt(0);
        assertEquals("阿光", ((TextView) item.findViewById(R.id.tv_author_name)).getText().toString());
        assertTrue(((VideoPlayer) item.findViewById(R.id.video_player)).isPlaying());
        // A refresh binds the rows again; a play is still reported once.
        long once = FeedTest.playsReportedFor(1);
        ((RecyclerView) page).getAdapter().notifyDataSetChanged();
        page.layout(0, 0, 1080, 1920);
        assertEquals(once, FeedTest.playsReportedFor(1));
        // The row is fetched again, because the rebind may give this position a different view.
        item = ((RecyclerView) page).getChildAt(0);

        // Like toggles. The first click selects the icon and makes this template the first
        // favourite; the second click deselects it and empties the list. blockingFirst waits for
        // the repository's first emission.
        item.findViewById(R.id.ll_like).performClick();
        TestSupport.settle();
        assertTrue(item.findViewById(R.id.iv_like).isSelected());
        assertEquals("炫彩来电", DataRepository.getInstance().getFavoriteList().blockingFirst().getList().get(0).getTemplateName());
        item.findViewById(R.id.ll_like).performClick();
        TestSupport.settle();
        assertTrue(!item.findViewById(R.id.iv_like).isSelected());
        assertEquals(0, DataRepository.getInstance().getFavoriteList().blockingFirst().getList().size());

        // Share must open a ShareDialog and show it.
        item.findViewById(R.id.ll_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog && share.isShowing());
    }

    @Test
    public void createGateSendsToLoginUpgradeOrCrop() {
        RecyclerView grid = grid(createTab());
        // Before login, the create button sends the user to LoginActivity.
        grid.getChildAt(0).findViewById(R.id.tv_create).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        login(server, PHONE);
        grid.getChildAt(1).findViewById(R.id.tv_create).performClick();   // VIP only, user not VIP
        Intent upgrade = next();
        assertEquals(UpgradeActivity.class.getName(), upgrade.getComponent().getClassName());
        assertEquals("炫彩来电", upgrade.getStringExtra("videoName"));

        // A free template goes straight to SingleCropActivity, with the template passed as
        // tempPlate.
        grid.getChildAt(0).findViewById(R.id.tv_create).performClick();   // free
        Intent crop = next();
        assertEquals(SingleCropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals("时光相册", crop.<TempPlateInfoEntity>getParcelableExtra("tempPlate").getTemplateName());
    }

    /**
     * Drains every Intent the application started and returns the last one, failing when none was
     * started. Earlier Intents, such as those left over from login, are dropped.
     */
    static Intent next() {
        Intent i;
        Intent last = null;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) last = i;
        assertNotNull(last);
        return last;
    }
}
