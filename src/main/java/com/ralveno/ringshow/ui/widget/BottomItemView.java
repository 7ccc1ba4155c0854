/*
 * Builds a bottom tab item in code: the constructor reads the icon and label from the XML
 * attributes, then stacks a 24dp square ImageView above a 12sp TextView, both centred.
 */
package com.ralveno.ringshow.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom tab: icon (android:src) over label (android:text). setSelected reaches both children,
 * so the icon's selector and the label colour follow the selected tab.
 */
public class BottomItemView extends LinearLayout {

    public BottomItemView(Context context) {
        this(context, null);
    }

    public BottomItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        // Sorted by attribute id, as obtainStyledAttributes requires.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
        ImageView icon = new ImageView(context);
        // Indexes 0 and 1 follow the order of the attribute array, src then text; either value may
        // be null when the attribute is not set.
        icon.setImageDrawable(a.getDrawable(0));
        TextView label = new TextView(context);
        label.setText(a.getText(1));
        a.recycle();
        label.setTextSize(12);
        // The state_selected row must come first, because a ColorStateList takes the first
        // matching row and the empty row matches every state.
        label.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.WHITE, Color.parseColor("#ffacbacc")}));
        // 24dp in pixels, e.g. 72 px at density 3.0; the cast truncates any fraction.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        addView(icon, new LayoutParams(size, size));
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
