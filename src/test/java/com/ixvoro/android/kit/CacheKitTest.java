/*
 * Checks CacheKit's round trip through the kit's database. A put stores a list as JSON text in one
 * row per key, and a second put for the same key overwrites that row. Reads return the list, a
 * zero window returns null, and remove deletes the row.
 */
package com.ixvoro.android.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixvoro.android.kit.core.BestKit;
import com.ixvoro.android.kit.core.CacheKit;
import com.ixvoro.android.kit.tool.sqlite.DataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CacheKitTest {

    @Test
    public void keepsAndReturnsValueThroughDatabase() {
        BestKit.init(RuntimeEnvironment.getApplication());
        BestKit kit = BestKit.get();
        CacheKit cache = kit.cache();

        assertTrue(cache.put("areas", Arrays.asList("Bangkok", "Phuket")));
        // A second put for the same key rewrites its one row in DataSourceLite.db.
        assertTrue(cache.put("areas", Arrays.asList("Bangkok", "Chiang Mai")));
        List<DataSource> rows = kit.database().querySource("");
        assertEquals(1, rows.size());
        // The row holds the JSON array of the latest list, which shows the second put replaced the
        // first.
        assertEquals("[\"Bangkok\",\"Chiang Mai\"]", rows.get(0).column_text_01);

        assertEquals(Arrays.asList("Bangkok", "Chiang Mai"), cache.getList("areas", String.class));
        // A window of 0 ms finds nothing.
        assertNull(cache.get("areas", String.class, 0));

        // After remove succeeds, getList gives null and the table holds no rows.
        assertTrue(cache.remove("areas"));
        assertNull(cache.getList("areas", String.class));
        assertEquals(0, kit.database().count(""));
    }
}
