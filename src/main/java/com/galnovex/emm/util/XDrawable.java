/*
 * Paints a view background as a solid color, a bitmap, or a drawable rendered to a bitmap, in one
 * of two styles picked by the corner radius. Above zero, draw() paints a rounded ring of
 * bottom_width, filled inside when a background color is set, or clips the image to rounded
 * corners through a shader with an optional top_width stroke. At zero or below it paints the
 * background, and drawRect then adds four mitred edge bands, one color per side. The last
 * background setter called decides the kind, and the drawing steps reconfigure the one shared
 * mPaint.
 */
package com.galnovex.emm.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;

//继承Drawable 需要覆写的方法 draw() getOpacity() setAlpha() setColorFilter()
public class XDrawable extends Drawable {

    private static final String TAG = "XDrawable";
    private Bitmap mBackgroundBitmap = null;
    private int mBackgroundColor = 0;
    /**
     * Flipped by the three background setters, which leave the other kind's fields in place; only
     * the last setter called decides the mode.
     */
    private boolean isBackgroundColor = true;
    private Drawable mGradientDrawable = null;
    private Paint mPaint;

    /**
     * Yellow is only a starting value: every drawing branch either sets the color first or uses
     * just the paint's alpha.
     */
    public XDrawable() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.YELLOW);
        mPaint.setStrokeWidth(1.0f);
    }

    public int getColor() {
        return mPaint.getColor();
    }

    /**
     * Sets the full ARGB value, so it also replaces any alpha from setAlpha; the rounded branches
     * of draw overwrite the color itself.
     */
    public void setColor(int color) {
        mPaint.setColor(color);
    }

    /**
     * Sizes come from the canvas, not from getBounds(), so the whole canvas is covered. Round mode
     * needs a radius above zero; otherwise the background is painted and drawRect adds the side
     * bands.
     */
    public void draw(Canvas canvas) {
        int w = canvas.getWidth();
        int h = canvas.getHeight();
        int r = getRadius();
        int broderWidth = getBroder_width();
        if (radius > 0) {
            if (isBackgroundColor) {
                // A top color of 0 counts as unset. When it is set, it overwrites the border color
                // field, and the border width when the top width is above 0, beyond this draw.
                if (getTop_color() != 0) {
                    if (getTop_width() > 0) setBroder_width(getTop_width());
                    setBroder_color(getTop_color());
                }
                // broderWidth was read before the overwrite above. At zero or below this mode
                // paints nothing, background included, since the fill happens only in
                // drawRoundAndBgColor.
                if (broderWidth > 0) {
                    drawRoundAndBgColor(canvas, w, h, r, broderWidth);
                }
            } else {
                // The bitmap wins when both are set; with neither, this mode draws nothing.
                if (mBackgroundBitmap != null || mGradientDrawable != null) {
                    RectF dst = new RectF(0, 0, w, h);
                    // Saved because setColor(Color.BLACK) also sets alpha to 0xFF. The offscreen
                    // image is therefore composed at full opacity, and the saved alpha is applied
                    // once, by shaderPaint, then put back on mPaint.
                    int alpha = mPaint.getAlpha();
                    mPaint.setColor(Color.BLACK);
                    mPaint.setStyle(Paint.Style.FILL);
                    // A new w-by-h bitmap is made on each draw; Bitmap.createBitmap throws when
                    // either size is 0.
                    Bitmap bg = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    Canvas cbg = new Canvas(bg);
                    if (mBackgroundBitmap != null) {
                        cbg.drawBitmap(mBackgroundBitmap, null, new Rect(0, 0, w, h), mPaint);
                        // The stroke is centred on the bitmap's edges, so only the inner half of
                        // top_width shows; the shader below then trims it to the rounded outline.
                        if (getTop_width() > 0) drawRoundAndBorder(cbg, w, h, r, getTop_width());
                    } else {
                        cbg.drawBitmap(drawableToBitmap(w, h, mGradientDrawable), null, new Rect(0, 0, w, h), mPaint);
                        if (getTop_width() > 0) drawRoundAndBorder(cbg, w, h, r, getTop_width());
                    }
                    // bg matches dst in size and the shader has no matrix, so pixels map
                    // one-to-one and drawRoundRect just cuts the corners to radius.
                    BitmapShader bitmapShader = new BitmapShader(bg,
                            Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

                    // The shader goes on a paint of its own, so later draws keep mPaint's color
                    // filter and alpha and do not pick up this shader.
                    Paint shaderPaint = new Paint();
                    shaderPaint.setAntiAlias(true);
                    shaderPaint.setAlpha(alpha);
                    shaderPaint.setShader(bitmapShader);
                    canvas.drawRoundRect(dst, radius, radius, shaderPaint);
                    mPaint.setAlpha(alpha);
                }
            }
        } else {
            if (isBackgroundColor) {
                canvas.drawColor(mBackgroundColor);
            } else if (mBackgroundBitmap != null || mGradientDrawable != null) {
                RectF dst = new RectF(0, 0, w, h);
                if (mBackgroundBitmap != null) {
                    // Only mPaint's alpha and color filter affect a bitmap here, not its color.
                    canvas.drawBitmap(mBackgroundBitmap, null, dst, mPaint);
                } else {
                    canvas.drawBitmap(drawableToBitmap(w, h, mGradientDrawable), null, dst, mPaint);
                }
            }
        }
        drawRect(canvas);
    }

    /**
     * Ring thickness comes from bottom_width, which replaces the lineWidth argument, and its color
     * from broder_color. Example: w=100, h=40, radius=10, bottom_width=2 with a background color
     * fills the 100x40 shape at radius 10 in the border color. It then fills (2,2)-(98,38) at
     * radius 8 in mBackgroundColor, leaving a 2-pixel ring.
     */
    private void drawRoundAndBgColor(Canvas canvas, int w, int h, int radius,
                                     int lineWidth) {
        RectF rect = new RectF(0, 0, w, h);
        mPaint.setColor(getBroder_color());
        // A background of 0, fully transparent, counts as none: only the inset outline is stroked.
        if (mBackgroundColor == 0) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(getBottom_width());
        } else {
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(rect, radius, radius, mPaint);
            mPaint.setColor(mBackgroundColor);
        }

        lineWidth = getBottom_width();
        rect.left = lineWidth;
        rect.top = lineWidth;
        rect.right = w - lineWidth;
        rect.bottom = h - lineWidth;

        canvas.drawRoundRect(rect, radius - lineWidth, radius - lineWidth,
                mPaint);
    }

    private void drawRoundAndBorder(Canvas canvas, float w, float h, int radius, int lineWidth) {
        RectF rect = new RectF(0, 0, w, h);
        mPaint.setColor(getTop_color());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(lineWidth);
        canvas.drawRoundRect(rect, radius, radius,
                mPaint);
    }

    /**
     * Kept on mPaint, so it reaches image draws and getOpacity, but the setColor calls of the
     * rounded color mode replace it.
     */
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    public void setColorFilter(ColorFilter cf) {
        mPaint.setColorFilter(cf);
    }

    /**
     * Judged from the paint's alpha alone: 255 reports OPAQUE even when the background color or
     * bitmap has transparent pixels.
     */
    public int getOpacity() {
        return mPaint.getAlpha() == 0xff ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
    }

    /**
     * Recycles only the background bitmap and keeps the reference, so no image-mode draw may run
     * afterwards; the gradient drawable is untouched.
     */
    public void recycle() {
        if (mBackgroundBitmap != null && !mBackgroundBitmap.isRecycled()) mBackgroundBitmap.recycle();
    }

    public void setBackgroundBitmap(Bitmap src) {
        mBackgroundBitmap = src;
        isBackgroundColor = false;
    }

    public void setGradientDrawable(Drawable mGradientDrawable) {
        this.mGradientDrawable = mGradientDrawable;
        isBackgroundColor = false;
    }

    /**
     * Returns null only for a negative size; a zero size reaches createBitmap, which throws. An
     * opaque drawable gets RGB_565, half the memory of ARGB_8888 and without alpha. The passed
     * drawable keeps the bounds 0,0,w,h after the call.
     */
    public static Bitmap drawableToBitmap(int w, int h, Drawable drawable) {
        if (w < 0 || h < 0) {
            return null;
        }
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
        isBackgroundColor = true;
    }

    /**
     * Side band widths in pixels for the square mode. bottom_width also sets the ring of the
     * rounded color mode, and top_width the stroke of the rounded image mode.
     */
    private int left_width = 0;
    private int right_width = 0;
    private int top_width = 0;
    private int bottom_width = 0;

    /**
     * Color 0 is fully transparent, so a side with that color draws nothing visible.
     */
    private int left_color = 0;
    private int right_color = 0;
    private int top_color = 0;
    private int bottom_color = 0;
    private int radius = 0;

    /**
     * Starts at 1 so the rounded color mode paints with no setup; draw copies top_width into it
     * when top_color and top_width are set.
     */
    private int broder_width = 1;

    private int broder_color = 0;

    public int getBroder_color() {
        return broder_color;
    }

    public void setBroder_color(int broder_color) {
        this.broder_color = broder_color;
    }

    public int getBroder_width() {
        return broder_width;
    }

    public void setBroder_width(int broder_width) {
        this.broder_width = broder_width;
    }

    public int getLeft_width() {
        return left_width;
    }

    public void setLeft_width(int left_width) {
        this.left_width = left_width;
    }

    public int getRight_width() {
        return right_width;
    }

    public void setRight_width(int right_width) {
        this.right_width = right_width;
    }

    public int getTop_width() {
        return top_width;
    }

    public void setTop_width(int top_width) {
        this.top_width = top_width;
    }

    public int getBottom_width() {
        return bottom_width;
    }

    public void setBottom_width(int bottom_width) {
        this.bottom_width = bottom_width;
    }

    public int getLeft_color() {
        return left_color;
    }

    public void setLeft_color(int left_color) {
        this.left_color = left_color;
    }

    public int getRight_color() {
        return right_color;
    }

    public void setRight_color(int right_color) {
        this.right_color = right_color;
    }

    public int getTop_color() {
        return top_color;
    }

    public void setTop_color(int top_color) {
        this.top_color = top_color;
    }

    public int getBottom_color() {
        return bottom_color;
    }

    public void setBottom_color(int bottom_color) {
        this.bottom_color = bottom_color;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void drawRect(Canvas canvas) {
        int w = canvas.getWidth();
        int h = canvas.getHeight();
        // 仅在无圆角时绘制四边边框
        if (getRadius() <= 0) {
            drawRect(canvas, w, h);
        }
    }

    private void oldDraw4ColorRect(Canvas canvas, int w, int h) {
        Paint p = new Paint();
        p.setColor(getLeft_color());
        p.setStyle(Paint.Style.FILL);

        int r = getRadius();
        PointF[] pp = new PointF[22];
        pp[0] = new PointF(0, 0);
        pp[1] = new PointF(0, r);
        pp[2] = new PointF(r, r);
        pp[3] = new PointF(r, 0);

        pp[4] = new PointF(0, h - r);
        pp[5] = new PointF(r, h - r);
        pp[6] = new PointF(r, h);
        pp[7] = new PointF(0, h);

        pp[8] = new PointF(w - r, 0);
        pp[9] = new PointF(r, r);
        pp[10] = new PointF(w, r);
        pp[11] = new PointF(w - r, r);

        pp[12] = new PointF(w, h - r);
        pp[13] = new PointF(w, h);
        pp[14] = new PointF(w - r, h);
        pp[15] = new PointF(w - r, h - r);

        pp[16] = new PointF(2 * r, 2 * r);
        pp[17] = new PointF(0, h - 2 * r);
        pp[18] = new PointF(2 * r, h);
        pp[19] = new PointF(w - 2 * r, 0);
        pp[20] = new PointF(w - 2 * r, h - 2 * r);
        pp[21] = new PointF(w, 2 * r);

        drawArcXX(canvas, p, getLeft_color(), getTop_color(), 180, pp[0], pp[16]);
        drawArcXX(canvas, p, getTop_color(), getRight_color(), 270, pp[19], pp[21]);
        drawArcXX(canvas, p, getRight_color(), getBottom_color(),
                0, pp[20], pp[13]);
        drawArcXX(canvas, p, getBottom_color(), getLeft_color(),
                90, pp[17], pp[18]);
    }

    private void drawArcXX(Canvas canvas, Paint p, int c1, int c2, int angle, PointF p1, PointF p2) {
        p.setColor(c1);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(20);
        drawArcX(canvas, p, p1, p2, angle);

        p.setColor(c2);
        drawArcX(canvas, p, p1, p2, angle + 45);
        p.setXfermode(null);
    }

    private void drawArcX(Canvas canvas, Paint p, PointF p1, PointF p2, int startAngle) {
        canvas.drawArc(new RectF(p1.x, p1.y, p2.x, p2.y), startAngle, 45, false, p);

    }

    /**
     * Each side is a quadrilateral between an outer edge and the rectangle inset by the four
     * widths, so neighbouring bands meet on diagonal lines. Example: w=100, h=50, top_width=2,
     * left_width=4, right_width=0 gives the top band (0,0),(100,0),(100,2),(4,2). A width of 0
     * gives a zero-area band. Bands are filled top, right, left, bottom, with later ones over
     * earlier ones where they touch.
     */
    private void drawRect(Canvas canvas, int w, int h) {
        PointF p1 = new PointF(0, 0);
        PointF p2 = new PointF(w, 0);
        PointF p3 = new PointF(w, h);
        PointF p4 = new PointF(0, h);

        PointF p5 = new PointF(left_width, top_width);
        PointF p6 = new PointF(w - right_width, top_width);
        PointF p7 = new PointF(w - right_width, h - bottom_width);
        PointF p8 = new PointF(left_width, h - bottom_width);

        // This is a fresh Paint, so setAlpha and setColorFilter do not reach the side bands.
        Paint p = new Paint();
        p.setColor(getTop_color());
        p.setStyle(Paint.Style.FILL);

        Path path = new Path();
        path.moveTo(p1.x, p1.y);
        path.lineTo(p2.x, p2.y);
        path.lineTo(p6.x, p6.y);
        path.lineTo(p5.x, p5.y);
        path.lineTo(p1.x, p1.y);
        canvas.drawPath(path, p);
        p.setColor(getRight_color());
        path.reset();
        path.moveTo(p2.x, p2.y);
        path.lineTo(p3.x, p3.y);
        path.lineTo(p7.x, p7.y);
        path.lineTo(p6.x, p6.y);
        path.lineTo(p2.x, p2.y);
        canvas.drawPath(path, p);
        p.setColor(getLeft_color());
        path.reset();
        path.moveTo(p1.x, p1.y);
        path.lineTo(p5.x, p5.y);
        path.lineTo(p8.x, p8.y);
        path.lineTo(p4.x, p4.y);
        path.lineTo(p1.x, p1.y);
        canvas.drawPath(path, p);
        p.setColor(getBottom_color());
        path.reset();
        path.moveTo(p7.x, p7.y);
        path.lineTo(p3.x, p3.y);
        path.lineTo(p4.x, p4.y);
        path.lineTo(p8.x, p8.y);
        path.lineTo(p7.x, p7.y);
        canvas.drawPath(path, p);
    }

    private void drawLine(Canvas canvas, float startX, float startY, float stopX, float stopY, float width, int color) {
        Paint p = new Paint();
        p.setColor(color);
        p.setStrokeWidth(width);
        canvas.drawLine(startX, startY, stopX, stopY, p);
    }

    private void drawPath(Canvas canvas, Paint paint, PointF... p) {
        Path path = new Path();
        path.moveTo(p[0].x, p[0].y);
        for (int i = 1; i < p.length; i++) {
            path.lineTo(p[i].x, p[i].y);
        }
        path.lineTo(p[0].x, p[0].y);
        canvas.drawPath(path, paint);
    }

    /**
     * Reuses the view's background when it already is an XDrawable; this method does not install a
     * new instance on the view.
     */
    public static XDrawable getXdDrawable(View control) {
        XDrawable xDrawable = null;
        if (control.getBackground() instanceof XDrawable) {
            xDrawable = (XDrawable) control.getBackground();
        } else {
            xDrawable = new XDrawable();
        }
        return xDrawable;
    }
}
