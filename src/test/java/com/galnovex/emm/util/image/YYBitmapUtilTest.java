package com.galnovex.emm.util.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real decoding, so sample sizes and read streams count
public class YYBitmapUtilTest {

    private static void assertSize(int width, int height, Bitmap bitmap) {
        assertEquals(width, bitmap.getWidth());
        assertEquals(height, bitmap.getHeight());
    }

    @Test
    public void bitmapLoadsFromEverySourceKind() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getFilesDir(), "copy.png");
        try (InputStream in = context.getAssets().open("sample.png");
                FileOutputStream out = new FileOutputStream(file)) {
            out.write(in.readAllBytes());
        }
        assertSize(10, 4, YYBitmapUtil.getBitmap(context, file.getAbsolutePath()));
        assertSize(10, 4, YYBitmapUtil.getBitmap(context, "file://copy.png"));
        assertSize(10, 4, YYBitmapUtil.getBitmap(context, "file://" + file.getAbsolutePath()));
        assertNull(YYBitmapUtil.getBitmap(context, "/no/such/image.png"));
        assertSize(10, 4, YYBitmapUtil.getBitmap(context, "file:///android_asset/sample.png"));
        assertSize(8, 6, YYBitmapUtil.getBitmap(context, "icon.png"));
        assertSize(500, 1, YYBitmapUtil.getBitmap(context, "wide.png"));

        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        String base64 = Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP);
        assertEquals("/9j/", base64.substring(0, 4));
        // getBitmap is handed the Base64 text itself, not a path, and must decode it back to the
        // 3x2 image.
        assertSize(3, 2, YYBitmapUtil.getBitmap(context, base64));
        assertNull(YYBitmapUtil.getBitmap(context, ""));
    }

    @Test
    public void sampleSizeShrinksOnlyLargerImages() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = 1920;
        options.outHeight = 1080;
        // The 1920-pixel width is four times the requested 480, and the expected factor is 4,
        // while a 100x100 image already inside both bounds stays at 1.
        assertEquals(4, YYBitmapUtil.calculateInSampleSize(options, 480, 800));
        options.outWidth = 100;
        options.outHeight = 100;
        assertEquals(1, YYBitmapUtil.calculateInSampleSize(options, 480, 800));
    }
}
