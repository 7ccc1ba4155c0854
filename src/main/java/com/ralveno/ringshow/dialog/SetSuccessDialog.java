/*
 * Holds the five share fields given at construction. The share button closes this dialog and opens
 * a ShareDialog with the same values; the close button only dismisses.
 */
package com.ralveno.ringshow.dialog;

import android.content.Context;

import com.ralveno.ringshow.R;

/**
 * Shown after a video is set as caller show; offers sharing it with the given card.
 */
public class SetSuccessDialog extends BaseDialog {
    private final String shareUrl, title, desc, imageUrl, content;

    public SetSuccessDialog(Context context, String shareUrl, String title, String desc, String imageUrl, String content) {
        super(context, R.style.open_dialog);
        this.shareUrl = shareUrl;
        this.title = title;
        this.desc = desc;
        this.imageUrl = imageUrl;
        this.content = content;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_set_success;
    }

    @Override
    protected void initView() {
        getViewById(R.id.tv_set_success_share).setOnClickListener(v -> {
            // This dialog is dismissed first, then the ShareDialog opens on this dialog's context.
            dismiss();
            new ShareDialog(getContext(), shareUrl, title, desc, imageUrl, content).show();
        });
        getViewById(R.id.tv_set_success_close).setOnClickListener(v -> dismiss());
    }
}
