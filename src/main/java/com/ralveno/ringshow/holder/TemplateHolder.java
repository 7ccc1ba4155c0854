/*
 * Binds one video template row in a list, showing its duration, the recommended picture count, the
 * author, the like and favorite state, and a looping preview player. refreshView fills the views
 * that initView looked up from the bound entity and sets up the player. It also wires three
 * clicks: create video (login, upgrade or crop screen), share, and favorite. Playback starts only
 * when a PlayEvent on the RxBus carries this row's position, and that subscription lives in the
 * player's tag between binds. Favorite toggling calls the repository on the IO executor and
 * updates the icon on the UI thread once the server answers.
 */
package com.ralveno.ringshow.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralveno.base.concurrency.Executors;
import com.ralveno.common.UserManager;
import com.ralveno.common.api.HostSetting;
import com.ralveno.common.entity.ResponseEntity2;
import com.ralveno.common.entity.TempPlateInfoEntity;
import com.ralveno.common.repository.DataRepository;
import com.ralveno.common.util.GlideUtils;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.bean.LogEntity;
import com.ralveno.ringshow.dialog.ShareDialog;
import com.ralveno.ringshow.event.OpenEvent;
import com.ralveno.ringshow.event.PlayEvent;
import com.ralveno.ringshow.event.RxBus;
import com.ralveno.ringshow.manager.LogReportManager;
import com.ralveno.ringshow.ui.activity.LoginActivity;
import com.ralveno.ringshow.ui.activity.SingleCropActivity;
import com.ralveno.ringshow.ui.activity.UpgradeActivity;
import com.ralveno.ringshow.utils.UIUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import org.greenrobot.eventbus.EventBus;
import org.yczbj.ycvideoplayerlib.controller.VideoPlayerController;
import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

public class TemplateHolder extends RecyclerViewBaseHolder<TempPlateInfoEntity> {


    /**
     * The row's player; its tag also carries the current PlayEvent subscription so the next bind
     * can dispose of it.
     */
    private VideoPlayer video_player;
    private ImageView iv_vip_icon, iv_author_photo, iv_like;
    private TextView tv_video_time, tv_author_name;
    private TextView tv_recommend_size;
    private TextView tv_like;
    private TextView tv_create_video;
    private LinearLayout ll_like, ll_share;


    public TemplateHolder(View itemView, Context context) {
        super(itemView, context);
    }


    @Override
    protected void initView() {
        video_player = getViewById(R.id.video_player);
        video_player.setProView(true);
        iv_vip_icon = getViewById(R.id.iv_vip_icon);
        iv_author_photo = getViewById(R.id.iv_author_photo);
        tv_video_time = getViewById(R.id.tv_video_time);
        tv_recommend_size = getViewById(R.id.tv_recommend_size);
        tv_author_name = getViewById(R.id.tv_author_name);
        tv_create_video = getViewById(R.id.tv_create_video);
        tv_like = getViewById(R.id.tv_like);
        ll_share = getViewById(R.id.ll_share);
        ll_like = getViewById(R.id.ll_like);
        iv_like = getViewById(R.id.iv_like);
    }

