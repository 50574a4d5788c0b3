/*
 * Exercises the YYApplication singleton that Robolectric starts from the manifest. It must be the
 * instance getInstance returns, and it must have installed a hostname verifier declared inside it
 * as the HTTPS default. It also checks the key-to-string value cache and the store of Activities
 * by name that closseAtc finishes in bulk.
 */
package com.galnovex.emm.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import javax.net.ssl.HttpsURLConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YYApplicationTest {

    @Test
    public void hostStartsTheApplicationFromTheManifest() {
        YYApplication app = (YYApplication) RuntimeEnvironment.getApplication();
        assertSame(app, YYApplication.getInstance());
        // The verifier's enclosing class is compared because the verifier type is declared inside
        // YYApplication, not YYApplication itself.
        assertEquals(YYApplication.class,
                HttpsURLConnection.getDefaultHostnameVerifier().getClass().getEnclosingClass());
    }

    @Test
    public void valueCacheKeepsStringsByKey() {
        YYApplication app = YYApplication.getInstance();
        app.setValue(YYApplication.HOST, "emm.example.com");
        app.setValue(YYApplication.PORT, "8080");
        assertEquals("emm.example.com", app.getValue(YYApplication.HOST));
        assertEquals("8080", app.getValue(YYApplication.PORT));
        // A key never set reads back as an empty string rather than null.
        assertEquals("", app.getValue(YYApplication.USER));
    }

    @Test
    public void closseAtcFinishesEveryStoredActivity() {
        YYApplication app = YYApplication.getInstance();
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        app.setAtc("first", first);
        app.setAtc("second", second);
        app.closseAtc();
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        // closseAtc finishes the activities but leaves them in the store, so getAtc still returns
        // them, while an unknown name gives null.
        assertSame(first, app.getAtc("first"));
        assertNull(app.getAtc("missing"));
    }
}
