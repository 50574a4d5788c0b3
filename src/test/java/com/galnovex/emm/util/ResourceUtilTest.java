/*
 * Checks ResourceUtil's lookups of resource ids by name and type, its trimming of paths to file
 * names, and its colour parsing, plus YYBitmapUtil mapping a resource path to its drawable id.
 */
package com.galnovex.emm.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;

import com.galnovex.emm.R;
import com.galnovex.emm.util.image.YYBitmapUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceUtilTest {

    @Test
    public void resourceIdsAreFoundByNameAndType() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(R.drawable.icon, ResourceUtil.getDrawableId(context, "icon"));
        assertEquals(R.string.app_name, ResourceUtil.getStringId(context, "app_name"));
        // A name that exists only as a drawable, asked for as a layout, gives 0 rather than the
        // drawable's id.
        assertEquals(0, ResourceUtil.getLayoutId(context, "icon"));
        assertEquals(R.drawable.icon, YYBitmapUtil.getIdResource(context, "res/icon.9.png"));
    }

    @Test
    public void fileNameDropsFoldersAndOptionallyTheExtension() {
        // Without the extension everything from the first dot is dropped, so "icon.9.png" becomes
        // "icon", not "icon.9".
        assertEquals("icon", ResourceUtil.getFileName("res/icon.9.png", false));
        assertEquals("icon.9.png", ResourceUtil.getFileName("res/icon.9.png", true));
        assertEquals("readme", ResourceUtil.getFileName("readme", false));
        // A trailing slash is ignored, so the last real segment "b" is returned.
        assertEquals("b", ResourceUtil.getFileName("a/b/", false));
    }

    @Test
    public void colorParsesOrGivesZero() {
        assertEquals(Color.RED, ResourceUtil.getColor("#ff0000"));
        assertEquals(0, ResourceUtil.getColor("not a colour"));
    }
}
