/*
 * Robolectric tests that drive the app's video-making, my-productions and picker screens against a
 * local StubServer. up() starts the server and points HostSetting at it, clears the user, and
 * registers a copying H.264 encoder. It also writes four coloured JPEGs and serves them through
 * Gallery at the MediaStore authority, so any picker lists them; down() undoes the host setting
 * and stops the server. The static photos list is shared by up(), Gallery and the tests. pick()
 * reads the next started intent through TemplateTest.next, so it must come right after whatever
 * launched a picker.
 */
package com.ralveno.ringshow;

import android.Manifest;
import android.app.Activity;
import android.graphics.BitmapFactory;
import com.ralveno.ringshow.ui.activity.CropActivity;
import com.ralveno.ringshow.ui.activity.PickerImageActivity;
import org.robolectric.shadows.ShadowLog;
import com.ypx.imagepicker.widget.cropimage.CropImageView;
import android.app.Application;
import android.app.WallpaperManager;
import android.os.PowerManager;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import com.ralveno.common.repository.DataRepository;
import com.ralveno.common.util.SPUtils;
import com.ralveno.ringshow.dialog.ShareDialog;
import com.ralveno.ringshow.event.OpenEvent;
import com.ralveno.ringshow.manager.FileManager;
import com.ralveno.ringshow.ui.activity.PermissionActivity;
import com.ralveno.ringshow.ui.activity.ProductionActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralveno.common.UserManager;
import com.ralveno.common.api.HostSetting;
import com.ralveno.common.entity.TempPlateInfoEntity;
import com.ralveno.common.manager.DBManager;
import com.ralveno.ringshow.interfaces.OnDownListener;
import com.ralveno.ringshow.service.OssService;
import com.ralveno.ringshow.service.SourceDownService;
import com.ralveno.ringshow.ui.activity.ProductionDetailActivity;
import com.ralveno.ringshow.ui.activity.SingleCropActivity;
import com.ralveno.stub.server.StubServer;
import com.ypx.imagepicker.activity.PickerActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.ralveno.ringshow.TemplateTest.PHONE;
import static com.ralveno.ringshow.TemplateTest.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16 make a video, J17 my productions, J18 the other picker screens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MakeVideoTest.IntraCodec.class)
public class MakeVideoTest {
    /**
     * Started fresh for every test in up() and stopped in down(), so each test sees a server on
     * its own port.
     */
    StubServer server;
    /**
     * Static because Robolectric builds Gallery itself and it cannot reach test state; list index
     * i is photo i, grid place i and gallery _ID i + 1.
     */
    static final List<File> photos = new ArrayList<>();

    /** The host's encoder: Robolectric's codec, each frame coded on its own (a key frame). */
    @Implements(MediaCodec.class)
    public static class IntraCodec extends ShadowMediaCodec {
        /**
         * ORing the key-frame flag in, rather than replacing flags, keeps any end-of-stream flag
         * the caller passed.
         */
        @Implementation
        protected void native_queueInputBuffer(int index, int offset, int size, long pts, int flags) {
            super.native_queueInputBuffer(index, offset, size, pts, flags | MediaCodec.BUFFER_FLAG_KEY_FRAME);
        }
    }

    /** The device's gallery: the photos in MediaStore. */
    public static class Gallery extends ContentProvider {
        /**
         * Returning true reports a successful start, so the provider can be registered in up().
         */
        public boolean onCreate() { return true; }
        /**
         * Ignores uri, selection, arguments and order, and returns one row per photo in list order
         * with cells in the requested column order. For photo 0 with columns _id, _data,
         * mime_type, width, height the row is 1, its path, image/jpeg, 270, 480. Any other column,
         * height included, gets 480, which matches the bitmaps' height.
         */
        public Cursor query(Uri uri, String[] cols, String sel, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(cols);
            for (int i = 0; i < photos.size(); i++) {
                List<Object> row = new ArrayList<>();
                for (String col : cols) {
                    row.add(col.equals(MediaStore.Images.Media._ID) ? i + 1 : col.equals(MediaStore.Images.Media.DATA) ? photos.get(i).getPath()
                            : col.equals(MediaStore.Images.Media.MIME_TYPE) ? "image/jpeg" : col.equals(MediaStore.Images.Media.WIDTH) ? 270 : 480);
                }
                c.addRow(row);
            }
            return c;
        }
        /**
         * Writes are not supported: insert yields null, and delete and update report zero rows.
         */
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void up() throws Exception {
        // Port 0 lets the system choose a free port, which baseUrl() then carries.
        server = StubServer.start(0);
        HostSetting.set(server.baseUrl());
        // Clears any user and order state a previous test left, so each test starts logged out.
        UserManager.getInstance().setUserEntity(null);
        UserManager.getInstance().setOrderStateEntity(null);
        // Both buffer sizes are one YUV 4:2:0 frame at 540x960: 540 * 960 * 3 / 2 = 777,600 bytes.
        // The codec copies input to output unchanged, so a video at least that long holds at least
        // one frame, as the first test asserts.
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(540 * 960 * 3 / 2, 540 * 960 * 3 / 2, (in, out) -> out.put(in)));
        photos.clear();
        // Photo i gets colours[i]; the last test relies on photo 2 being blue.
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
        for (int i = 0; i < colours.length; i++) {
            // 270x480 matches the width and fallback height that Gallery reports for every row.
            Bitmap b = Bitmap.createBitmap(270, 480, Bitmap.Config.ARGB_8888);
            b.eraseColor(colours[i]);
            File f = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "photo" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            photos.add(f);
        }
        // Registers Gallery under MediaStore.AUTHORITY, so media-image queries from the app reach
        // the photos list.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // Granted before any picker opens, so no screen is held up asking for media access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    @After
    public void down() {
        // Cleared before stopping the server, so nothing later resolves to a host that no longer
        // answers.
        HostSetting.set(null);
        server.stop();
    }

