/*
 * Tests the My Test Series tab of MainActivity: which series it lists for the logged-in user, and
 * its empty, offline and refreshed states. It also covers what Buy Now and View Demo do for paid
 * series, offline series and switched-off purchases. myTestSeries taps through the two tabs and
 * waits for the fragment. The checks then read the texts below its view, the latest dialog or
 * toast, the next started intent and the backend's stored data.
 */
package com.tornevo.core.series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.R;
import com.tornevo.core.activity.DemoActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.OfflineTestFormActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.ui.MyTestSeriesFragment;
import network.ApiClient;

/**
 * A 1400dp tall screen lets the list lay out more of its rows at once, which matters because
 * textsIn sees only views that are laid out and visible.
 */
@Config(qualifiers = "w480dp-h1400dp")
public class MyTestSeriesTest extends SeriesTestCase {
    private MyTestSeriesFragment myTestSeries(MainActivity main) throws InterruptedException {
        // These are plain taps rather than waits, so both labels must already show once
        // MainActivity is set up.
        assertTrue(tap(main, "Test series"));
        assertTrue(tap(main, "My Test Series"));
        MyTestSeriesFragment[] shown = new MyTestSeriesFragment[1];
        assertTrue(waitFor(() -> (shown[0] = fragment(main, MyTestSeriesFragment.class)) != null));
        return shown[0];
    }

    private static boolean shows(MyTestSeriesFragment fragment, String text) {
        // This needs an exact match with one shown string, not a substring of it.
        return textsIn(fragment.getView()).contains(text);
    }

    @Test
    public void myTestSeriesListsTheSeriesOfTheUsersExamThatHaveTestsOrPdfs() throws Exception {
        MyTestSeriesFragment fragment = myTestSeries(home("7"));

        assertTrue(waitFor(() -> shows(fragment, "SSC MTS Full Mocks")));
        List<String> texts = textsIn(fragment.getView());
        assertTrue(texts.contains("SSC CGL Mock Tests"));
        assertTrue(texts.contains("20 Tests, 5 PDFs"));
        assertTrue(texts.contains("\u20b9299"));
        assertTrue("bought by the user", texts.contains("Purchased"));
        assertFalse("no tests and no PDFs", texts.contains("SSC Steno Sectional Tests"));
        assertFalse("another exam", texts.contains("Banking PO Prelims"));
        assertFalse("the empty state goes once the list came", texts.contains("No data available"));
    }

    @Test
    public void emptyAndOfflineStatesAndRefresh() throws Exception {
        MyTestSeriesFragment empty = myTestSeries(home("8"));
        // User 8 has no series; waiting for the request first means the empty state checked next
        // comes after the reply arrived.
        assertTrue(waitFor(() -> backend.paths().contains("test_series/mine")));
        assertTrue(waitFor(() -> shows(empty, "No data available")));
        // The list itself is hidden while the empty state shows.
        assertFalse(((View) empty.binding.recyclerView).isShown());

        MyTestSeriesFragment fragment = myTestSeries(home("7"));
        assertTrue(waitFor(() -> shows(fragment, "SSC MTS Full Mocks")));
        // Pull to refresh (ActionHandler kind 28) without a connection, then with one again.
        System.setProperty("app.base_url", "http://127.0.0.1:9/");
        ApiClient.instance = null;
        refresh((SwipeRefreshLayout) fragment.binding.swipeRefresh);
        assertTrue(waitFor(() -> shows(fragment, "No internet connection")));
        assertFalse(shows(fragment, "SSC MTS Full Mocks"));

        // Restoring the backend URL and dropping the client again lets the next refresh load the
        // list and clear the offline message.
        System.setProperty("app.base_url", backend.url());
        ApiClient.instance = null;
        refresh((SwipeRefreshLayout) fragment.binding.swipeRefresh);
        assertTrue(waitFor(() -> shows(fragment, "SSC MTS Full Mocks")));
        assertFalse(shows(fragment, "No internet connection"));
    }

