/*
 * Shows a saved template card with image, title, VIP badge and a delete icon whose action depends
 * on isNative. Confirming the prompt runs the work on the I/O executor. Native rows are deleted
 * from the local database, and other rows send a favorites toggle to the server. An OpenEvent
 * carrying the row position is posted after the local delete, or after a successful server reply.
 */
package com.ralveno.ringshow.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralveno.base.concurrency.Executors;
import com.ralveno.common.entity.ResponseEntity2;
import com.ralveno.common.entity.TempPlateInfoEntity;
import com.ralveno.common.manager.DBManager;
import com.ralveno.common.repository.DataRepository;
import com.ralveno.common.util.LogUtil;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.dialog.PromptDialog;
import com.ralveno.ringshow.event.OpenEvent;
import com.ralveno.ringshow.utils.GlideUtils;
import com.ralveno.ringshow.utils.UIUtils;

import io.reactivex.observers.DisposableObserver;

import org.greenrobot.eventbus.EventBus;

public class TemplateCollectHolder extends RecyclerViewBaseHolder<TempPlateInfoEntity> implements View.OnClickListener {

    private ImageView iv_frameImage;
    private TextView tv_title;
    private ImageView iv_delete;
    private TextView tv_vip_plate;
    /**
     * true deletes the row from the local database; false toggles its server favourite. It is
     * assigned after super(), so it is unset during initView, but only onClick reads it.
     */
    boolean isNative;


    public TemplateCollectHolder(View itemView, Context context, boolean isNative) {
        super(itemView, context);
        this.isNative = isNative;
    }

    @Override
    protected void initView() {
        iv_frameImage = getViewById(R.id.iv_frameImage);
        tv_title = getViewById(R.id.tv_title);
        iv_delete = getViewById(R.id.iv_delete);
        tv_vip_plate = getViewById(R.id.tv_vip_plate);
        iv_delete.setOnClickListener(this);
        // The delete icon is shown on every row in both modes.
        iv_delete.setVisibility(View.VISIBLE);
    }

    @Override
    protected void refreshView() {
        iv_frameImage.setScaleType(ImageView.ScaleType.FIT_XY);
        iv_frameImage.setAdjustViewBounds(true);
        LogUtil.e("gbf","1111:"+data.getMinTemplateImage());
        GlideUtils.getInstance().displayImage(getContext(), data.getMinTemplateImage(), iv_frameImage, data.getTemplateWidth(), data.getTemplateHeight());
        tv_title.setText(data.getTemplateName());
        tv_vip_plate.setVisibility(data.getIsFree() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_delete:
                PromptDialog.Builder builder = new PromptDialog.Builder(getContext());
                // The prompt text follows the mode: a delete confirmation for native rows, a
                // cancel-favourite question for the others.
                builder.setContent(isNative ? "确认删除" : "确认取消收藏？");
                builder.setCancleble(true);
                // Tapping the left button runs the removal on the I/O executor, so the database
                // and network calls start off the main thread.
                builder.setLeftButtonClickListener((view) -> Executors.ioExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (isNative) {
                            DBManager.getInstance().delete(data);
                            OpenEvent openEvent = new OpenEvent();
                            // Type 7 with the row position is the same event type that
                            // ProductionHolder posts after a rename.
                            openEvent.setIndex(position);
                            openEvent.setOperateType(7);
                            EventBus.getDefault().post(openEvent);

                        } else {
                            // Sends "0" when isFavorites is 1 and "1" otherwise; for example, a
                            // favourited row (1) sends "0". Only onNext posts the type 4 event,
                            // and an error shows a toast instead.
                            DataRepository.getInstance().favorites(data.getIsFavorites() == 1 ? "0" : "1", "" + data.getId()).subscribe(new DisposableObserver<ResponseEntity2>() {
                                @Override
                                public void onNext(ResponseEntity2 responseEntity2) {

                                    OpenEvent openEvent = new OpenEvent();
                                    openEvent.setIndex(position);
                                    openEvent.setOperateType(4);
                                    EventBus.getDefault().post(openEvent);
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
                    }
                }));
                builder.build().show();
                break;
        }

    }
}
