/*
 * A bottom-anchored, full-screen-width sheet that shows today's date and lets the user share a web
 * link to WeChat, WeChat Moments, QQ or Sina through UmenManager. The constructor stores the link,
 * title, description, image URL and content. setParams sizes and places the window, and initView
 * binds the views, fills in the date and builds a progress dialog. Each share tap shows that
 * progress dialog, passes it to shareWithWeb along with the share data, reports a log event and
 * then closes this sheet.
 */
package com.ralveno.ringshow.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.manager.LogReportManager;
import com.ralveno.ringshow.manager.UmenManager;
import com.ralveno.ringshow.utils.ActivityCollection;
import com.ralveno.ringshow.utils.DateUtil;
import com.ralveno.ringshow.utils.UIUtils;

public class ShareDialog extends BaseDialog implements View.OnClickListener {
    private LinearLayout ll_weixin, ll_weicircle,ll_qq,ll_sina;
    private ImageView tv_cancel;
    private String shareUrl, title, desc,eventName,pageName,content,imageUrl,mSuccessContent;
    /**
     * Progress indicator built in initView and handed to every share call. It is null until
     * initView has run, which is why each click checks it for null.
     */
    private ProgressDialog dialog;
    private TextView tv_DayOfWeek,tv_data,tv_day;


    public ShareDialog(Context context, String shareUrl, String title, String desc, String imageUrl, String content) {
        super(context, R.style.open_dialog);
        this.shareUrl = shareUrl;
        this.title = title;
        this.desc = desc;
        this.imageUrl = imageUrl;
        this.content = content;

    }



    @Override
    protected void setParams() {
        super.setParams();
        // Gravity.BOTTOM pins the sheet to the bottom edge of the screen instead of centering it.
        dialogWindow.setGravity(Gravity.BOTTOM);
        // The metrics come from the current foreground activity, not from the dialog's own
        // context.
        DisplayMetrics metrics = UIUtils.getMetrics(
                ActivityCollection.getInstance().getCurrentActivity());
        // A factor of 1.0 gives the full screen width, so a 1080 px wide screen yields a width of
        // 1080.
        params.width = (int) (metrics.widthPixels * 1.0);
        // Changing params alone does nothing; setAttributes is what applies the new gravity and
        // width to the window.
        dialogWindow.setAttributes(params);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    protected void initView() {
        ll_weixin = getViewById(R.id.ll_weixin);
        ll_weicircle = getViewById(R.id.ll_weicircle);
        ll_qq = getViewById(R.id.ll_qq);
        ll_sina = getViewById(R.id.ll_sina);
        tv_cancel = getViewById(R.id.tv_cancel);
        tv_data = getViewById(R.id.tv_data);
        tv_DayOfWeek = getViewById(R.id.tv_DayOfWeek);
        tv_day = getViewById(R.id.tv_day);

        // The three date labels are filled only once, when the views are created, so they do not
        // update while the sheet stays open.
        tv_day.setText(DateUtil.getDateDay());
        tv_DayOfWeek.setText(DateUtil.getDayOfWeek());
        tv_data.setText(DateUtil.getDateMMYY());

        dialog = new ProgressDialog(getContext());
        // The message reads "Loading data, please wait".
        dialog.setMessage("数据加载中，请稍后");
        // Because it is not cancelable, the back key cannot dismiss the progress dialog; only code
        // can close it.
        dialog.setCancelable(false);

        ll_weixin.setOnClickListener(this);
        ll_weicircle.setOnClickListener(this);
        ll_qq.setOnClickListener(this);
        ll_sina.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);



    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_weixin:
                // The isShowing check stops a second tap from calling show on a dialog that is
                // already visible.
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
                UmenManager.getInstance().shareWithWeb(getContext(),
                                shareUrl,
                                title,
                                desc,
                                imageUrl,
                                pageName,
                                SHARE_MEDIA.WEIXIN,
                                mSuccessContent,
                                dialog);
                LogReportManager.getInstance().reportLog("shareToWexin");
                // Closing the sheet right after starting the share leaves the progress dialog up,
                // because it is a separate dialog window with its own lifecycle.
                cancel();
                break;
            case R.id.ll_weicircle:
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
                UmenManager.getInstance().shareWithWeb(getContext(),
                        shareUrl,
                        desc,
                        title,
                        imageUrl,
                        pageName,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        mSuccessContent,
                        dialog);
                LogReportManager.getInstance().reportLog("shareToWexin");
                cancel();
                break;
            case R.id.tv_cancel:
                // Cancel only closes the sheet; nothing is shared and no log event is reported.
                cancel();
                break;
            case R.id.ll_qq:
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
                LogReportManager.getInstance().reportLog("shareToWexin");
                UmenManager.getInstance().shareWithWeb(getContext(),
                        shareUrl,
                        title,
                        desc,
                        imageUrl,
                        pageName,
                        SHARE_MEDIA.QQ,
                        mSuccessContent,
                        dialog);
                cancel();
                break;
            case R.id.ll_sina:
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
                LogReportManager.getInstance().reportLog("shareToWexin");
                UmenManager.getInstance().shareWithWeb(getContext(),
                        shareUrl,
                        title,
                        desc,
                        imageUrl,
                        pageName,
                        SHARE_MEDIA.SINA,
                        mSuccessContent,
                        dialog);
                cancel();
                break;
        }
    }
}