    /**
     * SwipeRefreshLayout calls its listener only on a user's pull, so the private mListener field
     * is read by reflection and its onRefresh is called directly.
     */
    static void refresh(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void buyingAPaidSeriesOpensThePaymentDialogWhichChecksACoupon() throws Exception {
        MyTestSeriesFragment fragment = myTestSeries(home("7"));
        assertTrue(waitFor(() -> shows(fragment, "SSC MTS Full Mocks")));
        // Index 2 is the third visible Buy Now, which the dialog shows belongs to SSC MTS Full
        // Mocks.
        tapIn(fragment.getView(), "Buy Now", 2);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View sheet = dialog.getWindow().getDecorView();
        assertTrue(textsIn(sheet).contains("SSC MTS Full Mocks"));
        assertTrue(textsIn(sheet).contains("Price: 299"));
        EditText coupon = (EditText) sheet.findViewById(R.id.payment_coupon_input);
        coupon.setText("WRONG");
        // A wrong code must leave the price at 299.
        tapIn(sheet, "Apply", 0);
        assertTrue(waitFor(() -> textsIn(sheet).contains("Invalid coupon code")));
        assertTrue(textsIn(sheet).contains("Price: 299"));

        coupon.setText("SAVE20");
        tapIn(sheet, "Apply", 0);
        // SAVE20 takes 20 percent of 299, which is 59.8 and is shown as a saving of 60, so the
        // price becomes 299 - 60 = 239.
        assertTrue(waitFor(() -> textsIn(sheet).contains("Coupon applied: you save 60")));
        assertTrue(textsIn(sheet).contains("Price: 239"));
    }

    @Test
    public void buyingAnOfflineTestSeriesOpensItsFormWhoseAnswerIsShown() throws Exception {
        MyTestSeriesFragment fragment = myTestSeries(home("7"));
        assertTrue(waitFor(() -> shows(fragment, "SSC GD Offline Test")));
        // Index 1 is the second visible Buy Now, the one on the offline series.
        tapIn(fragment.getView(), "Buy Now", 1);

        Intent form = nextStarted();
        assertEquals(OfflineTestFormActivity.class.getName(), form.getComponent().getClassName());
        OfflineTestFormActivity activity = Robolectric.buildActivity(OfflineTestFormActivity.class, form).setup().get();
        assertTrue(texts(activity).contains("SSC GD Offline Test"));

        // A submit with empty fields is refused with a toast; only the filled form reaches the
        // backend's offline_test_forms.
        tap(activity, "Submit");
        assertTrue(waitFor(() -> "Please fill in your name, phone and test centre".equals(ShadowToast.getTextOfLatestToast())));
        fillForm(activity, "Asha Verma", "9123456780", "Lucknow");
        tap(activity, "Submit");
        assertTrue(waitFor(() -> "Your offline test form has been submitted".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(backend.data().getAsJsonArray("offline_test_forms").toString().contains("\"name\":\"Asha Verma\""));
    }

    /** Types the values into the form's fields, in order. */
    private static void fillForm(OfflineTestFormActivity activity, String... values) {
        List<EditText> fields = new ArrayList<>();
        collectFields(activity.getWindow().getDecorView(), fields);
        // Values go to the EditTexts in depth-first layout order, so name, phone and centre must
        // follow the form's field order, and any extra fields stay empty.
        for (int i = 0; i < values.length; i++) fields.get(i).setText(values[i]);
    }

    private static void collectFields(View view, List<EditText> fields) {
        // Unlike textsIn, this walk also collects hidden fields.
        if (view instanceof EditText) fields.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectFields(((ViewGroup) view).getChildAt(i), fields);
        }
    }

    @Test
    public void purchaseSwitchedOffShowsItsMessage() throws Exception {
        // CONFIGURATION holds a JSON string, and setting its basic.TEST_SERIES_PURCHASE_DISABLED
        // flag to "1" makes Buy Now only toast, with no activity started.
        preferences().edit().putString("CONFIGURATION", "{\"basic\":{\"TEST_SERIES_PURCHASE_DISABLED\":\"1\"}}").commit();
        MyTestSeriesFragment fragment = myTestSeries(home("7"));
        assertTrue(waitFor(() -> shows(fragment, "SSC MTS Full Mocks")));
        tapIn(fragment.getView(), "Buy Now", 2);

        assertEquals("This option isn't available", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void viewDemoShowsTheDemoOfTheSeriesOrSaysThereIsNone() throws Exception {
        MyTestSeriesFragment fragment = myTestSeries(home("7"));
        assertTrue(waitFor(() -> shows(fragment, "SSC MTS Full Mocks")));
        tapIn(fragment.getView(), "View Demo", 1);

        Intent demo = nextStarted();
        assertEquals(DemoActivity.class.getName(), demo.getComponent().getClassName());
        DemoActivity activity = Robolectric.buildActivity(DemoActivity.class, demo).setup().get();
        assertTrue(waitFor(() -> texts(activity).contains("SSC MTS Full Mocks: demo test")));

        // The same intent with id 2 asks for a series that has no demo, so the screen falls back
        // to its empty state.
        demo.putExtra("id", 2);
        DemoActivity none = Robolectric.buildActivity(DemoActivity.class, demo).setup().get();
        assertTrue(waitFor(() -> texts(none).contains("No data available")));
    }
}