    /**
     * Forces one measure and layout pass at an exact phone-sized 1080x1920 frame. RecyclerView
     * children read through getChildAt exist only after such a pass.
     */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /**
     * Depth-first and pre-order: the view itself if it matches, else the first match in child
     * order, else null. Callers dereference the result directly, so a missing view type fails the
     * test with an exception.
     */
    static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T r = first(((android.view.ViewGroup) v).getChildAt(i), type);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** In the picker the app opened: ticks the photos at these places and taps next. */
    static Activity pick(int... places) {
        // The picker must be the activity most recently started, and the assertion checks that it
        // is PickerActivity.
        Intent open = TemplateTest.next();
        assertEquals(PickerActivity.class.getName(), open.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(PickerActivity.class, open).setup().get();
        View root = picker.findViewById(android.R.id.content);
        // Repeats the layout until the grid shows one child per photo, since the gallery may load
        // after setup.
        until(() -> { layout(root); return first(root, RecyclerView.class).getChildCount() == photos.size(); });
        RecyclerView grid = first(root, RecyclerView.class);
        // Clicks follow the order of places, so pick(2, 0) ticks photo 2 first.
        for (int p : places) grid.getChildAt(p).performClick();
        picker.findViewById(R.id.tv_next).performClick();
        // Lets the picker's result reach the screen that opened it before the caller asserts.
        TestSupport.settle();
        return picker;
    }

    /** What the app's first screens leave: logged in, the home screen up with its OSS access. */
    void loggedInAtHome() {
        TemplateTest.login(server, PHONE);
        Robolectric.buildActivity(com.ralveno.ringshow.ui.activity.HomeActivity.class).setup();
        // Waits for the home screen to create the OSS client that later uploads and downloads use.
        until(() -> OssService.getInstance().getOss() != null);
    }

    /**
     * Reads the whole body into memory; an error status from the server surfaces as an IOException
     * from openStream.
     */
    static byte[] get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void makeVideoFromFreeTemplate() throws Exception {
        loggedInAtHome();
        // Without a template in the intent, the crop screen finishes at once.
        assertTrue(Robolectric.buildActivity(SingleCropActivity.class).setup().get().isFinishing());   // no template given
        RecyclerView grid = TemplateTest.grid(TemplateTest.createTab());
        grid.getChildAt(0).findViewById(R.id.tv_create).performClick();
        Intent open = TemplateTest.next();
        Activity crop = Robolectric.buildActivity(SingleCropActivity.class, open).setup().get();
        // The crop screen asks for SourceDownService, but Robolectric only records that request,
        // so the test builds the service from the recorded intent with flags 0 and start id 1.
        Intent down = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(SourceDownService.class, down).create().startCommand(0, 1);

        pick(0, 1, 2);
        // The strip shows the chosen photos; the count text under tv_img_size follows each add and
        // delete.
        RecyclerView strip = crop.findViewById(R.id.rl_image_list);
        layout(crop.getWindow().getDecorView());
        assertEquals("选择3张照片效果最佳，已添加3张", ((android.widget.TextView) crop.findViewById(R.id.tv_img_size)).getText().toString());
        strip.getChildAt(1).findViewById(R.id.iv_image).performClick();            // browse
        strip.getChildAt(2).findViewById(R.id.iv_picker_image_delete).performClick(); // delete the third
        layout(crop.getWindow().getDecorView());
        assertEquals("选择3张照片效果最佳，已添加2张", ((android.widget.TextView) crop.findViewById(R.id.tv_img_size)).getText().toString());
        assertEquals(1, ((android.view.ViewGroup) crop.findViewById(R.id.mCropPanel)).getChildCount()); // one crop frame
        strip = crop.findViewById(R.id.rl_image_list);
        // After the delete, place 2 is the empty slot, whose default image opens the picker again.
        strip.getChildAt(2).findViewById(R.id.iv_default_image).performClick();   // add one
        pick(3);
        layout(crop.getWindow().getDecorView());
        assertEquals("选择3张照片效果最佳，已添加3张", ((android.widget.TextView) crop.findViewById(R.id.tv_img_size)).getText().toString());

        // Confirming needs template 11 unpacked under the source path, which the download service
        // writes in the background.
        until(() -> new File(com.ralveno.ringshow.manager.FileManager.getInstance().getSourcePath() + "11").isDirectory());
        crop.findViewById(R.id.tv_confirm).performClick();
        until(crop::isFinishing);
        Intent detail = TemplateTest.next();
        assertEquals(ProductionDetailActivity.class.getName(), detail.getComponent().getClassName());

        // Videos made by the app are stored with flag 1; exactly one should exist, owned by the
        // logged-in phone.
        List<TempPlateInfoEntity> mine = DBManager.getInstance().queryVideoBuilder(1);
        assertEquals(1, mine.size());
        TempPlateInfoEntity made = mine.get(0);
        assertEquals(PHONE, made.getPhone());
        assertTrue(new File(made.getPlayUrl()).length() >= 540 * 960 * 3 / 2);   // at least one coded frame
        assertTrue(new File(made.getFrameImage()).length() > 0);
        // sourceUrl holds comma-separated object keys. Each key is fetched from the stub server
        // and matched by bytes against photos 0, 1 and 3; photo 2 was deleted. anyMatch makes the
        // check independent of upload order.
        String[] keys = made.getSourceUrl().split(",");
        assertEquals(3, keys.length);
        List<byte[]> sent = new ArrayList<>();
        for (String k : keys) sent.add(get(server.baseUrl() + "/" + k));
        for (int p : new int[]{0, 1, 3}) {
            byte[] photo = Files.readAllBytes(photos.get(p).toPath());
            assertTrue(sent.stream().anyMatch(b -> Arrays.equals(b, photo)));
        }

        // Registers the made video as 6,000 ms long with no preparation delay; idling 400 ms then
        // lets the player start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(made.getPlayUrl()), null),
                new ShadowMediaPlayer.MediaInfo(6000, 0));
        Activity shown = Robolectric.buildActivity(ProductionDetailActivity.class, detail).setup().get();
        layout(shown.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(((VideoPlayer) shown.findViewById(R.id.video_player)).isPlaying());
    }

    @Test
    public void failedTemplateDownloadEndsWithAToast() throws Exception {
        loggedInAtHome();
        // Copy-on-write because the listener may run on a download thread while the test thread
        // polls.
        List<String> told = new CopyOnWriteArrayList<>();                          // a missing object fails the download
        OssService.getInstance().starDownSource("tp/none.zip", "none.zip", new OnDownListener() {
            public void inProgress(float progress, long total, int id) { }
            public void onComplete(String path, String name) { told.add("complete"); }
            public void onError(String msg) { told.add("error"); }
        });
        until(() -> !told.isEmpty());
        // Exactly one callback arrives, and it is the error; a missing object must never report
        // completion.
        assertEquals(List.of("error"), told);

        // Uploads the first half of the archive served at /tp/11.zip to the bucket path for the
        // same key; from a 1,000-byte archive, 500 bytes are sent.
        HttpURLConnection put = (HttpURLConnection) new URL(server.baseUrl() + "/video-ring/tp/11.zip").openConnection();
        put.setRequestMethod("PUT");                                                // a cut-off archive
        put.setDoOutput(true);
        byte[] zip = get(server.baseUrl() + "/tp/11.zip");
        put.getOutputStream().write(Arrays.copyOf(zip, zip.length / 2));
        assertEquals(200, put.getResponseCode());
        TemplateTest.grid(TemplateTest.createTab()).getChildAt(0).findViewById(R.id.tv_create).performClick();
        Robolectric.buildActivity(SingleCropActivity.class, TemplateTest.next()).setup();
        Intent down = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        SourceDownService service = Robolectric.buildService(SourceDownService.class, down).create().startCommand(0, 1).get();
        // The service stops itself after the failed unpack, and the toast is asserted once the
        // main looper has settled.
        until(() -> shadowOf(service).isStoppedBySelf());
        TestSupport.settle();
        assertEquals("制作失败，换个模板试试", ShadowToast.getTextOfLatestToast());

        // Built without startCommand so onStartCommand can receive the null intent that a
        // restarted sticky service gets; with nothing to do, it stops itself.
        SourceDownService restarted = Robolectric.buildService(SourceDownService.class).create().get();
        restarted.onStartCommand(null, 0, 1);                                       // a sticky restart after the process died
        assertTrue(shadowOf(restarted).isStoppedBySelf());
    }

    static TextView text(View v, int id) {
        return v.findViewById(id);
    }

    @Test
    public void myProductionsOpenRenameSaveShareSetAndDelete() throws Exception {
        loggedInAtHome();
        Application app = RuntimeEnvironment.getApplication();
        // Blocks on the first emission of the server's template list, page 1 of up to 100.
        List<TempPlateInfoEntity> templates = DataRepository.getInstance().getTempPlateList("1", "0", "100").blockingFirst().getList();
        File video = new File(FileManager.getInstance().getNativeMake() + "made.mp4");
        // The file only needs to exist for playback and to be copied byte for byte in the
        // wallpaper step.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 1, 2, 3});
        // Only the first template carries the test phone, so the list below must show one title.
        for (TempPlateInfoEntity t : templates.subList(0, 2)) {   // the second was made by another user
            t.setPlayUrl(video.getPath());
            // Trailing comma: the source list ends with an empty key.
            t.setSourceUrl("app/source/video/android/abcdefabcdef.jpg,");
            t.setPhone(t == templates.get(0) ? PHONE : "13900000000");
            t.setFlag(1);
            DBManager.getInstance().insertOrReplace(t);
        }
        Activity list = Robolectric.buildActivity(ProductionActivity.class).setup().get();
        RecyclerView grid = list.findViewById(R.id.rl_production);
        layout(list.getWindow().getDecorView());
        assertEquals(List.of("时光相册"), TemplateTest.names(grid, R.id.tv_title));
        grid.getChildAt(0).performClick();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(video.getPath()), null), new ShadowMediaPlayer.MediaInfo(6000, 0));
        Activity detail = Robolectric.buildActivity(ProductionDetailActivity.class, TemplateTest.next()).setup().get();
        layout(detail.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        View item = ((RecyclerView) detail.findViewById(R.id.rl_production)).getChildAt(0);
        assertTrue(((VideoPlayer) item.findViewById(R.id.video_player)).isPlaying());

        item.findViewById(R.id.iv_edit_icon).performClick();                       // rename
        EditText name = item.findViewById(R.id.et_update_name);
        name.setText("海边的我");
        // Dropping focus is what commits the edited name to the database and to the list screen.
        name.clearFocus();
        TestSupport.settle();
        assertEquals("海边的我", DBManager.getInstance().queryVideoBuilder(1).get(0).getTemplateName());
        layout(list.getWindow().getDecorView());
        assertEquals("海边的我", text(grid.getChildAt(0), R.id.tv_title).getText().toString());
        // An empty name is dropped on losing focus, and the title keeps the last accepted name.
        item.findViewById(R.id.iv_edit_icon).performClick();                       // an empty name is refused
        name.setText("");
        name.clearFocus();
        assertEquals("海边的我", text(item, R.id.tv_video_title).getText().toString());
        grid.getChildAt(0).performClick();                                          // opens the renamed one
        assertEquals("海边的我", TemplateTest.next().<TempPlateInfoEntity>getParcelableArrayListExtra("data").get(0).getTemplateName());

        item.findViewById(R.id.ll_down).performClick();                            // save
        // Saving broadcasts a media-scanner request for the video's own path; the latest broadcast
        // is the one checked.
        Intent scan = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(video.getPath(), scan.getData().getPath());

        item.findViewById(R.id.ll_share).performClick();                           // share: upload, register
        // Sharing uploads the video and registers it, after which the row gets a video id; the
        // stub share page for that id shows the new name.
        until(() -> !TextUtils.isEmpty(DBManager.getInstance().queryVideoBuilder(1).get(0).getVideoId()));
        String id = DBManager.getInstance().queryVideoBuilder(1).get(0).getVideoId();
        assertTrue(new String(get(server.baseUrl() + "/appshare/ringcallshare/index.html?videoPid=" + id + "&type=1"), "UTF-8").contains("海边的我"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);

        // The call-related permissions alone are not enough: overlays, battery-optimisation
        // exemption and settings writing are still off, so setting the ring opens
        // PermissionActivity. Once those three are granted, the video path is stored under
        // video_ring_url.
        String[] calls = {"android.permission.PROCESS_OUTGOING_CALLS", "android.permission.ANSWER_PHONE_CALLS", "android.permission.READ_CALL_LOG", "android.permission.READ_CONTACTS"};
        shadowOf(app).grantPermissions(calls);
        item.findViewById(R.id.tv_set_ring).performClick();                        // caller show, special rights off
        assertEquals(PermissionActivity.class.getName(), TemplateTest.next().getComponent().getClassName());
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_SETTINGS);
        item.findViewById(R.id.tv_set_ring).performClick();
        assertEquals(video.getPath(), SPUtils.getStringValue("video_ring_url"));

        item.findViewById(R.id.tv_set_wallpaper).performClick();                   // wallpaper
        // The wallpaper step copies the video to default_video.mp4 before opening the
        // live-wallpaper chooser.
        assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(new File(FileManager.getInstance().getVideoPath() + "default_video.mp4").toPath()));
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, TemplateTest.next().getAction());

