/*
 * Runs the app from its launcher intent in Robolectric against a StubServer and checks the home
 * feed, its category pager and the VideoDetailActivity pager. The tests cover playback, reloads,
 * preview mode, likes with login, sharing, and setting a video as caller show or live wallpaper.
 * The SystemWallpaper shadow, also used by CollectTest, keeps the chosen live wallpaper in a
 * static field that the wallpaper test sets and that clear() resets. Screens are driven through
 * tap() and find(), which search shown views by exact text, and time moves on through settle(),
 * which idles the main looper between TestSupport.settle calls. Plays are counted from log lines
 * written when a PlayEvent goes out on RxBus.
 */
package com.ralveno.ringshow;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.service.wallpaper.WallpaperService;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralveno.common.UserManager;
import com.ralveno.common.api.HostSetting;
import com.ralveno.common.entity.RingEntity;
import com.ralveno.common.manager.DBManager;
import com.ralveno.common.util.SPUtils;
import com.ralveno.ringshow.dialog.SetSuccessDialog;
import com.ralveno.ringshow.dialog.ShareDialog;
import com.ralveno.ringshow.event.EventReload;
import com.ralveno.ringshow.event.PlayEvent;
import com.ralveno.ringshow.event.RxBus;
import com.ralveno.ringshow.manager.FileManager;
import com.ralveno.ringshow.service.VideoWallpaper;
import com.ralveno.ringshow.ui.activity.LoginActivity;
import com.ralveno.ringshow.ui.activity.PermissionActivity;
import com.ralveno.ringshow.ui.activity.VideoDetailActivity;
import com.ralveno.ringshow.ui.fragment.ClassifyInfoFragment;
import com.ralveno.stub.server.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The home feed and the video detail pager (jobs J5 to J12), driven from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FeedTest.SystemWallpaper.class)
public class FeedTest {
    /**
     * Host: the system wallpaper service, holding the live wallpaper the user picked (null: none).
     * (Robolectric 4.18.1's own WallpaperManager shadow fails to load on SDK 35.)
     */
    @Implements(WallpaperManager.class)
    public static class SystemWallpaper {
        /**
         * Static, so the shadow the app gets and the test code see the same value; up() resets it
         * because it outlives each test.
         */
        static WallpaperInfo live;

        @Implementation
        protected WallpaperInfo getWallpaperInfo() {
            // Whatever live holds is what the app gets, null meaning no live wallpaper is set.
            return live;
        }

        @Implementation
        protected void clear() {
            // Nulling live is how the close action becomes visible to the wallpaper test.
            live = null;
        }
    }

    private StubServer server;
    /**
     * The application context, used for launch intents, the started-activity queue and system
     * services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void up() throws Exception {
        server = StubServer.start(0);
        HostSetting.set(server.baseUrl());
        // Host setup: the shadow media player plays any source as a 1 s clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        SystemWallpaper.live = null;
        UserManager.getInstance().setUserEntity(null); // a fresh process: nobody logged in
    }

    @After
    public void down() {
        HostSetting.set(null);
        server.stop();
    }

    /** Launches the app as AppStart does and returns the home screen, feed tab shown. */
    private FragmentActivity home() throws Exception {
        // The launcher intent names the app's start activity; once its permission prompt is
        // allowed, it starts the next screen, whose intent is taken from its shadow.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity init = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        TestSupport.allowPermissions(init);
        Intent next = shadowOf(init).getNextStartedActivity();
        // visible() attaches the window, so isShown() and layout work, which find() and the
        // players depend on.
        FragmentActivity home = (FragmentActivity) Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().visible().get();
        settle(0);
        return home;
    }

    /**
     * TestSupport.settle runs before and after moving the main looper's clock, so work posted by
     * tasks that became due also finishes; millis of 0 runs only tasks already due.
     */
    private static void settle(long millis) {
        TestSupport.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        TestSupport.settle();
    }

    private static Activity open(Intent intent) throws Exception {
        // Builds whatever activity class the intent names, with that intent, then advances 500 ms
        // of main-looper time.
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().visible().get();
        settle(500);
        return activity;
    }

