/*
 * A confirm/cancel dialog that is configured only through its nested Builder. The builder collects
 * texts, flags and listeners, and build() passes the builder itself to the private constructor.
 * initView later reads those builder fields to fill the layout and wire the two buttons. Each
 * listener runs before any dismiss, so it sees the dialog still showing.
 */
package com.ralveno.ringshow.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralveno.ringshow.R;

/**
 * Two-button prompt. The left button confirms, the right one cancels; both close the dialog
 * unless setClickRightDismiss(false) keeps it open on the right one.
 */
public class PromptDialog extends BaseDialog {

    public interface LeftButtonClickListener {
        void onLeftButtonClicked(View view);
    }

    public interface RightButtonClickListener {
        void onRightButtonClicked(View view);
    }

    /**
     * Holds every setting; initView reads values from it directly rather than from copies made at
     * construction.
     */
    private final Builder builder;

    private PromptDialog(Builder builder) {
        super(builder.context, R.style.open_dialog);
        this.builder = builder;
        // One flag controls both back-key cancel and outside-touch cancel. It defaults to false,
        // so a plain builder gives a dialog the user can close only with its buttons.
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_prompt;
    }

    @Override
    protected void initView() {
        TextView content = getViewById(R.id.tv_prompt_content);
        TextView left = getViewById(R.id.tv_prompt_left);
        TextView right = getViewById(R.id.tv_prompt_right);
        // content has no null check; a null value leaves the text view empty.
        content.setText(builder.content);
        // Button texts that were never set keep whatever the layout defines.
        if (builder.leftText != null) {
            left.setText(builder.leftText);
        }
        if (builder.rightText != null) {
            right.setText(builder.rightText);
        }
        left.setOnClickListener(v -> {
            if (builder.leftListener != null) {
                builder.leftListener.onLeftButtonClicked(v);
            }
            // The left button closes the dialog whether or not a listener is set, and only after
            // the listener has returned.
            dismiss();
        });
        right.setOnClickListener(v -> {
            if (builder.rightListener != null) {
                builder.rightListener.onRightButtonClicked(v);
            }
            // With clickRightDismiss false the dialog stays open, so closing it is left to the
            // listener.
            if (builder.clickRightDismiss) {
                dismiss();
            }
        });
    }

    public static class Builder {
        private final Context context;
        private String content;
        private String leftText;
        private String rightText;
        private boolean cancelable;
        /**
         * This is the only field that starts true; every other field starts at Java's default of
         * null or false.
         */
        private boolean clickRightDismiss = true;
        private LeftButtonClickListener leftListener;
        private RightButtonClickListener rightListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setLeftText(String leftText) {
            this.leftText = leftText;
            return this;
        }

        public Builder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        /**
         * Sets the one value that the constructor applies to both setCancelable and
         * setCanceledOnTouchOutside.
         */
        public Builder setCancleble(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setClickRightDismiss(boolean clickRightDismiss) {
            this.clickRightDismiss = clickRightDismiss;
            return this;
        }

        public Builder setLeftButtonClickListener(LeftButtonClickListener listener) {
            this.leftListener = listener;
            return this;
        }

        public Builder setRightButtonClickListener(RightButtonClickListener listener) {
            this.rightListener = listener;
            return this;
        }

        /**
         * Each call creates a new dialog that holds a reference to this same builder, not a copy
         * of it.
         */
        public PromptDialog build() {
            return new PromptDialog(this);
        }
    }
}
