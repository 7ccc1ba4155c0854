/*
 * Drives the two list screens reached from the mine tab, CollectActivity and UseVideoActivity,
 * through Robolectric against a StubServer started for each test. up() points HostSetting at that
 * server, builds HomeActivity, switches to the third bottom tab and logs in with VipTest.PHONE,
 * keeping the tab's MineDataBinding in mine for the tests to click. Each test seeds likes,
 * favourites or local history rows, opens a list, reads its rows with rows(), checks the detail
 * intent a row click starts via started(), removes rows with delete() and ends in
 * emptyLinkLeadsHome. down() clears the host setting and stops the server.
 */
package com.ralveno.ringshow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralveno.common.api.HostSetting;
import com.ralveno.common.entity.RingEntity;
import com.ralveno.common.manager.DBManager;
import com.ralveno.common.util.SPUtils;
import com.ralveno.common.repository.DataRepository;
import com.ralveno.ringshow.databinding.MineDataBinding;
import com.ralveno.ringshow.ui.activity.CollectActivity;
import com.ralveno.ringshow.ui.activity.HomeActivity;
import com.ralveno.ringshow.ui.activity.TemplateVideoDetailActivity;
import com.ralveno.ringshow.ui.activity.UseVideoActivity;
import com.ralveno.ringshow.ui.activity.VideoDetailActivity;
import com.ralveno.ringshow.ui.widget.BottomItemView;
import com.ralveno.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J27 favourites and J28 in-use lists, opened from the mine page of a logged-in user. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FeedTest.SystemWallpaper.class)
public class CollectTest {

    StubServer server;
    HomeActivity home;
    MineDataBinding mine;

    @Before
    public void up() throws Exception {
        // Port 0 lets the system choose a free port, so repeated runs do not collide; the real
        // address comes back through baseUrl().
        server = StubServer.start(0);
        HostSetting.set(server.baseUrl());
        VipTest.freshProcess();
        // live is a static field shared by every test class that uses this wallpaper shadow, so it
        // is reset before the home screen can read it.
        FeedTest.SystemWallpaper.live = null;
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.settle();
        // Index 2 is the third BottomItemView in view-tree order; the binding lookup below needs
        // the tab it opens to be laid out, hence the settle in between.
        VipTest.views(home.getWindow().getDecorView(), BottomItemView.class).get(2).performClick();
        TestSupport.settle();
        // findBinding works from tv_vip_state up to the root of its bound layout, so it only
        // succeeds once that view exists in the window.
        mine = DataBindingUtil.findBinding(home.findViewById(R.id.tv_vip_state));
        mine.tvLogin.performClick();
        // VipTest.login runs after the login button has been clicked and completes the login for
        // VipTest.PHONE against this server.
        VipTest.login(server, VipTest.PHONE);
    }

    @After
    public void down() {
        // The host setting is cleared before the server stops, so it no longer names this test's
        // port once that port closes.
        HostSetting.set(null);
        server.stop();
    }

    /** Rows of the fragment's grid (a footer row follows them). */
    static List<View> rows(Fragment f) {
        RecyclerView rv = VipTest.views(f.getView(), RecyclerView.class).get(0);
        // Measuring and laying out at a fixed 1080 x 1920 px makes the RecyclerView create child
        // views without a real screen; only rows that fit in that area become children.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        List<View> l = new ArrayList<>();
        // The bound childCount - 1 leaves out the last child; with no children at all the bound is
        // -1 and the result is empty.
        for (int i = 0; i < rv.getChildCount() - 1; i++) l.add(rv.getChildAt(i));
        return l;
    }

    /** Taps the row's delete icon and confirms the prompt. */
    static void delete(View row) {
        row.findViewById(R.id.iv_delete).performClick();
        // getLatestDialog returns the most recently created dialog, here the prompt opened by the
        // click just above.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.tv_prompt_left).performClick();
        // Settling lets the deletion and the list refresh finish before callers count rows again.
        TestSupport.settle();
    }

    static Intent started() {
        // Taking the next started activity removes it from the application shadow's queue, so each
        // intent is returned once; the result is null when nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The empty state's link leads back to the home screen's tab and closes the list screen. */
    void emptyLinkLeadsHome(Fragment f, Activity list) {
        View empty = f.getView().findViewById(R.id.ll_collect_null);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // Every TextView in the empty-state layout that has a click listener is clicked, so the
        // check does not depend on which one carries the link.
        for (TextView t : VipTest.views(empty, TextView.class)) if (t.hasOnClickListeners()) t.performClick();
        TestSupport.settle();
        assertTrue(list.isFinishing());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("home_tag").isVisible());
    }

