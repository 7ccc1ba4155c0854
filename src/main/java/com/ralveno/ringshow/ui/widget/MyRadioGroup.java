/*
 * Keeps a single RadioButton checked across nested layouts of any depth. After inflation, collect
 * walks the view tree once, depth-first, recording each RadioButton and hooking its checked-change
 * listener; onButtonChecked then unchecks all the others and reports the new id. Buttons added
 * after inflation are not in the list and are not managed.
 */
package com.ralveno.ringshow.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * A radio group whose RadioButtons may sit in nested layouts (rows): one is checked at a time and
 * the listener gets the checked button's id.
 */
public class MyRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyRadioGroup group, int checkedId);
    }

    private final List<RadioButton> buttons = new ArrayList<>();
    private OnCheckedChangeListener listener;
    /**
     * Stays View.NO_ID until a button is checked, either in XML or by the user.
     */
    private int checkedId = View.NO_ID;

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        collect(this);
    }

    private void collect(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                RadioButton button = (RadioButton) child;
                buttons.add(button);
                // When several are checked in XML, the last one found in depth-first order sets
                // checkedId.
                if (button.isChecked()) {
                    checkedId = button.getId();
                }
                button.setOnCheckedChangeListener(this::onButtonChecked);
            } else if (child instanceof ViewGroup) {
                collect((ViewGroup) child);
            }
        }
    }

    private void onButtonChecked(CompoundButton button, boolean isChecked) {
        // Uncheck events are ignored, including those fired by the loop below, so unchecking the
        // other buttons triggers no further work.
        if (!isChecked) {
            return;
        }
        for (RadioButton other : buttons) {
            // Each setChecked(false) here calls this listener again with isChecked false, which
            // returns at once.
            if (other != button) {
                other.setChecked(false);
            }
        }
        checkedId = button.getId();
        if (listener != null) {
            listener.onCheckedChanged(this, checkedId);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }
}
