/*
 * Tests AppDBDaoImpl against the database under Robolectric, each test starting from the two rows
 * Alpha (native) and Beta (web) inserted in @Before. The checks cover fields read back in
 * insertion order and filtered, ordered queries. They also cover deletes and updates that report
 * whether any row matched, and queries that close their cursors, which ShadowCloseGuard would
 * otherwise record as errors.
 */
package com.galnovex.emm.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import com.galnovex.emm.datamodel.AppDataInfo;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

@RunWith(RobolectricTestRunner.class)
public class AppDBDaoImplTest {

    private AppDBDaoImpl dao;

    /**
     * Builds a record whose packageName is derived from appid, e.g. appid "2" gives
     * "com.example.2", which the findAll check reads back.
     */
    private static AppDataInfo app(String appid, String appname, String apptype) {
        AppDataInfo info = new AppDataInfo();
        info.appid = appid;
        info.appname = appname;
        info.apptype = apptype;
        info.packageName = "com.example." + appid;
        return info;
    }

    @Before
    public void saveTwoRecords() {
        dao = new AppDBDaoImpl(RuntimeEnvironment.getApplication());
        assertTrue(dao.insert(app("1", "Alpha", "native")));
        assertTrue(dao.insert(app("2", "Beta", "web")));
    }

    @Test
    public void findAllReturnsSavedRecordsWithTheirFields() {
        List<AppDataInfo> all = dao.findAll();
        assertEquals(2, all.size());
        assertEquals("1", all.get(0).appid);
        assertEquals("Alpha", all.get(0).appname);
        assertEquals("native", all.get(0).apptype);
        assertEquals("com.example.2", all.get(1).packageName);
        assertTrue(ShadowCloseGuard.getErrors().isEmpty());
    }

    @Test
    public void findByNameFiltersAndKeepsTheGivenOrder() {
        dao.insert(app("3", "Gamma", "native"));
        List<AppDataInfo> natives = dao.findByName("apptype=?", new String[] {"native"},
                "appname DESC");
        assertEquals(2, natives.size());
        assertEquals("Gamma", natives.get(0).appname);
        assertEquals("Alpha", natives.get(1).appname);
        assertTrue(ShadowCloseGuard.getErrors().isEmpty());
        // A where clause naming a missing column makes the query fail, and findByName returns null
        // instead of throwing.
        assertNull(dao.findByName("nosuchcolumn=?", new String[] {"x"}, null));
    }

    @Test
    public void deleteRemovesOnlyMatchingRows() {
        assertTrue(dao.delete("appid=?", new String[] {"1"}));
        // The second delete matches nothing, so it returns false: the result means rows were
        // removed, not merely that the call ran.
        assertFalse(dao.delete("appid=?", new String[] {"1"}));
        assertEquals("2", dao.findAll().get(0).appid);
        assertEquals(1, dao.findAll().size());
        assertTrue(dao.deleteAll());
        assertFalse(dao.deleteAll());
        assertTrue(dao.findAll().isEmpty());
    }

    @Test
    public void updateChangesOnlyMatchingRows() {
        ContentValues values = new ContentValues();
        values.put("version", "2.0");
        assertTrue(dao.update(values, "appid=?", new String[] {"1"}));
        assertTrue(dao.update(app("2", "Beta Two", "web"), "appid=?", new String[] {"2"}));
        // Both update overloads report false when the where clause matches no row, as with appid
        // 9.
        assertFalse(dao.update(values, "appid=?", new String[] {"9"}));
        assertFalse(dao.update(app("9", "None", "web"), "appid=?", new String[] {"9"}));
        List<AppDataInfo> all = dao.findAll();
        // Only the version column was set for row 1, so its appname is kept, and row 2 never got a
        // version.
        assertEquals("2.0", all.get(0).version);
        assertEquals("Alpha", all.get(0).appname);
        assertNull(all.get(1).version);
        assertEquals("Beta Two", all.get(1).appname);
    }
}