    /** Taps the shown view with this text, or the clickable view around it. */
    private static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("no shown view '" + text + "'", v);
        // Climbs to the nearest ancestor with a click listener, since a label often sits inside
        // its clickable row.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle(0);
    }

    private static View find(View v, String text) {
        // A subtree that is not shown is skipped whole, so hidden views with the same text are not
        // matched; the search is depth-first in child order and returns the first exact match.
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The title of the info panel (the first text of ll_video_info). */
    private static String title(Activity a) {
        return ((TextView) ((ViewGroup) mark(a).getParent()).getChildAt(0)).getText().toString();
    }

    /** The next screen the activity started (permission requests left aside). */
    private static Intent started(Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        // Intents without a component, such as permission requests, are passed over by calling
        // again for the next queued one.
        return intent.getComponent() == null ? started(a) : intent;
    }

    /** The copyright mark beside the title. */
    private static View mark(Activity a) {
        // The first child of ll_video_info is the title row, and its second child is the mark.
        return ((ViewGroup) ((ViewGroup) a.findViewById(R.id.ll_video_info)).getChildAt(0)).getChildAt(1);
    }

    private static VideoPlayer player(RecyclerView list, int position) {
        // Only works for a position whose view holder is laid out; otherwise
        // findViewHolderForAdapterPosition returns null.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.video_player);
    }

    private static View likeButton(Activity a) {
        // The click listener sits on the parent of iv_like, not on the icon.
        return (View) a.findViewById(R.id.iv_like).getParent();
    }

    private static ViewPager pager(Activity home) {
        return home.findViewById(R.id.classify_viewpager);
    }

    /** How many plays the app reports for one PlayEvent at this position. */
    static long playsReportedFor(int position) {
        // Counted right after send with no settle, so only reports made while the event is
        // delivered are counted.
        long before = plays();
        RxBus.getInstance().send(new PlayEvent(position));
        return plays() - before;
    }

    private static long plays() {
        // A log line counts as a play report when its message holds both "reportLog build=" and
        // "videoPlay".
        return ShadowLog.getLogs().stream().filter(l -> l.msg.contains("reportLog build=") && l.msg.contains("videoPlay")).count();
    }

    @Test
    public void categoryTabsComeFromTheServerAndFollowThePager() throws Exception {
        FragmentActivity home = home();
        ViewPager pager = pager(home);
        // The server's categories give six pages; tapping a tab's text moves the pager to that
        // tab's index, 2 here.
        assertEquals(6, pager.getAdapter().getCount());
        assertNotNull(find(home.findViewById(R.id.tab_layout), "推荐"));
        tap(home.findViewById(R.id.tab_layout), "搞笑");
        assertEquals(2, pager.getCurrentItem());
        // A swipe of the pager moves the tab strip's selection with it.
        pager.setCurrentItem(3);
        settle(500);
        View tabs = home.findViewById(R.id.tab_layout);
        // The fourth tab's title, now selected, must differ in colour from the third's, and the
        // two unselected titles must share theirs.
        int selected = ((TextView) find(tabs, "风景")).getCurrentTextColor();
        assertNotEquals(selected, ((TextView) find(tabs, "搞笑")).getCurrentTextColor());
        assertEquals(((TextView) find(tabs, "推荐")).getCurrentTextColor(), ((TextView) find(tabs, "搞笑")).getCurrentTextColor());
    }

    @Test
    public void feedPlaysTheSnappedPageATapPausesAndReloadKeepsThePage() throws Exception {
        FragmentActivity home = home();
        RecyclerView feed = home.findViewById(R.id.rl_recommend_list);
        VideoPlayer first = player(feed, 0);
        // The first feed item plays on its own once the feed is shown.
        assertEquals(VideoPlayer.STATE_PLAYING, first.getState());
        // The controller is the second child of the player's first child; tapping it toggles
        // between paused and playing.
        View controller = ((ViewGroup) first.getChildAt(0)).getChildAt(1);
        controller.performClick();
        assertEquals(VideoPlayer.STATE_PAUSED, first.getState());
        controller.performClick();
        assertEquals(VideoPlayer.STATE_PLAYING, first.getState());

        // The smooth scroll runs on the main looper, so 2000 ms of settling lets the scroll and
        // snap end; the snapped page then plays and the info panel shows its title and like count.
        feed.smoothScrollToPosition(1);
        settle(2000);
        assertEquals(VideoPlayer.STATE_PLAYING, player(feed, 1).getState());
        assertEquals("猫咪的早晨", title(home));
        assertEquals("96", text(home, R.id.tv_like));

        RecyclerView.Adapter<?> before = feed.getAdapter();
        // EventReload swaps in a new adapter, yet the panel keeps showing the page shown before.
        EventBus.getDefault().post(new EventReload());
        settle(500);
        assertNotSame(before, feed.getAdapter());
        assertEquals("猫咪的早晨", title(home));

        // By the next reload the server recommends one video only: the panel shows that one.
        Path from = Paths.get("stubs/server/data");
        // The data files are copied to a temp directory; Files.walk lists a directory before its
        // contents, so subdirectories exist before their files are copied, and the root maps onto
        // the new directory itself.
        Path data = Files.createTempDirectory("feed");
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Files.copy(p, data.resolve(from.relativize(p).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Path rings = data.resolve("rings.json");
        // The pattern takes each ring object with ringid 2002 to 2008 up to its "recommend": 1 and
        // writes 0 instead; "$10" is group 1 followed by a literal 0, because Java only reads
        // group numbers that exist. That leaves 2001 as the single recommended entry the test
        // expects.
        Files.writeString(rings, Files.readString(rings).replaceAll("(\"ringid\": \"200[2-8]\"[^}]*\"recommend\": )1", "$10"));
        // stub.data is set only for the start() call and cleared right after, so the property does
        // not stay set for later servers.
        System.setProperty("stub.data", data.toString());
        StubServer shorter = StubServer.start(0);
        System.clearProperty("stub.data");
        // The reload goes to the second server, which is stopped at the end of the test while the
        // first is stopped in down().
        HostSetting.set(shorter.baseUrl());
        EventBus.getDefault().post(new EventReload());
        settle(500);
        assertEquals(1, feed.getAdapter().getItemCount());
        assertEquals("星空下的约定", title(home));
        shorter.stop();
    }

    @Test
    public void feedScrolledAwayAndBackPlaysOncePerEvent() throws Exception {
        FragmentActivity home = home();
        RecyclerView feed = home.findViewById(R.id.rl_recommend_list);
        // once is the number of play reports one PlayEvent at position 0 causes on the fresh feed;
        // scrolling to item 4 and back, with 3000 ms to settle each way, must not change it.
        long once = playsReportedFor(0);
        feed.smoothScrollToPosition(4);
        settle(3000);
        feed.smoothScrollToPosition(0);
        settle(3000);
        assertEquals(once, playsReportedFor(0));
    }

    @Test
    public void previewHidesTabsAndPanelsUntilClosed() throws Exception {
        FragmentActivity home = home();
        View tabs = home.findViewById(R.id.tab_layout);
        // Preview hides the tab strip and the menu and shows rl_preview; its first child closes it
        // and brings the tabs and the info panel back.
        tap(home.findViewById(R.id.ll_menu), "预览");
        assertEquals(View.GONE, tabs.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_menu).getVisibility());
        ViewGroup preview = home.findViewById(R.id.rl_preview);
        assertTrue(preview.isShown());
        preview.getChildAt(0).performClick();
        settle(0);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertTrue(home.findViewById(R.id.ll_video_info).isShown());
    }

    @Test
    public void gridItemOpensTheDetailPagerAtThatItem() throws Exception {
        FragmentActivity home = home();
        tap(home.findViewById(R.id.tab_layout), "热门");
        RecyclerView grid = null;
        // Looks among the child fragments of the home_tag fragment for the ClassifyInfoFragment
        // whose "pid" argument is "101" and takes its rl_video grid; if none matches, grid stays
        // null.
        for (Fragment f : home.getSupportFragmentManager().findFragmentByTag("home_tag").getChildFragmentManager().getFragments()) {
            if (f instanceof ClassifyInfoFragment && "101".equals(f.getArguments().getString("pid"))) {
                grid = f.getView().findViewById(R.id.rl_video);
            }
        }
        // Clicking item 1 starts the detail pager with "star" 1, where it opens at the second
        // video and plays it.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = started(home);
        assertEquals(1, intent.getIntExtra("star", -1));
        Activity detail = open(intent);
        assertEquals("猫咪的早晨", title(detail));
        RecyclerView pager = detail.findViewById(R.id.rl_recommend_list);
        assertEquals(VideoPlayer.STATE_PLAYING, player(pager, 1).getState());
        // Preview mode in the detail pager, and its close button.
        tap(detail.findViewById(R.id.ll_menu), "预览");
        ViewGroup preview = detail.findViewById(R.id.rl_preview);
        assertTrue(preview.isShown() && !detail.findViewById(R.id.ll_menu).isShown());
        preview.getChildAt(0).performClick();
        settle(0);
        assertTrue(detail.findViewById(R.id.ll_menu).isShown() && !preview.isShown());
    }

    @Test
    public void likeAsksForLoginThenCountsOnTheServerAndInTheLikedList() throws Exception {
        FragmentActivity home = home();
        // Without a login the like starts LoginActivity, read from the application's queue of
        // started activities.
        likeButton(home).performClick();
        settle(0);
        Intent toLogin = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // The login screen is filled in as a user would: phone number, get-code tap, the code read
        // back from the server, the protocol checkbox, then confirm.
        Activity login = open(toLogin);
        ((EditText) login.findViewById(R.id.et_phone_input)).setText("13800138000");
        tap(login.getWindow().getDecorView(), login.getString(R.string.bind_get_code));
        ((EditText) login.findViewById(R.id.et_textvcode_input)).setText(server.issuedCode("13800138000"));
        login.findViewById(R.id.cb_protocol).performClick();
        login.findViewById(R.id.btn_confirm).performClick();
        settle(0);
        assertTrue(UserManager.getInstance().isLogin());

        // Once logged in, the like selects the icon and raises the count to 129.
        likeButton(home).performClick();
        settle(0);
        assertTrue(home.findViewById(R.id.iv_like).isSelected());
        assertEquals("129", text(home, R.id.tv_like));

        // The favourites route: the detail pager with only "star" loads the user's liked list.
        Activity liked = open(new Intent(app, VideoDetailActivity.class).putExtra("star", 0));
        // The liked list holds the one ring liked above; unliking it deselects the icon and brings
        // the count back to 128.
        assertEquals("星空下的约定", title(liked));
        assertTrue(liked.findViewById(R.id.iv_like).isSelected());
        likeButton(liked).performClick();
        settle(500);
        assertFalse(liked.findViewById(R.id.iv_like).isSelected());
        assertEquals("128", text(liked, R.id.tv_like));
        // The unlike reloads the home feed from the server.
        assertEquals("128", text(home, R.id.tv_like));
    }

    @Test
    public void detailFromAPidStartsAtTheNamedRingMarkedByItsCopyrightAndAnUnknownPidStaysEmpty() throws Exception {
        // A pid with a ringId opens at that ring; the mark beside the title is visible for 2003 in
        // pid 103 and gone for 2004 in pid 102, while pid 999, unknown to the server, leaves the
        // list with no adapter.
        Activity marked = open(new Intent(app, VideoDetailActivity.class).putExtra("pid", "103").putExtra("ringId", "2003"));
        assertEquals("海边日落", title(marked));
        assertEquals(View.VISIBLE, mark(marked).getVisibility());
        Activity unmarked = open(new Intent(app, VideoDetailActivity.class).putExtra("pid", "102").putExtra("ringId", "2004"));
        assertEquals("来电一起跳", title(unmarked));
        assertEquals(View.GONE, mark(unmarked).getVisibility());
        Activity none = open(new Intent(app, VideoDetailActivity.class).putExtra("pid", "999").putExtra("ringId", "2004"));
        assertNull(((RecyclerView) none.findViewById(R.id.rl_recommend_list)).getAdapter());
    }

    @Test
    public void shareEndsWithTheShareServiceAnswerAsAToast() throws Exception {
        FragmentActivity home = home();
        // The share sheet is a ShareDialog; its ll_weixin option closes the sheet and ends in the
        // toast text checked below, with no ProgressDialog left showing.
        tap(home.findViewById(R.id.ll_menu), "分享");
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ShareDialog);
        sheet.findViewById(R.id.ll_weixin).performClick();
        settle(0);
        assertFalse(sheet.isShowing());
        assertEquals("应用程序未安装", ShadowToast.getTextOfLatestToast());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d instanceof ProgressDialog && d.isShowing());
        }
    }

    @Test
    public void callerShowNeedsPermissionsThenStoresTheVideoAndCanBeClosed() throws Exception {
        FragmentActivity home = home();
        View info = home.findViewById(R.id.ll_video_info);
        // First attempt: the permissions are denied, so a toast explains why the caller show
        // cannot be set.
        tap(info, "设为来电视频");
        TestSupport.answerPermissions(home, false);
        assertEquals("没有通话记录权限来电视频无法显示哦", ShadowToast.getTextOfLatestToast());

        // With the runtime permissions granted, PermissionActivity is started for the special
        // permissions still missing.
        tap(info, "设为来电视频");
        TestSupport.allowPermissions(home);
        assertEquals(PermissionActivity.class.getName(), started(home).getComponent().getClassName());

        // The user grants the special permissions in the system settings.
        ShadowSettings.setCanDrawOverlays(true);
        // Overlay drawing and ignoring battery optimisation are now both granted, so the third tap
        // goes through.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        tap(info, "设为来电视频");
        // Success shows SetSuccessDialog, the file named by VIDEO_RING_URL exists and is not
        // empty, and the ring is the newest flag-3 history row.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SetSuccessDialog);
        File video = new File(SPUtils.getStringValue(SPUtils.VIDEO_RING_URL));
        assertTrue(video.isFile() && video.length() > 0);
        List<RingEntity> history = DBManager.getInstance().getHistory(3);
        assertEquals("2001", history.get(0).getRingid());

        // From the in-use list the first item shows the close page; closing turns the caller show off.
        Activity detail = open(new Intent(app, VideoDetailActivity.class)
                .putParcelableArrayListExtra("data", new ArrayList<>(history)).putExtra("star", 0));
        tap(detail.getWindow().getDecorView(), "关闭");
        assertNull(SPUtils.getStringValue(SPUtils.VIDEO_RING_URL));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void wallpaperSavesTheDefaultVideoAndOpensThePicker() throws Exception {
        FragmentActivity home = home();
        tap(home.findViewById(R.id.ll_video_info), "设为动态壁纸");
        // The default video path must hold a non-empty file before the system chooser opens.
        assertTrue(new File(FileManager.getInstance().getDefaultVideoPath()).length() > 0);
        Intent picker = shadowOf(home).getNextStartedActivity();
        // The chooser intent names this app's VideoWallpaper as the live wallpaper component.
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        assertEquals(new ComponentName(app, VideoWallpaper.class),
                picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        List<RingEntity> history = DBManager.getInstance().getHistory(2);
        assertEquals("2001", history.get(0).getRingid());

        // The user picks it in the system chooser; then the in-use list's close page turns it off.
        ResolveInfo service = app.getPackageManager().queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE)
                .setPackage(app.getPackageName()), PackageManager.GET_META_DATA).get(0);
        // WallpaperInfo is built from the app's own wallpaper service, queried with GET_META_DATA
        // so the service's metadata is available; setting live makes the app see it as the current
        // wallpaper.
        SystemWallpaper.live = new WallpaperInfo(app, service);
        Activity detail = open(new Intent(app, VideoDetailActivity.class)
                .putParcelableArrayListExtra("data", new ArrayList<>(history)).putExtra("star", 0));
        // live can only become null here through the shadowed clear(), so the assertion below
        // shows the close page called WallpaperManager.clear().
        tap(detail.getWindow().getDecorView(), "关闭");
        assertNull(SystemWallpaper.live);
        assertTrue(detail.isFinishing());
    }
}
