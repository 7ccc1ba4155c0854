/*
 * Adds spacing around RecyclerView items, either as one uniform gap or as separate per-side
 * values.
 */
package com.ralveno.ringshow.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    private int topSpace;
    private int bottomSpace;
    private int leftSpace;
    private int rightSpace;

    public ItemDecoration(int space) {
        this.space = space;
    }

    public ItemDecoration(int topSpace, int bottomSpace, int leftSpace, int rightSpace) {
        this.topSpace = topSpace;
        this.bottomSpace = bottomSpace;
        this.leftSpace = leftSpace;
        this.rightSpace = rightSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Always set, so with the four-value constructor it is zero unless bottomSpace raises it.
        outRect.bottom = space;
        // Only the first item gets space on top. With space 8, every item has 8 below and the
        // first also has 8 above, which gives equal gaps.
        if (parent.getChildPosition(view) == 0)
            if (space != 0)
                outRect.top = space;
        // Per-side values apply to every item and override the single-gap result wherever they are
        // nonzero.
        if (topSpace != 0) {
            outRect.top = topSpace;
        }
        if (bottomSpace != 0) {
            outRect.bottom = bottomSpace;
        }
        if (leftSpace != 0) {
            outRect.left = leftSpace;
        }
        if (rightSpace != 0) {
            outRect.right = rightSpace;
        }
    }
}
