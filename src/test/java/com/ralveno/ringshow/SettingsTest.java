/*
 * Robolectric tests drive the settings, about, help, feedback and permission-guide screens against
 * a StubServer that AccountTest.freshStart starts for each test and down stops. Most tests open a
 * screen, click rows found by their position under a parent view, then build the next Activity
 * from the Intent the screen started, using AccountTest.next or
 * shadowOf(...).getNextStartedActivity. Server work runs in the background, so the tests call
 * TestSupport.settle or poll with AccountTest.await before asserting. The nested Photos provider
 * gives the image picker one JPEG, so the feedback test can upload a real file and compare its
 * bytes.
 */
package com.ralveno.ringshow;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ralveno.common.UserManager;
import com.ralveno.common.api.HostSetting;
import com.ralveno.common.cache.CacheManager;
import com.ralveno.common.util.SPUtils;
import com.ralveno.ringshow.databinding.AboutDataBinding;
import com.ralveno.ringshow.databinding.FeedbackDataBinding;
import com.ralveno.ringshow.databinding.MineDataBinding;
import com.ralveno.ringshow.databinding.PermissionDataBinding;
import com.ralveno.ringshow.databinding.SettingDataBinding;
import com.ralveno.ringshow.ui.activity.AboutActivity;
import com.ralveno.ringshow.ui.activity.FeedBackActivity;
import com.ralveno.ringshow.ui.activity.HelpActivity;
import com.ralveno.ringshow.ui.activity.HomeActivity;
import com.ralveno.ringshow.ui.activity.PermissionActivity;
import com.ralveno.ringshow.ui.activity.ProtocolActivity;
import com.ralveno.ringshow.ui.activity.QuestDetailActivity;
import com.ralveno.ringshow.ui.activity.SettingActivity;
import com.ralveno.ringshow.ui.widget.HelpRequestRecyclerView;
import com.ralveno.stub.server.StubServer;
import com.ypx.imagepicker.activity.PickerActivity;
import com.ypx.imagepicker.views.base.PickerControllerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static com.ralveno.ringshow.AccountTest.assertOpens;
import static com.ralveno.ringshow.AccountTest.binding;
import static com.ralveno.ringshow.AccountTest.next;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J21 settings, J22 agreement page, J23 help, J24 feedback, J25 permission guide. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Replaced in up before every test, and read for its base URL and its recorded feedback.
     */
    private StubServer server;
    /**
     * The Robolectric application context, used to build explicit Intents, read assets and reach
     * system services.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void up() throws Exception {
        // Every test works against the server instance returned here, and down must stop this same
        // instance.
        server = AccountTest.freshStart();
    }

    @After
    public void down() {
        // HostSetting is set through a static call, so it is cleared here; otherwise a later test
        // would still point at this server's URL.
        HostSetting.set(null);
        server.stop();
    }

    /**
     * Builds an explicit Intent for a screen that is opened directly rather than by a click.
     * FLAG_ACTIVITY_NEW_TASK is needed because the Intent starts from the application context, not
     * from an Activity.
     */
    private Intent as(Class<?> screen) {
        return new Intent(app, screen).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void settingsClearCacheAndLogOutToTheMinePage() {
        // The mine tab is built before login, so after log-out the test can check that it switches
        // back to its logged-out layout.
        MineDataBinding mine = AccountTest.mineTab(Robolectric.buildActivity(HomeActivity.class).setup().get());
        AccountTest.logIn(server);
        // A 3000-character value gives the cache a non-zero size, so the size label starts above
        // 0KB and the clear can be seen.
        CacheManager.getInstance().put("k", new String(new char[3000]));
        mine.rlSetting.performClick();
        // The settings screen is built from the Intent that the mine tab's setting row started.
        Activity settings = Robolectric.buildActivity(SettingActivity.class, next()).setup().get();
        SettingDataBinding s = binding(settings);
        // The rows have no ids of their own. They are the children of the cache label's
        // grandparent, so the indexes 0, 1 and 3 used below follow the layout's row order.
        ViewGroup rows = (ViewGroup) s.tvCacheSize.getParent().getParent();
        assertNotEquals("0KB", s.tvCacheSize.getText().toString());

        // The label, the toast and CacheManager.size are all checked, so a clear that only changed
        // the label would fail.
        s.tvCacheSize.performClick();
        assertEquals("0KB", s.tvCacheSize.getText().toString());
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, CacheManager.getInstance().size());
        // Row 0 must open the about screen and row 1 the permission guide; assertOpens checks the
        // class of the next started Activity.
        rows.getChildAt(0).performClick();
        assertOpens(AboutActivity.class);
        rows.getChildAt(1).performClick();
        assertOpens(PermissionActivity.class);

        rows.getChildAt(3).performClick(); // log out
        // settle lets the log-out work finish before the test checks the finishing state, the
        // login flag and the stored phone.
        TestSupport.settle();
        assertTrue(settings.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
        assertNull(SPUtils.getStringValue("phone"));
        // The mine tab built at the start must react to the log-out: the parent of the login
        // prompt shows again and the phone number is hidden.
        assertEquals(View.VISIBLE, ((View) mine.tvLogin.getParent()).getVisibility());
        assertEquals(View.GONE, mine.tvPhone.getVisibility());
    }

    @Test
    public void aboutOpensAgreementPagesAndCopiesNumbers() {
        // The about screen is opened directly, without login, so these checks do not depend on
        // account state.
        AboutDataBinding about = binding(Robolectric.buildActivity(AboutActivity.class, as(AboutActivity.class)).setup().get());
        String[] titles = {"来电铃声隐私协议", "来电铃声会员协议"};
        View[] agreements = {about.rlServiceProtocol, about.rlVipProtocol};
        // Index i pairs each agreement row with its expected title. Each click starts
        // ProtocolActivity, and its WebView must load a page under the test server's base URL.
        for (int i = 0; i < 2; i++) {
            agreements[i].performClick();
            Activity page = Robolectric.buildActivity(ProtocolActivity.class, next()).setup().get();
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
            String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
            // The URL is passed as the assertion message, so a failure shows what was actually
            // loaded.
            assertTrue(url, url.startsWith(server.baseUrl()));
        }
        // Children 4 and 5 of the agreement rows' parent are the two copy rows. A click puts the
        // row's number on the clipboard as the first item of the primary clip.
        ViewGroup rows = (ViewGroup) about.rlServiceProtocol.getParent();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        rows.getChildAt(4).performClick();
        assertEquals("4000000000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功!", ShadowToast.getTextOfLatestToast());
        rows.getChildAt(5).performClick();
        assertEquals("100000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void helpShowsAnswerAndLeadsToFeedback() throws Exception {
        // The reference list is read from the app's own help.json asset, so the counts and texts
        // checked below follow whatever entries that asset holds.
        JsonArray asset;
        try (InputStream in = app.getAssets().open("help.json")) {
            asset = JsonParser.parseReader(new InputStreamReader(in, "UTF-8")).getAsJsonArray();
        }
        Activity help = Robolectric.buildActivity(HelpActivity.class, as(HelpActivity.class)).setup().get();
        RecyclerView list = help.findViewById(R.id.rl_help);
        // The list is measured and laid out by hand so that its row views exist; without this,
        // getChildAt(1) would have no row to click.
        layout(list);
        assertEquals(asset.size(), list.getAdapter().getItemCount());
        list.getChildAt(1).performClick();
        Activity quest = Robolectric.buildActivity(QuestDetailActivity.class, next()).setup().get();
        JsonObject second = asset.get(1).getAsJsonObject();
        // The clicked row is entry 1 of the asset. Its question and answer must appear with
        // exactly the Q and A、 prefixes the detail screen adds.
        assertEquals("Q" + second.get("question").getAsString(), ((TextView) quest.findViewById(R.id.tv_request)).getText().toString());
        assertEquals("A、" + second.get("answer").getAsString(), ((TextView) quest.findViewById(R.id.tv_answer)).getText().toString());
        help.findViewById(R.id.tv_feedback).performClick();
        assertOpens(FeedBackActivity.class);

        // A list handed over later is the one shown; handing it over again keeps it whole.
        List<RequestEntity> entries = new Gson().fromJson(asset, new TypeToken<ArrayList<RequestEntity>>() {}.getType());
        ((HelpRequestRecyclerView) list).updateData(entries.subList(0, 2));
        // updateData replaces what is shown: the adapter now reports the two entries given, not
        // the asset's count.
        assertEquals(2, list.getAdapter().getItemCount());
        ((HelpRequestRecyclerView) list).notifyDateSetChanged(entries);
        ((HelpRequestRecyclerView) list).notifyDateSetChanged(entries);
        // After the same list is passed twice, entries must still hold the asset's size, so the
        // calls leave the caller's list unchanged, and the adapter must count each entry once.
        assertEquals(asset.size(), entries.size());
        assertEquals(asset.size(), list.getAdapter().getItemCount());
    }

    /**
     * Measures and lays out a view at a fixed 1080 by 1920 pixels with EXACTLY specs, so its child
     * views exist before a test clicks them by index.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** The device's photo library as the picker queries it: one JPEG. */
    public static class Photos extends ContentProvider {
        /**
         * Set by the feedback test before the provider is registered. query puts this file's path
         * in its single row.
         */
        static File photo;

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // MatrixCursor takes the caller's columns as given, and row values are placed by
            // position, so the five values must match the order of the picker's five requested
            // columns.
            MatrixCursor c = new MatrixCursor(columns);
            if (columns.length == 5) { // the picker's query (not an image loader's thumbnail look-up)
                c.addRow(new Object[]{1L, photo.getPath(), "image/jpeg", 64, 64});
            }
            // Any other query gets an empty cursor with the caller's own columns, instead of a row
            // whose values would not fit them.
            return c;
        }

        /**
         * ContentProvider requires these methods. The test only reads, so they do nothing.
         */
        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void feedbackWithPhotoIsSubmitted() throws Exception {
        // Feedback is reached from the mine tab through the help screen, after a login, so the
        // submit is sent for a logged-in account.
        MineDataBinding mine = AccountTest.mineTab(Robolectric.buildActivity(HomeActivity.class).setup().get());
        AccountTest.logIn(server);
        mine.rlVrbt.performClick();
        Activity help = Robolectric.buildActivity(HelpActivity.class, next()).setup().get();
        help.findViewById(R.id.tv_feedback).performClick();
        // The controller is kept so the test can reach the live activity later, both for its next
        // started Intent and for reflection.
        ActivityController<FeedBackActivity> c = Robolectric.buildActivity(FeedBackActivity.class,
                shadowOf(help).getNextStartedActivity()).setup();
        FeedbackDataBinding f = binding(c.get());
        f.rbVip.performClick();
        f.etFeedbackContent.setText("来电没有声音");
        // The counter shows the current length over a limit of 200. The six-character text gives
        // 6/200.
        assertEquals("6/200", f.tvFeedbackLength.getText().toString());

        // A 64 by 64 JPEG is written to app storage. The provider's row then points at a real
        // file, and the uploaded bytes are checked against it.
        Photos.photo = new File(app.getFilesDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(Photos.photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Registering Photos under the media authority lets the picker's MediaStore query reach
        // it. READ_MEDIA_IMAGES is granted so the picker does not stop at a permission request.
        Robolectric.setupContentProvider(Photos.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        f.rlAdd.performClick();
        // The picker is built from the Intent that the add button started on the feedback screen.
        Activity picker = Robolectric.buildActivity(PickerActivity.class, shadowOf(c.get()).getNextStartedActivity()).setup().get();
        TestSupport.settle();
        // The picker's views are reached by position: the content root's first child holds the
        // photo grid at child 1 and the controller with the complete button at child 2.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        layout(root);
        ((ViewGroup) root.getChildAt(1)).getChildAt(0).performClick(); // the photo
        ((PickerControllerView) root.getChildAt(2)).getCanClickToCompleteView().performClick();
        // The uploaded photo's URL is read from FeedBackActivity's private field named image
        // through reflection.
        Field image = FeedBackActivity.class.getDeclaredField("image");
        image.setAccessible(true);
        // The upload runs in the background, so await polls until the field is set.
        AccountTest.await(() -> get(image, c.get()) != null);
        // The photo is downloaded from the stored URL and compared with the file on disk, which
        // proves the picked photo's bytes were uploaded unchanged.
        try (InputStream in = new URL((String) get(image, c.get())).openStream()) { // uploaded to the object store
            assertArrayEquals(Files.readAllBytes(Photos.photo.toPath()), in.readAllBytes());
        }

        f.etPhone.setText("13912345678"); // a contact phone other than the account's
        // Submitting runs in the background, so the test waits for the screen to finish. It then
        // checks the toast and that the server's first feedback has the entered phone in its
        // userinfo field.
        f.tvConfirm.performClick();
        AccountTest.await(() -> c.get().isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(c.get().isFinishing());
        assertEquals("13912345678", server.feedback().get(0).get("userinfo").getAsString());
    }

    /**
     * Wraps Field.get for use inside the await lambdas, turning the checked exception into an
     * AssertionError that fails the test.
     */
    private static Object get(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void feedbackRefusesEmptyTextAndBadPhone() {
        // The screen is built without an Intent or a login, so only its own input checks run,
        // before any request.
        FeedbackDataBinding f = binding(Robolectric.buildActivity(FeedBackActivity.class).setup().get());
        // With empty content, the empty-text toast comes first, before the phone is checked at
        // all.
        f.tvConfirm.performClick();
        assertEquals("您还未输入反馈建议", ShadowToast.getTextOfLatestToast());
        f.etFeedbackContent.setText("好用");
        // A seven-digit number fails the phone check even though the content is filled in, and the
        // screen must stay open.
        f.etPhone.setText("1380013");
        f.tvConfirm.performClick();
        assertEquals("您输入的手机号码不正确！", ShadowToast.getTextOfLatestToast());
        assertFalse(((Activity) f.getRoot().getContext()).isFinishing());
    }

    @Test
    public void permissionRowsOpenSettingsAndScreenClosesWhenAllGranted() {
        // Write-settings is refused through AppOps before the screen opens, so its row starts
        // unchecked.
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        ActivityController<PermissionActivity> c = Robolectric.buildActivity(PermissionActivity.class,
                as(PermissionActivity.class)).setup();
        PermissionActivity screen = c.get();
        TestSupport.allowPermissions(screen); // contacts, asked on open
        PermissionDataBinding p = binding(screen);
        // The notification row is already checked here, while the three rows below start enabled
        // and unchecked.
        assertTrue(p.cbRingNotification.isChecked());
        assertEquals(View.GONE, p.rlLockPermission.getVisibility()); // not a Xiaomi device
        CheckBox[] rows = {p.cbRingShow, p.cbRingTong, p.cbAuto};
        String[] screens = {Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Settings.ACTION_MANAGE_WRITE_SETTINGS,
                Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS};
        // Request codes follow the order of rows: overlay 333, write settings 222, battery
        // optimization 111. Each row opens its system settings page with data package: and this
        // app's name.
        int[] codes = {333, 222, 111};
        for (int i = 0; i < 3; i++) {
            assertTrue(rows[i].isEnabled() && !rows[i].isChecked());
            rows[i].performClick();
            // The recorded start is taken off the list here, so each loop pass sees only the
            // Intent of its own row.
            ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
            assertEquals(screens[i], opened.intent.getAction());
            assertEquals("package:" + app.getPackageName(), opened.intent.getDataString());
            assertEquals(codes[i], opened.requestCode);
        }
        ShadowSettings.setCanDrawOverlays(true); // the user allows the overlay only
        // This lifecycle cycle acts as the return from the settings page. Afterwards the granted
        // overlay row is checked and disabled, while the still-refused write-settings row stays
        // unchecked and the screen stays open.
        c.pause().stop().restart().resume(); // back
        assertTrue(p.cbRingShow.isChecked() && !p.cbRingShow.isEnabled());
        assertFalse(p.cbRingTong.isChecked());
        assertFalse(screen.isFinishing());

        // Write settings and the battery exemption are now granted too, and the overlay is still
        // allowed. On the next return every one of the three is granted and the screen must
        // finish.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        c.pause().stop().restart().resume();
        assertTrue(screen.isFinishing());
    }
}
