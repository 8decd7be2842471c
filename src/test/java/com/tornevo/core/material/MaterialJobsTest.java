/*
 * Drives the material screens for user 7 the way they are reached from the home menu: study
 * material down to a PDF in the viewer, the notes search, a web page in the in-app browser, and
 * keeping the search and URL across activity recreation. Each test starts at home and taps by
 * visible text. Intents started by those taps are launched by hand with Robolectric. Counts of
 * backend requests tell a fresh fetch apart from state kept on screen.
 */
package com.tornevo.core.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import app.ui.NotesHostFragment;
import app.ui.WebViewFragment;
import network.ApiClient;

/** M1, M2 and M4 as a user reaches them from the home's menu, against the backend stand-in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MaterialJobsTest extends MaterialTestCase {
    @Test
    public void studyMaterialOpensATypeAndItsPdf() throws Exception {
        MainActivity main = home("7");
        tapAfterShown(main, "Study Material");
        assertTrue(shows(main, "Modern History"));
        tapAfterShown(main, "Free PDFs");
        assertTrue(shows(main, "Economy notes"));
        // A PDF row starts PdfViewerActivity rather than showing in place, so the next started
        // intent is taken and launched by the test.
        tapAfterShown(main, "Polity notes");

        Intent pdf = nextStarted();
        assertEquals(PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        // The url extra is the backend's base URL with the file path appended, so it points at the
        // backend's copy of the file.
        assertEquals(backend.url() + "files/polity-notes.pdf", extra(pdf, "url"));
        PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, pdf).setup().get();
        // The PDF loads asynchronously, so waitFor polls until the page count is 3; if it fails,
        // the message shows the viewer's texts and the latest toast.
        assertTrue(texts(viewer) + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), waitFor(() -> viewer.pdfView.getPageCount() == 3));
        // The indicator reads current page over total pages, starting at 1.
        assertTrue(texts(viewer).contains("1 / 3"));
    }

    @Test
    public void notesNarrowToTheSearch() throws Exception {
        MainActivity main = home("7");
        tapAfterShown(main, "Notes");
        assertTrue(shows(main, "Fundamental rights"));
        EditText search = fragment(main, NotesHostFragment.class).searchInput;
        search.setText("monsoon");
        // The keyboard's search action is fired by hand after the text is set, as a user pressing
        // search would do.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // Waiting for the unmatched note to go ensures the filtered list has arrived before its
        // contents are checked.
        assertTrue(waitFor(() -> !texts(main).contains("Fundamental rights")));
        assertTrue(texts(main).contains("Monsoon winds"));
    }

    @Test
    public void recreatedNotesAndWebPageKeepTheirSearchAndUrl() throws Exception {
        login("7");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        tapAfterShown(home.get(), "Notes");
        EditText search = fragment(home.get(), NotesHostFragment.class).searchInput;
        search.setText("monsoon");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(waitFor(() -> !texts(home.get()).contains("Fundamental rights")));
        // The notes request count taken before recreation lets the wait below require a new fetch
        // after it.
        long fetched = calls("notes");
        home.recreate();
        // The rebuilt screen must fetch again and still show only the matching notes, so the query
        // survived recreation.
        assertTrue(waitFor(() -> calls("notes") > fetched && texts(home.get()).contains("Monsoon winds")));
        assertFalse(texts(home.get()).contains("Fundamental rights"));

        tapAfterShown(home.get(), "Study Material");
        tapAfterShown(home.get(), "Reading list");
        Intent page = nextStarted();
        ActivityController<WebViewActivity> browser = Robolectric.buildActivity(WebViewActivity.class, page).setup();
        // The browser activity is recreated before its WebView is read, so the check covers the
        // rebuilt fragment and not only the first setup.
        browser.recreate();
        WebView webView = (WebView) fragment(browser.get(), WebViewFragment.class).binding.webView;
        assertEquals(extra(page, "url"), shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void aMaterialsWebPageOpensInTheAppAndRefreshes() throws Exception {
        MainActivity main = home("7");
        tapAfterShown(main, "Study Material");
        tapAfterShown(main, "Reading list");
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        String url = extra(page, "url");
        // Fetching the URL through the app's own API client confirms that it serves the reading
        // list page before the WebView is checked.
        assertTrue(ApiClient.getInstance().createService().downloadFile(url).execute().body().string().contains("<h1>Reading list</h1>"));

        WebViewActivity browser = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        WebViewFragment fragment = fragment(browser, WebViewFragment.class);
        WebView webView = (WebView) fragment.binding.webView;
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // pull calls the refresh listener directly; the fragment must reload the WebView exactly
        // once and turn the spinner off again.
        pull(fragment.binding.swipeRefresh);
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        assertFalse(((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) fragment.binding.swipeRefresh).isRefreshing());
    }
}