    @Override
    protected void refreshView() {
        // The VIP badge shows only when isFree is 0, the same test that sends non-VIP users to the
        // upgrade screen.
        iv_vip_icon.setVisibility(data.getIsFree() == 0 ? View.VISIBLE : View.GONE);
        GlideUtils.displayCricleImage(getContext(), data.getCreateIcon(), iv_author_photo);
        tv_video_time.setText(String.format("时长%s秒", data.getDuration()));
        SpannableString recommend = new SpannableString(String.format("添加%s张图片效果最佳", data.getMaxNum()));
        // The two leading characters come before the number, so the span runs from 2 to 2 plus its
        // digit count; for maxNum 12 it colors characters 2 to 4, the digits "12".
        recommend.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA703")), 2, String.valueOf(data.getMaxNum()).length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_recommend_size.setText(recommend);
        tv_author_name.setText(data.getCreateBy());
        // The text shows the favorite label while isLike is 0 and the like count otherwise, but
        // the icon's selected state follows isFavorites.
        tv_like.setText(data.getIsLike() == 0 ? "收藏" : "" + data.getTemplateLike());
        iv_like.setSelected(data.getIsFavorites() == 1);
        setPlayerConfig();
        // A user who is not logged in goes to login. A non-free template for a non-VIP user opens
        // the upgrade screen with the template name. Otherwise the crop screen opens with this
        // entity.
        tv_create_video.setOnClickListener(v -> {
            if (!UserManager.getInstance().isLogin()) {
                getContext().startActivity(new Intent(getContext(), LoginActivity.class));
            } else {
                if (data.getIsFree() == 0 && !UserManager.getInstance().isVIP()) {
                    Intent intent = new Intent(getContext(), UpgradeActivity.class);
                    // The new-task flag makes this start valid from a context that is not an
                    // activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("videoName", data.getTemplateName());
                    intent.putExtra("pid", "-3");
                    getContext().startActivity(intent);
                } else {
                    SingleCropActivity.startActivity(getContext(), data);
                }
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
                // Each row's current bind receives each PlayEvent. Only the one at the matching
                // position logs the play and starts.
                if (position == playEvent.getPosition()) {
                    LogEntity entity = new LogEntity("模板播放", UserManager.getInstance().getPhone(), "", data.getTemplateName(), data.getVideoId(), "");
                    LogReportManager.getInstance().reportLog("videoPlay", "", entity);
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
        ll_share.setOnClickListener(v ->
                share(getContext(), data));
        ll_like.setOnClickListener(v -> {
            setFavorite();
        });
    }

    /**
     * Builds a fresh controller on each bind. It uses the play URL when flag is 1 and the video
     * URL otherwise, shows the template image as the cover, and loops the clip.
     */
    private void setPlayerConfig() {
        VideoPlayerController controller = new VideoPlayerController(getContext());
        // Only URLs starting with https get the prefix replaced, and the rewritten URL is stored
        // back into the entity, so later binds see the new value.
        if (data.getVideoUrl().startsWith("https")) {
            data.setVideoUrl(data.getVideoUrl().replace("https://vfile.app.example", HostSetting.url("http://video-ring.oss-cn-hangzhou.aliyuncs.com")));
        }
        if (data.getFlag() == 1) {
            video_player.setUp(data.getPlayUrl(), null);
        } else {
            video_player.setUp(data.getVideoUrl(), null);
        }
        controller.setCenterPlayer(true, R.drawable.btn_play);
        GlideUtils.displayImage(getContext(), data.getTemplateImage(), controller.imageView());
        controller.setLoop(true);
        video_player.setProView(true);
        video_player.setPlayerType(111);
        controller.setOnListViewPlay(true);
        video_player.setController(controller);

        // Tapping the center button pauses a playing video and restarts one that is not playing.
        controller.setOnClickVideoPlayListtener(() -> {
            if (video_player.isPlaying()) {
                video_player.pause();
            } else {
                video_player.restart();
            }
        });
    }

    /**
     * Reports a share log carrying the template id, then opens a share dialog whose page URL is
     * formatted with that id and type 2.
     */
    public void share(Context context, TempPlateInfoEntity templatePlateInfoEntity) {
        LogReportManager.getInstance().reportLog("wallpapercollect", "", new LogEntity("模板视频分享", UserManager.getInstance().getPhone(), "", templatePlateInfoEntity.getTemplateName(), templatePlateInfoEntity.getId() + "", "-6"));
        ShareDialog shareDialog = new ShareDialog(context, String.format(HostSetting.url("https://v.app.example/appshare/ringcallshare/index.html?videoPid=%s&type=%s"),
                templatePlateInfoEntity.getId(),
                "2"), "快看，这个视频模板也太酷炫了吧！", templatePlateInfoEntity.getTemplateName(), templatePlateInfoEntity.getTemplateImage(), "222");
        shareDialog.show();
    }

    /**
     * Sends the request from the IO executor and asks for the opposite of the current state: "0"
     * when isFavorites is 1, "1" otherwise.
     */
    public void setFavorite() {
        Executors.ioExecutor().execute(new Runnable() {
            @Override
            public void run() {
                DataRepository.getInstance().favorites(data.getIsFavorites() == 1 ? "0" : "1", data.getId() + "").subscribe(new DisposableObserver<ResponseEntity2>() {
                    @Override
                    public void onNext(ResponseEntity2 responseEntity2) {
                        // The local flag and icon change only after the server answers. On error
                        // both stay as they were and a toast says so.
                        OpenEvent event = new OpenEvent();
                        // The event carries this row's position and operate type 4 and is posted
                        // on the default EventBus before the local flag flips.
                        event.setIndex(position);
                        event.setOperateType(4);
                        EventBus.getDefault().post(event);
                        data.setIsFavorites(data.getIsFavorites() == 1 ? 0 : 1);
                        // The icon update is posted to the UI thread because the request was
                        // subscribed on the IO executor, so onNext can arrive off the UI thread.
                        Executors.executeOnUiThread(() -> iv_like.setSelected(data.getIsFavorites() == 1));
                    }

                    @Override
                    public void onError(Throwable e) {
                        UIUtils.showToast("操作失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        });

    }
}
