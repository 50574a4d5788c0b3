/*
 * Checks that CacheManager keeps bitmaps in separate buckets per Context, with null as a bucket of
 * its own, and that clearing a bucket recycles and drops its bitmaps while leaving other buckets
 * alone.
 */
package com.galnovex.emm.util.image;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {

    @Test
    public void bitmapsAreKeptPerContextAndRecycledOnClear() {
        Context app = RuntimeEnvironment.getApplication();
        Context activity = Robolectric.buildActivity(Activity.class).get();
        Bitmap appBitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        Bitmap noContextBitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        CacheManager.putBitmap(app, "logo", appBitmap);
        CacheManager.putBitmap(null, "logo", noContextBitmap);

        assertSame(appBitmap, CacheManager.getBitmap(app, "logo"));
        // The activity has its own bucket, so the key saved under the application is not visible
        // through it.
        assertNull(CacheManager.getBitmap(activity, "logo"));
        assertSame(noContextBitmap, CacheManager.getBitmap(null, "logo"));

        CacheManager.clear(app);
        // clear recycles the bitmap, so a caller must not keep using a bitmap after its context
        // has been cleared.
        assertTrue(appBitmap.isRecycled());
        assertNull(CacheManager.getBitmap(app, "logo"));
        assertSame(noContextBitmap, CacheManager.getBitmap(null, "logo"));

        CacheManager.clear(null);
        assertTrue(noContextBitmap.isRecycled());
        assertNull(CacheManager.getBitmap(null, "logo"));
    }
}
