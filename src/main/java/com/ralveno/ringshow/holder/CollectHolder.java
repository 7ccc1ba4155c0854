/*
 * A list row for a favorited RingEntity: it shows the picture and name and makes a delete icon
 * visible. Tapping the icon opens a confirmation prompt. Confirming then runs setSingLike on the
 * IO executor with the ring id, the user's phone and the flipped like flag. On success an
 * OpenEvent with this row's position and operate type 4 is posted on EventBus; on failure a toast
 * is shown.
 */
package com.ralveno.ringshow.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralveno.base.concurrency.Executors;
import com.ralveno.common.UserManager;
import com.ralveno.common.entity.ResponseEntity;
import com.ralveno.common.entity.RingEntity;
import com.ralveno.common.repository.DataRepository;
import com.ralveno.common.util.GlideUtils;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.dialog.PromptDialog;
import com.ralveno.ringshow.event.OpenEvent;
import com.ralveno.ringshow.utils.UIUtils;

import io.reactivex.observers.DisposableObserver;

import org.greenrobot.eventbus.EventBus;

public class CollectHolder extends RecyclerViewBaseHolder<RingEntity> implements View.OnClickListener {

    private TextView tv_title;
    private ImageView iv_frameImage;
    private ImageView iv_delete;

    public CollectHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    protected void initView() {
        iv_frameImage = getViewById(R.id.iv_frameImage);
        tv_title = getViewById(R.id.tv_title);
        iv_delete = getViewById(R.id.iv_delete);
        // The listener is set once, while onClick reads data and position at tap time, so a
        // recycled holder acts on whichever item it is bound to at that moment.
        iv_delete.setOnClickListener(this);
        iv_delete.setVisibility(View.VISIBLE);
    }

    @Override
    protected void refreshView() {
        GlideUtils.displayImage(getContext(), data.getPicpath(), iv_frameImage);
        tv_title.setText(data.getName());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_delete) {
            PromptDialog.Builder builder = new PromptDialog.Builder(getContext());
            // The prompt asks "Confirm removing from favorites?".
            builder.setContent("确认取消收藏？");
            builder.setCancleble(true);
            // The request is sent only from the left-button callback; dismissing the prompt any
            // other way sends nothing.
            builder.setLeftButtonClickListener(view -> {
                // The request is started off the main thread, and the shown code sets no
                // observeOn, so the observer callbacks run on whatever thread the repository's
                // observable delivers on.
                Executors.ioExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        // The like flag is flipped: islike 1 sends 0, and any other value sends 1,
                        // so a favorited item with islike 1 is sent as 0.
                        DataRepository.getInstance().setSingLike(data.getRingid(),
                                UserManager.getInstance().getPhone(), data.getIslike() == 1 ? 0 : 1)
                                .subscribe(new DisposableObserver<ResponseEntity>() {
                                    @Override
                                    public void onNext(ResponseEntity responseEntity) {
                                        OpenEvent event = new OpenEvent();
                                        // position is read when the response arrives, not when the
                                        // button was pressed.
                                        event.setIndex(position);
                                        event.setOperateType(4);
                                        EventBus.getDefault().post(event);
                                    }

                                    // On failure no event is posted, so the list stays as it was,
                                    // and a toast says so.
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
            });
            builder.build().show();
        }
    }
}
