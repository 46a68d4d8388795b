/*
 * Checks SqliteDao round trips for the report tables. An AnnotatedRecord is written, read back and
 * updated in place. An SdkInfo is found by its product, and SdkUtils then uses its package list to
 * match stack trace lines.
 */
package app.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.report2.AnnotatedRecord;
import app.report2.ReportTables;
import app.report2.SdkInfo;
import app.report2.SdkUtils;
import app.report2.StringUtils;

@RunWith(RobolectricTestRunner.class)
public class SqliteDaoTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storesAnAnnotatedRecordReadsItBackAndUpdatesIt() {
        SqliteDao dao = new SqliteDao(context, new ReportTables());
        AnnotatedRecord record = new AnnotatedRecord();
        // The product is stored encrypted, and the read below must decrypt it back to the same
        // text.
        record.encProduct = StringUtils.encrypt("loc");
        record.timestamp = 1700000000123L;
        record.encDetail = "first";
        dao.insert(record);

        // The test expects exactly the one inserted row back, with every field as it was written.
        List<AnnotatedRecord> rows = dao.queryList("", AnnotatedRecord.class, false);
        assertEquals(1, rows.size());
        assertEquals("loc", StringUtils.decrypt(rows.get(0).encProduct));
        assertEquals(1700000000123L, rows.get(0).timestamp);
        assertEquals("first", rows.get(0).encDetail);

        record.encDetail = "second";
        // The number in the condition is the record's timestamp. The checks below expect the
        // update to select the one stored row and replace its detail without adding a second row.
        dao.update("a3 = 1700000000123", record);
        rows = dao.queryList("", AnnotatedRecord.class, false);
        assertEquals(1, rows.size());
        assertEquals("second", rows.get(0).encDetail);
        // A null condition reads nothing rather than every row.
        assertTrue(dao.queryList(null, AnnotatedRecord.class, false).isEmpty());
    }

    @Test
    public void sdkInfoIsFoundByProductAndItsPackagesMatchTraceLines() throws Exception {
        SdkInfo info = new SdkInfo.Builder("loc", "5.3.1", "location").setSdkPackages(new String[]{"com.amap.api", "com.loc"}).build();
        // One dao instance writes and another reads, so the row must come from the database and
        // not from a single instance.
        new SqliteDao(context, new ReportTables()).insert(info);

        List<SdkInfo> found = new SqliteDao(context, new ReportTables()).queryList(SdkInfo.buildWhereClause("loc"), SdkInfo.class, false);
        assertEquals(1, found.size());
        assertArrayEquals(new String[]{"com.amap.api", "com.loc"}, found.get(0).getSdkPackages());
        // sdks.get(0) is the SdkInfo inserted above only while the table holds no other rows.
        List<SdkInfo> sdks = SdkUtils.loadSdks(context);
        // A trace line from the com.loc package matches. A framework Looper line matches neither
        // stored package.
        assertTrue(SdkUtils.matchesSdk(sdks.get(0).getSdkPackages(), "at com.loc.f.run(Unknown Source)"));
        assertFalse(SdkUtils.matchesSdk(sdks.get(0).getSdkPackages(), "at android.os.Looper.loop(Looper.java:223)"));
    }
}
