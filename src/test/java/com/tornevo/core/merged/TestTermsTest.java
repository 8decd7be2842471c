/*
 * Opens the test terms page from the home menu as user 7 and checks both outcomes of
 * TestTermsFragment. First, the backend's page loads in the WebView. Then, after the terms data is
 * removed, a pull to refresh shows the no-data message. The WebView's last loaded URL and the
 * visibility of the content, info and message views are the evidence. The count of tests/terms
 * requests confirms that the refresh made a second call.
 */
package com.tornevo.core.merged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.AppTestCase;
import com.tornevo.core.R;
import com.tornevo.core.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.ui.TestTermsFragment;

/** T9: the test terms page, reached from the home menu. */
public class TestTermsTest extends AppTestCase {
    @Test
    public void termsPageOpensTheBackendsPageAndAPullWithoutTermsShowsNoData() throws Exception {
        login("7");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(tap(main, "Test terms"));
        TestTermsFragment terms = (TestTermsFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        String page = backend.url() + "tests/terms/page";
        // The URL arrives after a request, so the test polls until the WebView has loaded the
        // backend's page path.
        assertTrue(waitFor(() -> page.equals(shadowOf((WebView) terms.binding.webView).getLastLoadedUrl())));
        assertEquals(View.VISIBLE, ((View) terms.binding.contentLayout).getVisibility());
        assertEquals(View.GONE, ((View) terms.binding.infoText).getVisibility());
        // The page is read over HTTP directly, to confirm it holds the terms list the WebView was
        // given.
        try (InputStream in = new URL(page).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<li>A wrong answer takes away"));
        }

        backend.data().remove("test_terms");
        // The refresh listener is private, so it is read by reflection and called as a pull would
        // call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(terms.binding.swipeRefresh)).onRefresh();
        assertTrue(waitFor(() -> ((View) terms.binding.messageText).getVisibility() == View.VISIBLE));
        assertEquals(app.getString(R.string.no_data_available), ((TextView) terms.binding.messageText).getText().toString());
        assertEquals(View.GONE, ((View) terms.binding.contentLayout).getVisibility());
        // Two requests: the first load and the refresh.
        assertEquals(2, backend.paths().stream().filter("tests/terms"::equals).count());
    }
}
