/*
 * A list row for a history entry, where the history type (wallpaper or video ring) is fixed at
 * construction. refreshView shows the picture and name and decides whether the first row gets a
 * top badge. The badge shows when a live wallpaper is active for wallpaper history, or when a
 * cached video-ring URL exists for video-ring history. The delete icon asks for confirmation,
 * removes the entry from the local database and posts a RefreshEvent matching the history type.
 */
package com.ralveno.ringshow.holder;

import android.app.WallpaperManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralveno.common.entity.RingEntity;
import com.ralveno.common.manager.DBManager;
import com.ralveno.common.util.GlideUtils;
import com.ralveno.common.util.SPUtils;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.dialog.PromptDialog;
import com.ralveno.ringshow.event.RefreshEvent;
import com.ralveno.ringshow.utils.Constant;

import org.greenrobot.eventbus.EventBus;

public class HistoryHolder extends RecyclerViewBaseHolder<RingEntity> implements View.OnClickListener {

    private TextView tv_title;
    private ImageView iv_frameImage;
    private ImageView iv_delete;
    private TextView tv_top_icon;
    private String playUrl;
    private int historyType;

    public HistoryHolder(View itemView, Context context, int historyType) {
        super(itemView, context);
        this.historyType = historyType;
    }

    @Override
    protected void initView() {
        iv_frameImage = getViewById(R.id.iv_frameImage);
        tv_title = getViewById(R.id.tv_title);
        iv_delete = getViewById(R.id.iv_delete);
        tv_top_icon = getViewById(R.id.tv_top_icon);
        iv_delete.setOnClickListener(this);
    }

    @Override
    protected void refreshView() {
        GlideUtils.displayImage(getContext(), data.getPicpath(), iv_frameImage);
        tv_title.setText(data.getName());

        switch (historyType) {
            case Constant.HistoryType.WALLPAPER:
                if (position == 0) {
                    // WallpaperManager returns non-null wallpaper info only when the current
                    // wallpaper is a live wallpaper; a static image gives null.
                    if (WallpaperManager.getInstance(getContext()).getWallpaperInfo() != null) {
                        tv_top_icon.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv_top_icon.setVisibility(View.GONE);
                }
                break;
            case Constant.HistoryType.VIDEORING:
                //视频铃声 获取缓存的SP中是否有缓存的数据
                if (!TextUtils.isEmpty(SPUtils.getStringValue("video_ring_url"))
                        && position == 0) {
                    tv_top_icon.setVisibility(View.VISIBLE);
                } else {
                    tv_top_icon.setVisibility(View.GONE);
                }
                break;
            default:
                // Any other history type never shows the badge.
                tv_top_icon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // A new builder is created on every click, but only the delete icon leads to a prompt.
        PromptDialog.Builder builder = new PromptDialog.Builder(getContext());
        switch (v.getId()) {
            case R.id.iv_delete:
                builder.setContent("确认删除");
                builder.setCancleble(true);
                builder.setLeftButtonClickListener(view -> {
                    // The entry is removed from the database as soon as the button is pressed,
                    // before any list refresh happens.
                    DBManager.getInstance().deleteHistory(data);
                    // Any type other than WALLPAPER, including an unexpected value, posts a
                    // VIDEORING refresh.
                    if (historyType == Constant.HistoryType.WALLPAPER) {
                        EventBus.getDefault().post(new RefreshEvent(RefreshEvent.WALLPAPER));
                    } else {
                        EventBus.getDefault().post(new RefreshEvent(RefreshEvent.VIDEORING));
                    }
                });
                builder.build().show();
        }

    }


}
