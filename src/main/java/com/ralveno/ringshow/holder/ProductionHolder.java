/*
 * Binds one of the user's produced videos to a list row with an inline player, a preview overlay,
 * rename, save, share, ringtone and wallpaper actions. initView wires the listeners once, while
 * refreshView runs on every bind. It sets the player source, cover and title, and resubscribes to
 * PlayEvent on the RxBus so playback starts when an event carries this row's position. Sharing
 * needs a server videoId: a row without one uploads its file through OssService, registers it with
 * addUseVideo, stores the returned id locally and then opens the share dialog. The ringtone and
 * wallpaper actions record their result in the entity's flag.
 */
package com.ralveno.ringshow.holder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralveno.base.concurrency.Executors;
import com.ralveno.common.UserManager;
import com.ralveno.common.api.HostSetting;
import com.ralveno.common.entity.ResponseEntity2;
import com.ralveno.common.entity.TempPlateInfoEntity;
import com.ralveno.common.manager.DBManager;
import com.ralveno.common.repository.DataRepository;
import com.ralveno.common.util.GlideUtils;
import com.ralveno.common.util.SPUtils;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.bean.LogEntity;
import com.ralveno.ringshow.dialog.LoadingDialog2;
import com.ralveno.ringshow.dialog.SetSuccessDialog;
import com.ralveno.ringshow.dialog.ShareDialog;
import com.ralveno.ringshow.event.OpenEvent;
import com.ralveno.ringshow.event.PlayEvent;
import com.ralveno.ringshow.event.RxBus;
import com.ralveno.ringshow.interfaces.OSSCompleteCallback;
import com.ralveno.ringshow.manager.FileManager;
import com.ralveno.ringshow.manager.LogReportManager;
import com.ralveno.ringshow.service.OssService;
import com.ralveno.ringshow.service.VideoWallpaper;
import com.ralveno.ringshow.ui.activity.PermissionActivity;
import com.ralveno.ringshow.utils.ActivityCollection;
import com.ralveno.ringshow.utils.CheckPermissionUtil;
import com.ralveno.ringshow.utils.MPermissionUtils;
import com.ralveno.ringshow.utils.UIUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.yczbj.ycvideoplayerlib.controller.VideoPlayerController;
import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

public class ProductionHolder extends RecyclerViewBaseHolder<TempPlateInfoEntity> {

    private LinearLayout ll_down;
    private LinearLayout ll_share;
    private RelativeLayout rl_preview;
    private LinearLayout ll_preview;
    private TextView tv_set_wallpaper;
    /**
     * The player's view tag also holds the current PlayEvent subscription, so nothing else should
     * store a tag on this view.
     */
    private VideoPlayer video_player;
    private LinearLayout ll_menu;
    private LinearLayout ll_video_info;
    private TextView tv_set_ring;
    private TextView tv_set_ring2;
    private ImageView iv_close_preview;
    private ImageView iv_edit_icon;
    private EditText et_update_name;
    private TextView tv_video_title;
    /**
     * Created once per holder in initView and handed to OssService for every upload started from
     * the share button.
     */
    private LoadingDialog2 loadingDialog;

