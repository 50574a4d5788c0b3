/*
 * Checks EMMSDKConfig's static helpers under Robolectric. Verbose logging is gated by the static
 * isDebug flag. The device id is the build serial followed by the telephony device id. The user id
 * reads back what was set.
 */
package com.galnovex.emm.config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class EMMSDKConfigTest {

    @After
    public void restoreDebug() {
        // isDebug is static and outlives a test, so it is put back to true after each one;
        // otherwise showLog would stay silent in any test run later.
        EMMSDKConfig.isDebug = true;
    }

    @Test
    public void showLogWritesVerboseOnlyWhileDebugging() {
        EMMSDKConfig.showLog("emm", "on");
        EMMSDKConfig.isDebug = false;
        EMMSDKConfig.showLog("emm", "off");
        // Only the call made while isDebug was true reaches the log, so exactly one entry exists
        // for the tag.
        assertEquals(1, ShadowLog.getLogsForTag("emm").size());
        assertEquals(Log.VERBOSE, ShadowLog.getLogsForTag("emm").get(0).type);
        assertEquals("on", ShadowLog.getLogsForTag("emm").get(0).msg);
    }

    @Test
    public void deviceIdIsSerialThenTelephonyId() {
        Context context = RuntimeEnvironment.getApplication();
        // getDeviceId reads the field Build.SERIAL, which ShadowBuild.setSerial leaves alone.
        ReflectionHelpers.setStaticField(Build.class, "SERIAL", "A1");
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                .setDeviceId("35");
        // Serial "A1" and device id "35" are joined with nothing between them, giving "A135".
        assertEquals("A135", EMMSDKConfig.getDeviceId(context));
    }

    @Test
    public void userIdReadsBackWhatWasSet() {
        EMMSDKConfig.setUserId("u42");
        assertEquals("u42", EMMSDKConfig.getUserId());
    }
}
