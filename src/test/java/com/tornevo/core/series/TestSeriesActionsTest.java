/*
 * Opens a test series page through the Test series menu and the My Test Series list, then checks
 * what its Share and Buy Now actions do. Sharing hands over a chooser that wraps a text intent,
 * and buying shows a payment dialog. A stored configuration that switches purchase off replaces
 * that dialog with a toast.
 */
package com.tornevo.core.series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tornevo.core.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.MyTestSeriesFragment;
import app.ui.TestSeriesPageFragment;

@Config(qualifiers = "w480dp-h1400dp")
public class TestSeriesActionsTest extends SeriesTestCase {
    /** The page of "SSC MTS Full Mocks", opened from My Test Series. */
    private TestSeriesPageFragment page(MainActivity main) throws InterruptedException {
        assertTrue(tap(main, "Test series"));
        assertTrue(tap(main, "My Test Series"));
        // One-element arrays let the polling lambdas hand back the fragment they found, as
        // captured locals must be effectively final.
        MyTestSeriesFragment[] list = new MyTestSeriesFragment[1];
        assertTrue(waitFor(() -> (list[0] = fragment(main, MyTestSeriesFragment.class)) != null
                && textsIn(list[0].getView()).contains("SSC MTS Full Mocks")));
        tapIn(list[0].getView(), "SSC MTS Full Mocks", 0);
        TestSeriesPageFragment[] page = new TestSeriesPageFragment[1];
        // The price is waited for because it shows only once the page has its content, so later
        // taps find the page's buttons.
        assertTrue(waitFor(() -> (page[0] = fragment(main, TestSeriesPageFragment.class)) != null
                && textsIn(page[0].getView()).contains("\u20b9299")));
        return page[0];
    }

    @Test
    public void aTestSeriesPageSharesTheSeriesAndOffersItsPayment() throws Exception {
        MainActivity main = home("7");
        TestSeriesPageFragment page = page(main);
        assertTrue(textsIn(page.getView()).contains("SSC MTS Full Mocks"));

        tapIn(page.getView(), "Share", 0);
        // Sharing starts a chooser, so the text intent being checked is the one wrapped in its
        // EXTRA_INTENT extra.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Practise with the test series \"SSC MTS Full Mocks\" on Study Hub.\nGet the app from the Play Store.",
                share.getStringExtra(Intent.EXTRA_TEXT));

        tapIn(page.getView(), "Buy Now", 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(main).contains("SSC MTS Full Mocks"));
    }

    @Test
    public void purchaseSwitchedOffShowsItsMessageInsteadOfThePayment() throws Exception {
        // The configuration is committed synchronously before home starts, so the page reads the
        // switch on its first load.
        preferences().edit().putString("CONFIGURATION", "{\"basic\":{\"PURCHASE_DISABLED\":\"1\"}}").commit();
        TestSeriesPageFragment page = page(home("7"));

        tapIn(page.getView(), "Buy Now", 0);
        assertEquals("This option isn't available", ShadowToast.getTextOfLatestToast());
        // A null latest dialog means no dialog was shown at all during this test.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
