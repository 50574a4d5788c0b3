/*
 * Draws XDrawable into small ARGB bitmaps and reads pixels back to check its rendering. The cases
 * are per-side border widths and colours around a fill colour, and a rounded bitmap background
 * with clear corners. They also cover alpha and a colour filter on that bitmap, a rounded colour
 * background that survives a second draw, and the drawableToBitmap and getXdDrawable helpers.
 */
package com.galnovex.emm.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the draws are read back pixel by pixel
public class XDrawableTest {

    @Test
    public void squareBackgroundGetsFourColouredSides() {
        XDrawable drawable = new XDrawable();
        drawable.setBackgroundColor(Color.WHITE);
        drawable.setTop_width(4);
        drawable.setTop_color(Color.RED);
        drawable.setRight_width(4);
        drawable.setRight_color(Color.GREEN);
        drawable.setBottom_width(4);
        drawable.setBottom_color(Color.BLUE);
        drawable.setLeft_width(4);
        drawable.setLeft_color(Color.YELLOW);
        Bitmap target = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(target));
        // Each side is 4 pixels wide on a 40x30 target, so points 1 or 2 pixels from an edge fall
        // in that side's band, and (20, 15) falls in the white fill.
        assertEquals(Color.RED, target.getPixel(20, 1));
        assertEquals(Color.GREEN, target.getPixel(38, 15));
        assertEquals(Color.BLUE, target.getPixel(20, 28));
        assertEquals(Color.YELLOW, target.getPixel(1, 15));
        assertEquals(Color.WHITE, target.getPixel(20, 15));
    }

    @Test
    public void roundedBitmapBackgroundLeavesCornersClear() {
        XDrawable drawable = new XDrawable();
        drawable.setBackgroundBitmap(XDrawable.drawableToBitmap(40, 30, new ColorDrawable(Color.BLUE)));
        drawable.setRadius(10);
        Bitmap target = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(target));
        // A radius of 10 cuts the corners, so the corner pixel stays transparent while the centre
        // shows the blue bitmap.
        assertEquals(Color.TRANSPARENT, target.getPixel(0, 0));
        assertEquals(Color.BLUE, target.getPixel(20, 15));

        drawable.setAlpha(0x80);
        drawable.setColorFilter(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN));
        target.eraseColor(Color.TRANSPARENT);
        drawable.draw(new Canvas(target));
        // The target is cleared and drawn again, so the pixel checked comes from a redraw rather
        // than only the first draw.
        target.eraseColor(Color.TRANSPARENT);
        drawable.draw(new Canvas(target));
        int centre = target.getPixel(20, 15);
        // Alpha 0x80 halves opacity, allowing one step for rounding, and SRC_IN with red replaces
        // the colour, so no blue remains.
        assertEquals(0x80, Color.alpha(centre), 1);
        assertEquals(0, Color.blue(centre));
    }

    @Test
    public void roundedColourBackgroundStaysOnRedraw() {
        XDrawable drawable = new XDrawable();
        drawable.setBackgroundColor(Color.WHITE);
        drawable.setRadius(10);
        drawable.setTop_color(Color.RED);
        Bitmap target = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(target));
        target.eraseColor(Color.TRANSPARENT);
        drawable.draw(new Canvas(target));
        // The white fill must still be there after the second pass on a wiped target.
        assertEquals(Color.WHITE, target.getPixel(20, 15));
    }

    @Test
    public void drawableToBitmapFillsTheAskedSize() {
        Bitmap bitmap = XDrawable.drawableToBitmap(12, 7, new ColorDrawable(Color.RED));
        assertEquals(12, bitmap.getWidth());
        assertEquals(7, bitmap.getHeight());
        assertEquals(Color.RED, bitmap.getPixel(6, 3));
    }

    @Test
    public void getXdDrawableReusesTheViewsBackground() {
        View view = new View(RuntimeEnvironment.getApplication());
        XDrawable first = XDrawable.getXdDrawable(view);
        // Without an XDrawable background, a new one is returned on each call; once it is set as
        // the background, that same object is handed back.
        assertNotSame(first, XDrawable.getXdDrawable(view));
        view.setBackground(first);
        assertSame(first, XDrawable.getXdDrawable(view));
    }
}
