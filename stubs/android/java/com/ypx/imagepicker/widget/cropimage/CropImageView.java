// Stand-in for the YImagePicker library (com.ypx.imagepicker, not served by any registry); written from this project's call sites.
package com.ypx.imagepicker.widget.cropimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows an image under a crop frame of a fixed ratio. The user drags and pinches the image; the
 * crop is the part of the image inside the frame, at the image's own resolution.
 */
public class CropImageView extends AppCompatImageView {
    private final Matrix base = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF crop = new RectF();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private final ScaleGestureDetector scaleDetector;
    private float baseScale = 1f;
    private float scale = 1f;
    private float dx;
    private float dy;
    private float maxScale = 4f;
    private int ratioX = 1;
    private int ratioY = 1;
    private int cropMargin;
    private boolean bounce = true;
    private boolean touchEnabled;
    private boolean editing;
    private float lastX;
    private float lastY;
    private Info restoreInfo;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        maskPaint.setColor(Color.argb(160, 0, 0, 0));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scale = Math.max(bounce ? 1f : 0.5f, Math.min(maxScale, scale * detector.getScaleFactor()));
                apply();
                return true;
            }
        });
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    /** This stand-in never rotates the image, so there is nothing to turn on or off. */
    public void setRotateEnable(boolean enable) {
    }

    /** Lets the user move and zoom the image. */
    public void enable() {
        touchEnabled = true;
    }

    /** With bounce on, the image springs back to cover the whole frame when the finger lifts. */
    public void setBounceEnable(boolean bounce) {
        this.bounce = bounce;
    }

    public void setCropRatio(int x, int y) {
        if (x <= 0 || y <= 0) return;
        ratioX = x;
        ratioY = y;
        layoutImage(false);
    }

    /** Space in pixels kept between the frame and the view's edges. */
    public void setCropMargin(int margin) {
        cropMargin = Math.max(0, margin);
        layoutImage(false);
    }

    public void setRestoreInfo(Info info) {
        restoreInfo = info;
        layoutImage(false);
    }

    public Info getInfo() {
        return new Info(scale, dx, dy);
    }

    public boolean isEditing() {
        return editing;
    }

    public int getCropWidth() {
        return Math.max(1, Math.round(crop.width() / (baseScale * scale)));
    }

    public int getCropHeight() {
        return Math.max(1, Math.round(crop.height() / (baseScale * scale)));
    }

    /** The image inside the frame; parts of the frame the image does not cover stay transparent. */
    public Bitmap generateCropBitmap() {
        return render(Color.TRANSPARENT);
    }

    /** As generateCropBitmap, with the uncovered parts of the frame filled with the given colour. */
    public Bitmap generateCropBitmapFromView(int backgroundColor) {
        return render(backgroundColor);
    }

    private Bitmap render(int background) {
        Drawable d = getDrawable();
        if (d == null || crop.isEmpty()) return null;
        int w = getCropWidth();
        int h = getCropHeight();
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(background);
        canvas.scale(w / crop.width(), h / crop.height());
        canvas.translate(-crop.left, -crop.top);
        canvas.concat(drawMatrix);
        d.draw(canvas);
        return out;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (base != null) layoutImage(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage(false);
    }

    /** Places the frame in the view and scales the image to just cover it. */
    private void layoutImage(boolean newImage) {
        float aw = getWidth() - 2f * cropMargin;
        float ah = getHeight() - 2f * cropMargin;
        if (aw <= 0 || ah <= 0) return;
        float cw = aw;
        float ch = aw * ratioY / ratioX;
        if (ch > ah) {
            ch = ah;
            cw = ah * ratioX / ratioY;
        }
        crop.set((getWidth() - cw) / 2, (getHeight() - ch) / 2, (getWidth() + cw) / 2, (getHeight() + ch) / 2);
        maskPath.reset();
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        maskPath.addRect(crop, Path.Direction.CW);
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return;
        if (newImage) {
            scale = 1f;
            dx = dy = 0;
        }
        if (restoreInfo != null) {
            scale = restoreInfo.scale;
            dx = restoreInfo.dx;
            dy = restoreInfo.dy;
            restoreInfo = null;
        }
        float iw = d.getIntrinsicWidth();
        float ih = d.getIntrinsicHeight();
        baseScale = Math.max(cw / iw, ch / ih);
        base.setScale(baseScale, baseScale);
        base.postTranslate(crop.centerX() - iw * baseScale / 2, crop.centerY() - ih * baseScale / 2);
        apply();
    }

    private void apply() {
        drawMatrix.set(base);
        drawMatrix.postScale(scale, scale, crop.centerX(), crop.centerY());
        drawMatrix.postTranslate(dx, dy);
        setImageMatrix(drawMatrix);
        invalidate();
    }

    /** Moves the image back so that it covers the frame. */
    private void springBack() {
        Drawable d = getDrawable();
        if (d == null) return;
        if (scale < 1f) scale = 1f;
        apply();
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.mapRect(r);
        if (r.left > crop.left) dx -= r.left - crop.left;
        else if (r.right < crop.right) dx += crop.right - r.right;
        if (r.top > crop.top) dy -= r.top - crop.top;
        else if (r.bottom < crop.bottom) dy += crop.bottom - r.bottom;
        apply();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || getDrawable() == null) return super.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                editing = true;
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    dx += event.getX() - lastX;
                    dy += event.getY() - lastY;
                    apply();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                editing = false;
                if (bounce) springBack();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (crop.isEmpty()) return;
        canvas.drawPath(maskPath, maskPaint);
        canvas.drawRect(crop, framePaint);
    }
}
