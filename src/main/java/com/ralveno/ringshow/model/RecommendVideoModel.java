/*
 * Holds the feed page's actions in a ViewModel that the page calls directly. getPartList and
 * setRingLike run repository calls on the IO executor and report through callbacks, LiveData and
 * EventBus. The two setting actions report a log and fetch the video through download. A success
 * step then runs on the UI thread: it stores where the video is used, records a history row with
 * saveHistory and posts a RefreshEvent. close undoes either setting and posts the matching
 * RefreshEvent.
 */
package com.ralveno.ringshow.model;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;

import com.ralveno.base.BaseViewModel;
import com.ralveno.base.concurrency.Executors;
import com.ralveno.common.UserManager;
import com.ralveno.common.api.HostSetting;
import com.ralveno.common.entity.ResponseEntity;
import com.ralveno.common.entity.RingEntity;
import com.ralveno.common.entity.RingListDataEntity;
import com.ralveno.common.manager.DBManager;
import com.ralveno.common.repository.DataRepository;
import com.ralveno.common.util.SPUtils;
import com.ralveno.ringshow.bean.LogEntity;
import com.ralveno.ringshow.dialog.LoadingDialog;
import com.ralveno.ringshow.dialog.SetSuccessDialog;
import com.ralveno.ringshow.dialog.ShareDialog;
import com.ralveno.ringshow.event.OpenEvent;
import com.ralveno.ringshow.event.RefreshEvent;
import com.ralveno.ringshow.interfaces.Callback;
import com.ralveno.ringshow.interfaces.OnDownListener;
import com.ralveno.ringshow.manager.DownLoadManager;
import com.ralveno.ringshow.manager.FileManager;
import com.ralveno.ringshow.manager.LogReportManager;
import com.ralveno.ringshow.service.VideoWallpaper;
import com.ralveno.ringshow.ui.activity.LoginActivity;
import com.ralveno.ringshow.ui.activity.PermissionActivity;
import com.ralveno.ringshow.utils.CheckPermissionUtil;
import com.ralveno.ringshow.utils.Constant;
import com.ralveno.ringshow.utils.MPermissionUtils;
import com.ralveno.ringshow.utils.UIUtils;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Actions of the video feed page: load, like, share, preview, set as caller show or live
 * wallpaper, and turn those off.
 */
public class RecommendVideoModel extends BaseViewModel implements LifecycleObserver {
    /**
     * A format template with two %s slots, filled with the ring id and then the type. It is passed
     * through HostSetting.url before formatting.
     */
    private static final String SHARE_URL = "https://share.example/appshare/ringcallshare/index.html?videoPid=%s&type=%s";

    /**
     * Set by preview on the calling thread; setValue requires that thread to be the main thread.
     */
    public MutableLiveData<Boolean> isPreView = new MutableLiveData<>();
    /** Index of the item whose like state the server has just toggled. */
    public MutableLiveData<Integer> isCollect = new MutableLiveData<>();
    /**
     * The feed id sent with each log entry. The constructor sets it to "-6", and it is protected,
     * so subclasses may replace it.
     */
    protected String pid;

    public RecommendVideoModel(Application application) {
        super(application);
        pid = "-6";
    }

