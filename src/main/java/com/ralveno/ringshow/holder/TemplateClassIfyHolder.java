/*
 * Shows a template card with its preview image, name and VIP badge, and routes taps on the create
 * button. A user who is not logged in is sent to login. A paid template (isFree 0) for a non-VIP
 * user opens the upgrade screen with the template name and the holder's pid. Every other case
 * opens the crop screen with the entity.
 */
package com.ralveno.ringshow.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralveno.common.UserManager;
import com.ralveno.common.entity.TempPlateInfoEntity;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.ui.activity.LoginActivity;
import com.ralveno.ringshow.ui.activity.SingleCropActivity;
import com.ralveno.ringshow.ui.activity.UpgradeActivity;
import com.ralveno.ringshow.utils.GlideUtils;

public class TemplateClassIfyHolder extends RecyclerViewBaseHolder<TempPlateInfoEntity> {

    private TextView tv_create;
    private ImageView iv_video;
    private TextView tv_video_name;
    /**
     * Assigned after super() returns, so it is unset during initView; the create listener reads it
     * only when tapped, by which time it is set.
     */
    private String pid;
    private TextView tv_vip_plate;

    public TemplateClassIfyHolder(View itemView, Context context, String pid) {
        super(itemView, context);
        this.pid = pid;
    }

    @Override
    protected void initView() {
        iv_video = getViewById(R.id.iv_video);
        tv_video_name = getViewById(R.id.tv_video_name);
        tv_vip_plate = getViewById(R.id.tv_vip_plate);
        tv_create = getViewById(R.id.tv_create);
        tv_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserManager.getInstance().isLogin()) { //没有登陆
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                if (data.getIsFree() == 0 && !UserManager.getInstance().isVIP()) {
                    Intent upgradeIntent = new Intent(getContext(), UpgradeActivity.class);
                    // NEW_TASK allows the start from a context that need not be an activity; the
                    // login intent above sets no flags.
                    upgradeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    upgradeIntent.putExtra("videoName", data.getTemplateName());
                    upgradeIntent.putExtra("pid", pid);
                    getContext().startActivity(upgradeIntent);
                } else {
                    SingleCropActivity.startActivity(getContext(), data);
                }
            }
        });
    }


    @Override
    protected void refreshView() {

        // A null image or one whose name does not end in lowercase "gif" goes to the static
        // loader. Both loaders receive the template's width and height, and both branches set the
        // same scale type.
        if (data.getMinTemplateImage() != null && data.getMinTemplateImage().endsWith("gif")) {
            iv_video.setScaleType(ImageView.ScaleType.FIT_XY);
            iv_video.setAdjustViewBounds(true);
            GlideUtils.getInstance().displayImageAsGif(getContext(), data.getMinTemplateImage(), iv_video, data.getTemplateWidth(), data.getTemplateHeight());
        } else {
            iv_video.setScaleType(ImageView.ScaleType.FIT_XY);
            iv_video.setAdjustViewBounds(true);
            GlideUtils.getInstance().displayImage(getContext(), data.getMinTemplateImage(), iv_video, data.getTemplateWidth(), data.getTemplateHeight());
        }

        tv_video_name.setText(data.getTemplateName());
        // Uses the same isFree == 0 test as the create handler, so every badged card asks non-VIP
        // users to upgrade.
        tv_vip_plate.setVisibility(data.getIsFree() == 0 ? View.VISIBLE : View.GONE);
    }
}