    public ProductionHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    protected void initView() {
        //播放
        video_player = getViewById(R.id.video_player);
        video_player.setProView(true);
        //下载视频
        ll_down = getViewById(R.id.ll_down);
        //分享
        ll_share = getViewById(R.id.ll_share);
        //预览背景
        rl_preview = getViewById(R.id.rl_preview);
        //预览按钮
        ll_preview = getViewById(R.id.ll_preview);
        //视频标题
        tv_video_title = getViewById(R.id.tv_video_title);
        //设置视频铃声
        tv_set_ring = getViewById(R.id.tv_set_ring);
        //设置壁纸
        tv_set_wallpaper = getViewById(R.id.tv_set_wallpaper);
        //下载、发布布局
        ll_menu = getViewById(R.id.ll_menu);
        //个人视频信息布局
        ll_video_info = getViewById(R.id.ll_video_info);
        tv_set_ring2 = getViewById(R.id.tv_set_ring2);
        iv_close_preview = getViewById(R.id.iv_close_preview);
        //修改视频名称的EditText
        et_update_name = getViewById(R.id.et_update_name);
        iv_edit_icon = getViewById(R.id.iv_edit_icon);

        loadingDialog = new LoadingDialog2(getContext());
        ll_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preview(true);
            }
        });

        iv_close_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preview(false);
            }
        });


        //下载，发送广播，通知系统相册更新
        ll_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.showToast("保存成功");
                getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + data.getPlayUrl())));
            }
        });

        tv_set_ring2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preview(false);
            }
        });

        //分享，如果已经发布过直接分享，否则上传至云端后再分享
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A non-empty videoId means the video is already registered on the server, so the
                // share link can be built right away. Otherwise the upload's onSuccess hands the
                // remote URL to addUseVideo, which gets an id and then shares.
                if (!TextUtils.isEmpty(data.getVideoId())) {
                    share(data);
                    return;
                }

                // Both the local play file and the source URL go to the upload; only the returned
                // remote videoUrl is used afterwards.
                OssService.getInstance().uploadVideo(data.getPlayUrl(), data.getSourceUrl(), new OSSCompleteCallback() {
                    @Override
                    public void onSuccess(String videoUrl, String localPath) {
                        addUseVideo(videoUrl);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                    }
                }, loadingDialog);

            }
        });

        iv_edit_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        tv_set_ring.setOnClickListener((v) -> {
            setVideoRing();
        });
        tv_set_ring2.setOnClickListener((v) -> {
            setVideoRing();
        });

        tv_set_wallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setWallpaper();
            }
        });

        iv_edit_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap shows the editor and installs a new focus listener in place of the
                // previous one, so the rename is saved the next time the field loses focus.
                showEditText(et_update_name);
                addEditorAction(et_update_name, tv_video_title);
            }
        });
    }

    /**
     * 编辑框失去焦点时保存修改后的视频名称
     */
    private void addEditorAction(EditText editText, TextView textView) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String updateContent = editText.getText().toString();
                    // Blank input drops the edit and only swaps back to the title. Non-blank input
                    // renames the entity and writes it with insertOrReplace. It then shows the new
                    // title and posts an OpenEvent of type 7 that carries this row's position.
                    if (TextUtils.isEmpty(updateContent)) {
                        textView.setVisibility(View.VISIBLE);
                        editText.setVisibility(View.GONE);
                    } else {
                        data.setTemplateName(updateContent);
                        DBManager.getInstance().insertOrReplace(data);
                        textView.setVisibility(View.VISIBLE);
                        editText.setVisibility(View.GONE);
                        textView.setText(updateContent);
                        UIUtils.showToast("改成功");
                        OpenEvent openEvent = new OpenEvent();
                        openEvent.setIndex(position);
                        openEvent.setOperateType(7);
                        EventBus.getDefault().post(openEvent);
                    }
                }
            }
        });
    }

    /**
     * true shows the overlay and hides both the menu and the video info; false reverses all three,
     * so the overlay and the menus are never visible together.
     */
    private void preview(boolean show) {
        rl_preview.setVisibility(show ? View.VISIBLE : View.GONE);
        ll_menu.setVisibility(show ? View.GONE : View.VISIBLE);
        ll_video_info.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void refreshView() {

        // A new controller is built on every bind, so the cover image, centre play button, loop
        // setting and tap handler are applied again for the new entity.
        VideoPlayerController controller = new VideoPlayerController(getContext());
        // Flag 1 plays the local file at playUrl; any other flag plays the remote videoUrl.
        // setVideoRing and setWallpaper change the flag to 3 and 2, so a later bind picks
        // videoUrl.
        if (data.getFlag() == 1) {
            video_player.setUp(data.getPlayUrl(), null);
        } else {
            video_player.setUp(data.getVideoUrl(), null);
        }
        GlideUtils.displayImage(getContext(), data.getTemplateImage(), controller.imageView());
        tv_video_title.setText(data.getTemplateName());
        controller.setCenterPlayer(true, R.drawable.btn_play);
        video_player.setProView(true);
        video_player.setPlayerType(111);
        controller.setOnListViewPlay(true);
        video_player.setController(controller);
        controller.setLoop(true);

        // Tapping the video pauses it if it is playing, and otherwise restarts it.
        controller.setOnClickVideoPlayListtener(() -> {
            if (video_player.isPlaying()) {
                video_player.pause();
            } else {
                video_player.restart();
            }
        });

        // Each bind makes a new holder for the row, so the subscription is kept on the row's
        // player and the previous bind's one is disposed here.
        if (video_player.getTag() instanceof Disposable) {
            ((Disposable) video_player.getTag()).dispose();
        }
        video_player.setTag(RxBus.getInstance().toObservable(PlayEvent.class).subscribeWith(new DisposableObserver<PlayEvent>() {
            @Override
            public void onNext(PlayEvent playEvent) {
                // Only the row's current bind is subscribed, so only it logs and starts playback
                // for its position.
                if (position == playEvent.getPosition()) {
                    // Each play is reported with the user's phone, the template name and the
                    // videoId before the player starts.
                    LogReportManager.getInstance().reportLog("videoPlay", "", new LogEntity("模板播放", UserManager.getInstance().getPhone(), "", data.getTemplateName(), data.getVideoId(), ""));
                    video_player.start();
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        }));
    }


    /**
     * Reports the share, then moves dialog creation to the UI thread so the method works from any
     * calling thread, including the observer in addUseVideo. The link is filled with the entity's
     * videoId, so that id must be set before this is called.
     */
    public void share(TempPlateInfoEntity entity) {
        LogReportManager.getInstance().reportLog("wallpapercollect", "", new LogEntity("视频分享", UserManager.getInstance().getPhone(), "", entity.getTemplateName(), "" + entity.getId(), "-6"));
        Executors.executeOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShareDialog shareDialog = new ShareDialog(getContext(), String.format(HostSetting.url("https://share.example/appshare/ringcallshare/index.html?videoPid=%s&type=%s"), entity.getVideoId(), "1")
                        , "前方高能，视频还能设壁纸和来电，推荐你也看看", "" + entity.getTemplateName(), entity.getTemplateImage(), "222");
                shareDialog.show();
            }
        });
    }


    /**
     * 添加我制作视频
     *
     * @param url 上传后的视频地址
     */
    public void addUseVideo(String url) {
        // The request starts on the I/O executor. Its observer stores the server's videoId, opens
        // the share dialog and then persists the entity, so a later share skips the upload. A
        // failure shows a toast and leaves videoId empty, so the next tap uploads again.
        Executors.ioExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The template name is passed twice, together with the source URL, the local id as
                // a string, the uploaded URL and a fixed cover image path.
                DataRepository.getInstance().addUserVideo(data.getTemplateName(), data.getSourceUrl(), "" + data.getId(), data.getTemplateName(), url, "app/source/video/android/2i3v92925cci.jpg")
                        .subscribe(new DisposableObserver<ResponseEntity2>() {
                            @Override
                            public void onNext(ResponseEntity2 responseEntity2) {
                                data.setVideoId(responseEntity2.getVideoId());
                                share(data);
                                DBManager.getInstance().insertOrReplace(data);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                UIUtils.showToast("分享失败");
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        });
    }

    /**
     * Makes the field visible, focusable and focused, and turns on soft input on focus before
     * asking for the keyboard. The title view is not hidden here.
     */
    private void showEditText(EditText editText) {
        editText.setVisibility(View.VISIBLE);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        enableShowInputOnFocus(editText);
        // 弹出软键盘
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 通过反射设置获取焦点时弹出输入法
     *
     * @param editText 编辑框对象
     */
    public void enableShowInputOnFocus(EditText editText) {
        // getMethod also finds public methods inherited from TextView. Any exception, such as the
        // method not being found, is swallowed, and the field keeps its default behaviour.
        try {
            Class<EditText> cls = EditText.class;
            Method method = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(editText, true);
        } catch (Exception e) {
        }
    }

    /**
     * 设置视频铃声
     */
    public void setVideoRing() {

        LogReportManager.getInstance().reportLog("setVideoRing", "", new LogEntity("设置视频铃声", UserManager.getInstance().getPhone(), "", data.getTemplateName(), data.getVideoId(), "100"));
        // The call-log, contact and call permissions are requested through the current activity.
        // Only after they are granted are write-settings, ignored battery optimisation and overlay
        // access checked, and all three must hold for the ring to be set.
        MPermissionUtils.requestPermissionsResult(ActivityCollection.getInstance().getCurrentActivity(), new MPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                if (CheckPermissionUtil.isCanWrite() && CheckPermissionUtil.isIgnoringBatteryOptimizations() && CheckPermissionUtil.isOpenCanDrawOverlays()) {
                    SetSuccessDialog setSuccessDialog = new SetSuccessDialog(getContext(), String.format(HostSetting.url("https://share.example/appshare/ringcallshare/index.html?videoPid=%s&type=%s"), data.getVideoId(), "1"), "偷偷只给你看，我刚设置的一条超炫的来电视频", data.getTemplateName(), data.getFrameImage(), "222");
                    setSuccessDialog.show();
                    // The ring is remembered by its video file under "video_ring_url".
                    SPUtils.putStringValue("video_ring_url", data.getPlayUrl());
                    // Flag 3 records this action on the in-memory entity only; it is not written
                    // to the database here.
                    data.setFlag(3);
                } else {
                    Intent intent = new Intent(getContext(), PermissionActivity.class);
                    // NEW_TASK allows the start from the holder's context, which need not be an
                    // activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                }
            }

            @Override
            public void onPermissionDenied() {
                UIUtils.showToast("没有通话记录权限来电视频无法显示哦");
            }
        }, "android.permission.PROCESS_OUTGOING_CALLS", "android.permission.ANSWER_PHONE_CALLS", "android.permission.READ_CALL_LOG", "android.permission.READ_CONTACTS");
    }


    public void setWallpaper() {
        LogReportManager.getInstance().reportLog("setWallpaper", "", new LogEntity("设壁纸", UserManager.getInstance().getPhone(), "", data.getTemplateName(), data.getVideoId(), "100"));
        // The play file is copied to the fixed name default_video.mp4 in the video directory. The
        // wallpaper is applied and the flag set to 2 only when the copy reports success; on
        // failure neither happens.
        String desDir = FileManager.getInstance().getVideoPath() + "default_video.mp4";
        boolean result = FileManager.getInstance().copyFile(data.getPlayUrl(), desDir);
        if (result) {
            new VideoWallpaper().setToWallPaper(getContext());
            data.setFlag(2);
        }
    }
}