    @Test
    public void favouritesListOpenDeleteAndLeadBack() {
        // blockingFirst waits for each server answer, so both likes and the template favourite
        // exist before the list loads; 2002 is liked before 2001.
        DataRepository.getInstance().setSingLike("2002", VipTest.PHONE, 1).blockingFirst();
        DataRepository.getInstance().setSingLike("2001", VipTest.PHONE, 1).blockingFirst();
        DataRepository.getInstance().favorites("1", "501").blockingFirst();
        // rlCollect starts CollectActivity; its fragment manager lists the liked-video tab at
        // index 0 and the favourite-template tab at index 1.
        mine.rlCollect.performClick();
        CollectActivity collect = VipTest.next(CollectActivity.class).get();
        List<Fragment> tabs = collect.getSupportFragmentManager().getFragments();

        List<View> liked = rows(tabs.get(0));
        assertEquals(2, liked.size());
        // The second row is clicked, and the detail screen receives its position as "star", 1
        // here.
        liked.get(1).performClick();
        Intent open = started();
        assertEquals(VideoDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("star", -1));
        // Rows are read again after deleting, since the list rebuilds its views.
        delete(liked.get(0));
        assertEquals(1, rows(tabs.get(0)).size());

        ((ViewPager) collect.findViewById(R.id.vp_collect)).setCurrentItem(1);
        // Settling after switching to the second page lets its fragment show the favourite
        // template rows.
        TestSupport.settle();
        List<View> templates = rows(tabs.get(1));
        assertEquals(1, templates.size());
        assertEquals("时光相册", ((TextView) templates.get(0).findViewById(R.id.tv_video_name)).getText().toString());
        templates.get(0).performClick();
        open = started();
        assertEquals(TemplateVideoDetailActivity.class.getName(), open.getComponent().getClassName());
        // The template detail screen receives the favourites list in "data", one entry here.
        assertEquals(1, open.getParcelableArrayListExtra("data").size());

        // Deleting the last liked row leaves the first tab empty, the state emptyLinkLeadsHome
        // needs.
        delete(rows(tabs.get(0)).get(0));
        emptyLinkLeadsHome(tabs.get(0), collect);
    }

    @Test
    public void inUseListsMarkOpenDeleteAndLeadBack() throws Exception {
        // Setting the static instance field to null makes the next getInstance() build a new
        // DBManager; the first argument of set is ignored for a static field.
        Field f = DBManager.class.getDeclaredField("instance"); // the app's database, not a former test's
        f.setAccessible(true);
        f.set(null, null);
        // The rows setting a caller show (flag 3) and a wallpaper (flag 2) write, newest last.
        for (String[] r : new String[][]{{"2002", "猫咪的早晨", "3"}, {"2001", "星空下的约定", "3"}, {"2003", "海边日落", "2"}}) {
            // The flag is parsed once and given both to the RingEntity and to insertHistoryData.
            // Trace: 2002 then 2001 go in with flag 3 and 2003 with flag 2, so the caller-show tab
            // lists 2001 before 2002 and the wallpaper tab holds 2003 alone.
            int flag = Integer.parseInt(r[2]);
            DBManager.getInstance().insertHistoryData(new RingEntity(null, r[0], r[1], "", "", 0, 0, 0, 0, flag), flag);
        }
        // With VIDEO_RING_URL pointing at a file named 2001.mp4, the test expects the 2001 row
        // alone to show tv_top_icon.
        SPUtils.putStringValue(SPUtils.VIDEO_RING_URL, "/sdcard/ring/2001.mp4");
        mine.rlRingShow.performClick();
        UseVideoActivity use = VipTest.next(UseVideoActivity.class).get();
        List<Fragment> tabs = use.getSupportFragmentManager().getFragments();

        List<View> shows = rows(tabs.get(0));
        assertEquals(2, shows.size());
        assertEquals("星空下的约定", ((TextView) shows.get(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, shows.get(0).findViewById(R.id.tv_top_icon).getVisibility());
        assertEquals(View.GONE, shows.get(1).findViewById(R.id.tv_top_icon).getVisibility());
        // Clicking the second row passes its position (1) and the whole two-row list in "data".
        shows.get(1).performClick();
        Intent open = started();
        assertEquals(VideoDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("star", -1));
        assertEquals(2, open.getParcelableArrayListExtra("data").size());
        delete(shows.get(0));
        assertEquals(1, rows(tabs.get(0)).size());

        ((ViewPager) use.findViewById(R.id.classify_viewpager)).setCurrentItem(1);
        // Page 1 of classify_viewpager holds the wallpaper rows.
        TestSupport.settle();
        List<View> papers = rows(tabs.get(1));
        assertEquals(1, papers.size());
        // Deleting the single wallpaper row empties the second tab, whose empty state is checked
        // next.
        delete(papers.get(0));
        emptyLinkLeadsHome(tabs.get(1), use);
    }
}
