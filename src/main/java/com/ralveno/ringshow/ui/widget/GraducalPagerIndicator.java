/*
 * Draws a pager tab indicator: a rounded bar centred on an anchor x that follows the scroll
 * position between tabs. The navigator hands in tab positions through onPositionDataProvide.
 * onPageScrolled moves the anchor between the centres of the current and next tab and redraws.
 * onDraw paints the bar at the bottom of the view. The selection and scroll-state callbacks do
 * nothing.
 */
package com.ralveno.ringshow.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class GraducalPagerIndicator extends View implements IPagerIndicator {
    private int mLineColor;
    private int mLineHeight;
    private int mTriangleHeight;
    private int mTriangleWidth;
    private Interpolator mStartInterpolator;
    private float mYOffset;
    private boolean mReverse;
    private Paint mPaint;
    private List<PositionData> mPositionDataList;
    private float mAnchorX;//三角形中心基准点X坐标
    private Path mPath;


    public GraducalPagerIndicator(Context context) {
        super(context);
        mPath = new Path();
        mStartInterpolator = new LinearInterpolator();
        init(context);
    }

    /**
     * Set after the first draw, so the redraw that onDraw triggers itself happens only once.
     */
    private boolean isInvalidate = false;

    private void init(Context context) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);

        mLineHeight = UIUtil.dip2px(context, 2);

        // The bar extends this width on each side of the anchor, so 14dp gives a bar 28dp wide.
        mTriangleWidth = UIUtil.dip2px(context, 14);
        mTriangleHeight = UIUtil.dip2px(context, 4);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(mLineColor);

        // The bar is 10 pixels tall, flush with the view's bottom edge, with corner radii of 10
        // pixels.
        RectF r = new RectF(mAnchorX - mTriangleWidth, getHeight() - 10, mAnchorX + mTriangleWidth, getHeight());
        mPath.reset();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(6);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawRoundRect(r, 10, 10, mPaint);

        LinearGradient mLinearGradient = new LinearGradient(mAnchorX - mTriangleWidth, getHeight() - 10, mAnchorX + mTriangleWidth, getHeight(),
                Color.parseColor("#485AEE"), Color.parseColor("#00E2FF"), Shader.TileMode.CLAMP);
        // The shader stays on the paint after this frame. From the next draw on, the rounded bar
        // is filled with this gradient, and the line colour then only contributes its alpha.
        mPaint.setShader(mLinearGradient);
        canvas.drawPath(mPath, mPaint);
        mPath.close();
        // Forces one extra draw, so the gradient shows even before any scroll event arrives.
        if (!isInvalidate) {
            this.invalidate();
            isInvalidate = true;
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The anchor does not move until tab positions have been provided.
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }

        // 计算锚点位置
        PositionData current = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position);
        PositionData next = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position + 1);

        float currentCenterX = current.mLeft + (current.mRight - current.mLeft) / 2;
        float nextCenterX = next.mLeft + (next.mRight - next.mLeft) / 2;
        // Interpolates between the two tab centres. With tabs spanning 0 to 100 and 100 to 300, a
        // linear interpolator and an offset of 0.5, the anchor is 50 + (200 - 50) * 0.5 = 125.
        mAnchorX = currentCenterX + (nextCenterX - currentCenterX) * mStartInterpolator.getInterpolation(positionOffset);
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    public int getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(int lineHeight) {
        mLineHeight = lineHeight;
    }

    public int getLineColor() {
        return mLineColor;
    }

    public void setLineColor(int lineColor) {
        mLineColor = lineColor;
    }

    public int getTriangleHeight() {
        return mTriangleHeight;
    }

    public void setTriangleHeight(int triangleHeight) {
        mTriangleHeight = triangleHeight;
    }

    public int getTriangleWidth() {
        return mTriangleWidth;
    }

    public void setTriangleWidth(int triangleWidth) {
        mTriangleWidth = triangleWidth;
    }

    public Interpolator getStartInterpolator() {
        return mStartInterpolator;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator;
        // A null interpolator falls back to linear, so onPageScrolled always has one to call.
        if (mStartInterpolator == null) {
            mStartInterpolator = new LinearInterpolator();
        }
    }

    public boolean isReverse() {
        return mReverse;
    }

    public void setReverse(boolean reverse) {
        mReverse = reverse;
    }

    public float getYOffset() {
        return mYOffset;
    }

    public void setYOffset(float YOffset) {
        mYOffset = YOffset;
    }

    /**
     * Unlike setLineColor, this also schedules a redraw.
     */
    public void setInvalidate(int lineColor) {
        mLineColor = lineColor;
        invalidate();
    }
}
