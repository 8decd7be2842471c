/*
 * Checks how paid status is kept in preferences. Opening a course and
 * DownloadUnzipHelper.savePaidStatus both write to a key per type, PAID_STATUS_ followed by the
 * type name, holding a JSON map from id to status. Launching from the launcher intent removes both
 * keys.
 */
package com.tornevo.core.merged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.tornevo.core.buy.BuyTestCase;

import org.junit.Test;

import java.util.Map;

import app.download.DownloadUnzipHelper;
import config.PaidType;

/** H8's paid-status store: kept per type as id to status, cleared by the splash at each start. */
public class PaidStatusTest extends BuyTestCase {
    @Test
    public void anOpenedCoursesStatusIsKeptBesideOthersUntilTheNextStart() throws Exception {
        openCourse("7", "8");
        assertEquals("1", stored().get("8"));

        // Saving course 3 keeps course 8's entry, and a test-series status with the same id 3 goes
        // under its own key.
        new DownloadUnzipHelper(app).savePaidStatus("0", PaidType.Course, "3");
        new DownloadUnzipHelper(app).savePaidStatus("1", PaidType.TestSeries, "3");
        assertEquals("1", stored().get("8"));
        assertEquals("0", stored().get("3"));

        launch(launcherIntent());
        assertFalse(preferences().contains("PAID_STATUS_Course"));
        assertFalse(preferences().contains("PAID_STATUS_TestSeries"));
    }

    private Map<?, ?> stored() {
        // The value is read back as a JSON map from id to status string; a missing key fails the
        // test.
        String json = preferences().getString("PAID_STATUS_Course", null);
        assertTrue(json != null);
        return new Gson().fromJson(json, Map.class);
    }
}
