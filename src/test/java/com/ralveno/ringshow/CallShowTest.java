/*
 * Tests the caller show that the app's TraceServiceImpl puts over a ringing call as a
 * window-manager view, and the usage log lines the app sends. Each test starts the app the way a
 * user would, runs the service it launches, then drives the call state through the shadow
 * TelephonyManager and reads the overlay views back from the shadow window manager. A
 * ContentProvider supplies the contacts, and a shadow TelecomManager records accept and end calls
 * in a static list that setUp clears. The log tests poll the StubServer until the expected page's
 * line arrives.
 */
package com.ralveno.ringshow;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.ralveno.common.api.HostSetting;
import com.ralveno.common.util.SPUtils;
import com.ralveno.ringshow.bean.LogEntity;
import com.ralveno.ringshow.manager.LogReportManager;
import com.ralveno.ringshow.service.TraceServiceImpl;
import com.ralveno.ringshow.ui.activity.InitActivity;
import com.ralveno.ringshow.ui.activity.LoginActivity;
import com.ralveno.ringshow.ui.activity.RingTongActivity;
import com.ralveno.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J29-J31: the caller show over a ringing call, its answer / hang-up / close buttons, usage logs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CallShowTest.RecordingTelecom.class)
public class CallShowTest {

    /**
     * The path stored as the caller show video; only the string is compared, and no file at this
     * path is read.
     */
    private static final String VIDEO = "/sdcard/ringshow/video/2001.mp4";

    private StubServer server;
    private Application app;

    /** The host's telecom service: records the calls the app makes on it. */
    @Implements(TelecomManager.class)
    public static class RecordingTelecom extends ShadowTelecomManager {
        /**
         * Static because Robolectric creates shadow instances itself; setUp clears the list so
         * calls from one test do not carry into the next.
         */
        static final List<String> calls = new ArrayList<>();

        @Implementation
        protected void acceptRingingCall() {
            calls.add("accept");
        }

        @Implementation
        public boolean endCall() {
            calls.add("end");
            return true;
        }
    }