        // Rebinding the same row after a refresh must not report another play, so the count stays
        // equal.
        long once = FeedTest.playsReportedFor(0);                                   // a refresh binds the row again
        ((RecyclerView) detail.findViewById(R.id.rl_production)).getAdapter().notifyDataSetChanged();
        layout(detail.getWindow().getDecorView());
        assertEquals(once, FeedTest.playsReportedFor(0));

        grid.getChildAt(0).findViewById(R.id.iv_delete).performClick();           // delete
        // The left prompt button confirms the delete; the empty-list view shows once the database
        // is empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_prompt_left).performClick();
        until(() -> DBManager.getInstance().queryVideoBuilder(1).isEmpty());
        TestSupport.settle();
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_production_null).getVisibility());

        TempPlateInfoEntity other = templates.get(1);                               // another video made: the list reloads
        other.setPhone(PHONE);
        DBManager.getInstance().insertOrReplace(other);
        // Operate type 7 makes the productions list reload from the database without reopening the
        // screen.
        OpenEvent reload = new OpenEvent();
        reload.setOperateType(7);
        EventBus.getDefault().post(reload);
        assertEquals(View.GONE, list.findViewById(R.id.ll_production_null).getVisibility());
        assertEquals(View.VISIBLE, grid.getVisibility());
        layout(list.getWindow().getDecorView());
        grid.getChildAt(0).performClick();                                          // opens the new one
        assertEquals("炫彩来电", TemplateTest.next().<TempPlateInfoEntity>getParcelableArrayListExtra("data").get(0).getTemplateName());
        // The database survives between tests, so the row added here is removed to leave none.
        DBManager.getInstance().delete(other);                                      // the store kept across tests: none left
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickerScreensLogTheCountAndCropTheFirst() throws Exception {
        // This screen logs the picked count under tag gbf, ending in 2size for two photos.
        Robolectric.buildActivity(PickerImageActivity.class).setup();
        pick(0, 2);
        assertTrue(ShadowLog.getLogsForTag("gbf").stream().anyMatch(l -> l.msg.endsWith("2size")));

        // Picking 2 then 0 here opens a crop screen for the first picked photo, photo 2.
        Robolectric.buildActivity(CropActivity.class).setup();
        pick(2, 0);
        Activity cropper = Robolectric.buildActivity(PickerActivity.class, TemplateTest.next()).setup().get();
        // Lays out until the crop view has its image, since loading may finish after setup.
        until(() -> { layout(cropper.getWindow().getDecorView());
            return first(cropper.getWindow().getDecorView(), CropImageView.class).getDrawable() != null; });
        cropper.findViewById(R.id.tv_confirm).performClick();
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        until(cropper::isFinishing);                                               // the crop written and handed back
        // Exactly one file is written to the pictures directory: the crop handed back.
        assertEquals(1, dir.list().length);
        byte[] jpg = Files.readAllBytes(new File(dir, dir.list()[0]).toPath());
        Bitmap cut = BitmapFactory.decodeByteArray(jpg, 0, jpg.length);
        // JPEG is lossy, so the centre pixel is tested against ranges rather than pure blue; its
        // hex value is the failure message.
        int centre = cut.getPixel(cut.getWidth() / 2, cut.getHeight() / 2);
        assertTrue(Integer.toHexString(centre), Color.blue(centre) > 200 && Color.red(centre) < 60);   // photo 2, the first picked, is blue
    }
}