    /** Loads the rings of pid; the callback runs off the UI thread. */
    public void getPartList(String pid, int page, String ringId, Callback<List<RingEntity>, String> callback) {
        // Requests pages of 20 rings; page and ringId are passed through unchanged.
        Executors.ioExecutor().execute(() -> DataRepository.getInstance().getRingList(pid, page, 20, ringId)
                .subscribe(new DisposableObserver<RingListDataEntity>() {
                    @Override
                    public void onNext(RingListDataEntity entity) {
                        // callback must be non-null, because it is called without a check on both
                        // paths.
                        callback.success(entity.getList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.failure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    public void back(Activity activity) {
        activity.finish();
    }

    /**
     * Sends the opposite of isLike to the server; on success isCollect names the item and the
     * favourites list reloads.
     */
    public void setRingLike(RingEntity data, int isLike, Integer position) {
        // When logged out, the method opens login instead and sends nothing.
        // FLAG_ACTIVITY_NEW_TASK is needed because the application context does the launch.
        if (!UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(getApplication(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplication().startActivity(intent);
            return;
        }
        // Toggles the like: an isLike of 1 sends 0, and any other value sends 1.
        Executors.ioExecutor().execute(() -> DataRepository.getInstance()
                .setSingLike(data.getRingid(), UserManager.getInstance().getPhone(), isLike == 1 ? 0 : 1)
                .subscribe(new DisposableObserver<ResponseEntity>() {
                    @Override
                    public void onNext(ResponseEntity responseEntity) {
                        // Only the success path updates isCollect; on failure this method leaves
                        // the on-screen like state unchanged. position may be null and is posted
                        // as it is.
                        isCollect.postValue(position);
                        OpenEvent event = new OpenEvent();
                        event.setIndex(position);
                        event.setOperateType(4);
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onError(Throwable e) {
                        UIUtils.showToast("操作失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    public void share(Activity activity, RingEntity data) {
        if (data == null) {
            return;
        }
        LogReportManager.getInstance().reportLog("wallpapercollect", "", new LogEntity("视频分享", UserManager.getInstance().getPhone(), "", data.getName(), data.getRingid(), pid));
        // The ring's name becomes the share description and its picture path the image; the title
        // text is fixed.
        new ShareDialog(activity, shareUrl(data), "前方高能，视频还能设壁纸和来电，推荐你也看看", data.getName(), data.getPicpath(), "222").show();
    }

    public void preview(boolean preview) {
        isPreView.setValue(preview);
    }

    /** A made-from-template video: go to the template tab to make one. */
    public void starCreate(RingEntity data) {
        // data is not used, so the tab switch is the same for every item.
        OpenEvent event = new OpenEvent();
        event.setPageTag("create_tag");
        event.setOperateType(5);
        EventBus.getDefault().post(event);
    }

    /**
     * Caller show: needs the call permissions and the special ones (write settings, battery,
     * overlay); then the video is fetched and its local path stored as "video_ring_url".
     */
    public void setVideoRing(Activity activity, RingEntity data) {
        if (data == null) {
            return;
        }
        LogReportManager.getInstance().reportLog("setVideoRing", "", new LogEntity("设置视频铃声", UserManager.getInstance().getPhone(), "", data.getName(), data.getRingid(), pid));
        // The runtime call and contact permissions go through MPermissionUtils. The three special
        // settings cannot be granted by that dialog, so they are checked separately in the grant
        // callback.
        MPermissionUtils.requestPermissionsResult(activity, new MPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                // All three settings must hold. Missing any one sends the user to
                // PermissionActivity, and nothing is downloaded.
                if (CheckPermissionUtil.isCanWrite() && CheckPermissionUtil.isIgnoringBatteryOptimizations() && CheckPermissionUtil.isOpenCanDrawOverlays()) {
                    // The file is saved under the ring id, so each ring gets its own file name in
                    // the video folder.
                    download(activity, data, data.getRingid(), path -> {
                        // Stores the path that onComplete reported; close later removes this same
                        // key.
                        SPUtils.putStringValue(SPUtils.VIDEO_RING_URL, path);
                        saveHistory(data, Constant.HistoryType.VIDEORING);
                        EventBus.getDefault().post(new RefreshEvent(RefreshEvent.VIDEORING));
                        new SetSuccessDialog(activity, shareUrl(data), "偷偷只给你看，我刚设置的一条超炫的来电视频", data.getName(), data.getPicpath(), "222").show();
                    });
                } else {
                    // Nothing resumes after the user grants the settings; they must tap set again.
                    Intent intent = new Intent(activity, PermissionActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            }

            @Override
            public void onPermissionDenied() {
                UIUtils.showToast("没有通话记录权限来电视频无法显示哦");
            }
        }, "android.permission.PROCESS_OUTGOING_CALLS", "android.permission.ANSWER_PHONE_CALLS", "android.permission.READ_CALL_LOG", "android.permission.READ_CONTACTS");
    }

    /** Live wallpaper: the video is fetched as default_video.mp4, which VideoWallpaper plays. */
    public void setWallpaper(Activity activity, RingEntity data) {
        if (data == null) {
            return;
        }
        LogReportManager.getInstance().reportLog("setWallpaper", "", new LogEntity("设壁纸", UserManager.getInstance().getPhone(), "", data.getName(), data.getRingid(), pid));
        download(activity, data, "default_video", path -> {
            // Runs only after the download has completed, so the wallpaper is applied to the newly
            // written file.
            new VideoWallpaper().setToWallPaper(activity);
            saveHistory(data, Constant.HistoryType.WALLPAPER);
            EventBus.getDefault().post(new RefreshEvent(RefreshEvent.WALLPAPER));
        });
    }

    /** Turns off the caller show (flag 3) or the live wallpaper (flag 2). */
    public void close(Integer flag) {
        // A null flag does nothing, and any value other than the two types is ignored as well.
        if (flag == null) {
            return;
        }
        if (flag == Constant.HistoryType.VIDEORING) {
            SPUtils.removeValue(SPUtils.VIDEO_RING_URL);
            EventBus.getDefault().post(new RefreshEvent(RefreshEvent.VIDEORING));
        } else if (flag == Constant.HistoryType.WALLPAPER) {
            // clear can throw, for example an IOException. Any failure shows a toast and posts no
            // refresh.
            try {
                WallpaperManager.getInstance(getApplication()).clear();
            } catch (Exception e) {
                UIUtils.showToast("操作失败");
                return;
            }
            EventBus.getDefault().post(new RefreshEvent(RefreshEvent.WALLPAPER));
        }
    }

    private String shareUrl(RingEntity data) {
        // The ring id and a fixed type of "0" fill the template. For example, ring id 42 puts 42
        // in videoPid and 0 in type.
        return String.format(HostSetting.url(SHARE_URL), data.getRingid(), "0");
    }

    private interface OnVideoReady {
        void onReady(String path);
    }

    /**
     * Downloads the ring's video into the video folder as name.mp4, then runs ready on the UI thread;
     * a failed download shows a toast instead.
     */
    private void download(Activity activity, RingEntity data, String name, OnVideoReady ready) {
        // A LoadingDialog for the activity is handed to the download manager, and progress
        // callbacks are ignored.
        DownLoadManager.getInstance().downLoadVideo(data.getPlayurl(), FileManager.getInstance().getVideoPath(), name,
                new LoadingDialog(activity), new OnDownListener() {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                    }

                    @Override
                    public void onComplete(String filePath, String fileName) {
                        // onComplete may arrive off the main thread, so ready is posted to the UI
                        // thread, where it can show dialogs and touch LiveData.
                        Executors.executeOnUiThread(() -> ready.onReady(filePath));
                    }

                    @Override
                    public void onError(String msg) {
                        // An error never reaches ready, so nothing is stored or recorded.
                        UIUtils.showToast("操作失败");
                    }
                });
    }

    /** Stores a copy of the ring as a history row of the given flag (one row per ring and flag). */
    private void saveHistory(RingEntity data, int flag) {
        // Builds a fresh entity, copied field by field from the ring, with a null first argument
        // and the given flag as its last field.
        RingEntity history = new RingEntity(null, data.getRingid(), data.getName(), data.getPicpath(), data.getPlayurl(),
                data.getType(), data.getLikenum(), data.getIslike(), data.getIsvip(), flag);
        DBManager.getInstance().insertHistoryData(history, flag);
    }
}