    /** The host's contacts: the withheld-number case must not pick the first row. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{Phone.DISPLAY_NAME, Phone.NUMBER});
            cursor.addRow(new Object[]{"Li Si", "+86 139 0000 1111"});
            cursor.addRow(new Object[]{"Zhang San", "+86 138 0013 8000"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        server = StubServer.start(0);
        HostSetting.set(server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        // Registering under ContactsContract.AUTHORITY routes the app's contacts queries to the
        // provider above.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        RecordingTelecom.calls.clear();
    }

    @After
    public void tearDown() {
        // Stopping the service and clearing the static activity reference keeps this test's
        // overlay state out of the next test.
        TraceServiceImpl.stopService();
        RingTongActivity.instance = null;
        HostSetting.set(null);
        server.stop();
    }

    /** The user opens the app and allows its permissions; the host runs the service it starts. */
    private TelephonyManager startApp() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        InitActivity init = Robolectric.buildActivity(InitActivity.class, launch).setup().get();
        // Granting the permission request is what makes InitActivity start the service checked
        // below.
        TestSupport.allowPermissions(init);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(TraceServiceImpl.class.getName(), service.getComponent().getClassName());
        // Robolectric does not run started services by itself, so the test creates the service and
        // delivers one start command with start id 1.
        Robolectric.buildService(TraceServiceImpl.class, service).create().startCommand(0, 1);
        return app.getSystemService(TelephonyManager.class);
    }

    private static void call(TelephonyManager tm, int state, String number) {
        // The new call state reaches the app's listener, and settle then runs the work it posts to
        // show or remove the overlay.
        shadowOf(tm).setCallState(state, number);
        TestSupport.settle();
    }

    private List<View> overlays() {
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        List<View> shown = new ArrayList<>();
        for (View v : wm.getViews()) {
            // Only windows holding a video_player count, so other windows added to the window
            // manager are ignored.
            if (v.findViewById(R.id.video_player) != null) {
                shown.add(v);
            }
        }
        return shown;
    }

    private View overlay() {
        List<View> shown = overlays();
        // Exactly one overlay is required, which also catches a duplicate window from a repeated
        // RINGING.
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void ringingCallShowsStoredVideoWithCallerUntilCallEnds() throws Exception {
        SPUtils.putStringValue(SPUtils.VIDEO_RING_URL, VIDEO);
        TelephonyManager tm = startApp();

        call(tm, TelephonyManager.CALL_STATE_RINGING, "13800138000");
        View shown = overlay();
        assertEquals("Zhang San", text(shown, R.id.tv_name));
        assertEquals("13800138000", text(shown, R.id.tv_number));
        VideoView video = shown.findViewById(R.id.video_player);
        assertEquals(VIDEO, shadowOf(video).getVideoPath());
        // Registering a 3000 ms clip with no preparation delay lets prepare succeed on this path
        // in Robolectric.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(3000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(VIDEO);
        player.prepare();
        // The app's own prepared listener is invoked with this player, so the asserts show that
        // the listener starts playback and turns on looping.
        shadowOf(video).getOnPreparedListener().onPrepared(player);
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());

        call(tm, TelephonyManager.CALL_STATE_IDLE, null);
        assertEquals(0, overlays().size());
    }

    @Test
    public void overlayRules() {
        TelephonyManager tm = startApp();
        // No caller show set: a call shows nothing.
        call(tm, TelephonyManager.CALL_STATE_RINGING, "13800138000");
        assertEquals(0, overlays().size());
        call(tm, TelephonyManager.CALL_STATE_IDLE, null);

        // A second start of the service and a repeated RINGING still give one overlay.
        SPUtils.putStringValue(SPUtils.VIDEO_RING_URL, VIDEO);
        // The second startApp starts the service again while it is already running; the two
        // RINGING calls after it still allow only one overlay.
        startApp();
        call(tm, TelephonyManager.CALL_STATE_RINGING, "13800138000");
        call(tm, TelephonyManager.CALL_STATE_RINGING, "13800138000");
        overlay();
        call(tm, TelephonyManager.CALL_STATE_IDLE, null);
        assertEquals(0, overlays().size());

        // A withheld number names no contact.
        call(tm, TelephonyManager.CALL_STATE_RINGING, "");
        // An empty number matches no contact row and shows the fixed placeholder name, not Li Si
        // from the first row.
        assertEquals("未知", text(overlay(), R.id.tv_name));
    }

    @Test
    public void answerHangUpAndCloseFromTheOverlay() {
        SPUtils.putStringValue(SPUtils.VIDEO_RING_URL, VIDEO);
        TelephonyManager tm = startApp();

        // Answer without ANSWER_PHONE_CALLS: the code checks it and answers nothing.
        call(tm, TelephonyManager.CALL_STATE_RINGING, "13800138000");
        overlay().findViewById(R.id.iv_answer).performClick();
        // Without ANSWER_PHONE_CALLS the overlay still closes, but no accept reaches the telecom
        // service.
        assertEquals(0, overlays().size());
        assertEquals(0, RecordingTelecom.calls.size());
        call(tm, TelephonyManager.CALL_STATE_IDLE, null);

        shadowOf(app).grantPermissions(Manifest.permission.ANSWER_PHONE_CALLS);
        call(tm, TelephonyManager.CALL_STATE_RINGING, "13800138000");
        overlay().findViewById(R.id.iv_answer).performClick();
        assertEquals(0, overlays().size());
        // Going off hook and then idle ends this call before the next ringing case.
        call(tm, TelephonyManager.CALL_STATE_OFFHOOK, null);
        call(tm, TelephonyManager.CALL_STATE_IDLE, null);

        call(tm, TelephonyManager.CALL_STATE_RINGING, "13800138000");
        overlay().findViewById(R.id.iv_off).performClick();
        assertEquals(0, overlays().size());
        call(tm, TelephonyManager.CALL_STATE_IDLE, null);

        call(tm, TelephonyManager.CALL_STATE_RINGING, "13800138000");
        // The close button only removes the overlay; the final list shows that the one accept and
        // the one end came from the two buttons above.
        overlay().findViewById(R.id.iv_close).performClick();
        assertEquals(0, overlays().size());
        assertEquals(List.of("accept", "end"), RecordingTelecom.calls);
    }

    private Map<String, String> awaitLog(String page) throws InterruptedException {
        // Logs are sent on a background thread, so the server's log list is rescanned every 50 ms
        // for up to 100 rounds, about five seconds.
        for (int i = 0; i < 100; i++) {
            for (Map<String, String> log : server.logs()) {
                if (page.equals(log.get("page"))) {
                    return log;
                }
            }
            Thread.sleep(50);
        }
        // The failure message lists every log the server received, to show what arrived instead.
        throw new AssertionError("no log line for " + page + " in " + server.logs());
    }

    @Test
    public void returningToLoginScreenSendsLogLine() throws Exception {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        // Stepping the screen through pause, stop, restart, start and resume simulates the user
        // coming back to it, which sends the otherLoginPV_mine line.
        login.pause().stop().restart().start().resume();

        Map<String, String> log = awaitLog("otherLoginPV_mine");
        // The time field must read like 2024/01/31 09:05:07: a four-digit year, then two digits
        // for each other field.
        assertTrue(log.get("time").matches("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("00001771081", log.get("productid"));
        assertEquals("Event", log.get("type"));
        // The guid inside the user JSON must match the top-level usercode field.
        assertTrue(log.get("user").contains("\"guid\":\"" + log.get("usercode") + "\""));
        // Nobody is logged in, so the phone is empty, login is 0, and the content is an empty JSON
        // object.
        assertEquals("", log.get("phone"));
        assertEquals("{}", log.get("content"));
        assertEquals("0", log.get("login"));
        assertEquals("Unknown", log.get("network"));
        assertEquals("", log.get("action"));
    }

    @Test
    public void fourArgumentLogSendsEntityAsContent() throws Exception {
        // The four-argument reportLog sends the LogEntity as JSON in the content field, in the key
        // order asserted below.
        LogReportManager.getInstance().reportLog("setVideoRing", "",
                new LogEntity("设置视频铃声", "13800138000", "", "Sea", "2001", "100"), "13800138000");
        Map<String, String> log = awaitLog("setVideoRing");
        assertEquals("{\"modalname\":\"Sea\",\"modalid\":\"2001\",\"target\":\"设置视频铃声\",\"phone\":\"13800138000\","
                + "\"time\":\"\",\"pid\":\"100\"}", log.get("content"));
    }
}
