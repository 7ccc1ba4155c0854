/*
 * Shows a list of video players, one per RingEntity, each made as tall as the list, with playback
 * driven through PlayEvent on RxBus. Each bind builds a fresh controller, rewrites the play URL,
 * prepares the player, and subscribes the holder to PlayEvent. The item at position 0 starts as
 * soon as it is bound, and any other item starts when an event carries its position. Before each
 * start, a videoPlay log is reported with the user's phone, the entity's name and ring id, and the
 * adapter's pid.
 */
package com.ralveno.ringshow.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralveno.common.UserManager;
import com.ralveno.common.api.HostSetting;
import com.ralveno.common.entity.RingEntity;
import com.ralveno.common.util.GlideUtils;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.bean.LogEntity;
import com.ralveno.ringshow.event.PlayEvent;
import com.ralveno.ringshow.event.RxBus;
import com.ralveno.ringshow.manager.LogReportManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

import org.yczbj.ycvideoplayerlib.controller.VideoPlayerController;
import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoListHolder> {
    private Activity activity;
    private LayoutInflater mInflater;
    private List<RingEntity> list;
    private String pid;

    public VideoListAdapter(Activity activity, List<RingEntity> list, String pid) {
        this.activity = activity;
        mInflater = LayoutInflater.from(activity);
        this.list = list;
        this.pid = pid;
    }


    @NonNull
    @Override
    public VideoListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = View.inflate(activity, R.layout.module_video_list_item, null);
        // Width is set to MATCH_PARENT here, and onBindViewHolder overrides the height.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        VideoListHolder holder = new VideoListHolder(view);
        holder.itemView.setLayoutParams(params);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoListHolder videoListHolder, int position) {
        // The height is forced to MATCH_PARENT on every bind, so each item is as tall as the
        // RecyclerView.
        videoListHolder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        videoListHolder.bind(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class VideoListHolder extends RecyclerView.ViewHolder {
        private VideoPlayer player;
        private Disposable playDisposable;

        public VideoListHolder(@NonNull View itemView) {
            super(itemView);
            player = itemView.findViewById(R.id.video_player);
        }

        void bind(RingEntity ringEntity, int position) {
            // A new controller replaces the one from the holder's previous item, so the cover
            // image, loop flag and tap handling belong to the current entity.
            VideoPlayerController controller = new VideoPlayerController(activity);
            player.setController(controller);
            controller.setLoop(true);
            GlideUtils.displayImage(activity, ringEntity.getPicpath(), controller.imageView());
            controller.setCenterPlayer(true, R.drawable.btn_play);
            // The entity's URL is changed in place. For type 31 with https, its fixed host prefix
            // is swapped for the HostSetting host. For any other https URL, every "https" becomes
            // "http", so a later bind finds it starting with http and leaves it alone.
            if (ringEntity.getType() == 31 && ringEntity.getPlayurl().startsWith("https")) {
                ringEntity.setPlayurl(ringEntity.getPlayurl().replace("https://vfile.media-cdn.example", HostSetting.url("http://video-store.example")));
            } else if (ringEntity.getPlayurl().startsWith("https")) {
                ringEntity.setPlayurl(ringEntity.getPlayurl().replace("https", "http"));
            }
            player.setUp(ringEntity.getPlayurl().trim(), null);
            player.setProView(true);
            player.setPlayerType(111);
            controller.setOnListViewPlay(true);
            // A tap on the center button pauses a playing video and restarts a paused one.
            controller.setOnClickVideoPlayListtener(() -> {
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.restart();
                }
            });
            if (position == 0) {
                LogReportManager.getInstance().reportLog("videoPlay", "", new LogEntity("视频播放", UserManager.getInstance().getPhone(),
                        "", ringEntity.getName(), ringEntity.getRingid(), pid));
                player.start();
            }
            // The subscription of this holder's previous bind is disposed, so a rebound holder
            // answers each PlayEvent once, for its current position.
            if (playDisposable != null) {
                playDisposable.dispose();
            }
            playDisposable = RxBus.getInstance().toObservable(PlayEvent.class).subscribeWith(new DisposableObserver<PlayEvent>() {
                @Override
                public void onNext(PlayEvent playEvent) {
                    // The position was captured at bind time, so an event matches only the item
                    // this holder was last bound to.
                    if (position == playEvent.getPosition()) {
                        LogReportManager.getInstance().reportLog("videoPlay", "", new LogEntity("视频播放", UserManager.getInstance().getPhone(),
                                "", ringEntity.getName(), ringEntity.getRingid(), pid));
                        player.start();
                    }

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });

        }
    }

}
