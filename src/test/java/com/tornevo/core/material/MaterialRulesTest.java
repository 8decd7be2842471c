/*
 * Checks the rules behind each material screen one at a time, placing a single fragment in the
 * main container with show instead of tapping through menus. Configuration set through configure
 * drives the external-books layout and PDF mode. User ids decide which paid materials count as
 * bought. The backend's data is edited in place to produce empty lists, failed calls and
 * purchases. Connectivity is switched off through the shadowed ConnectivityManager to reach the
 * offline states, and request counts show which calls a screen made or skipped.
 */
package com.tornevo.core.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.tornevo.core.activity.MainActivity;

import org.junit.Test;

import app.layout.EmptyStateBinding;
import app.ui.NotesFragment;
import app.ui.StudyMaterialFragment;
import app.ui.StudyMaterialTypeOneFragment;
import app.ui.StudyMaterialTypeTwoFragment;
import emptyview.NoDataLayoutBinding;
import networkview.NoNetworkLayoutBinding;
import support.NoConnectionBinding;

/** The rules the material screens rest on: layout, PDF mode, free-only, search, empty and offline states. */
public class MaterialRulesTest extends MaterialTestCase {
    /**
     * Binding fields are read as plain objects, so the recycler view is cast here; the adapter is
     * null until the screen sets it, which the tests poll for.
     */
    private static RecyclerView.Adapter adapter(Object recyclerView) {
        return ((RecyclerView) recyclerView).getAdapter();
    }

    @Test
    public void externalBooksShowAsAGridOnlyWhenTheConfigSaysSo() throws Exception {
        // The config value is a string; "1" gives a grid of two columns.
        configure("{\"basic\": {}, \"studyMaterial\": {\"GRID_LAYOUT_IN_EXTERNAL_BOOKS\": \"1\"}}");
        MainActivity main = home("7");
        StudyMaterialFragment grid = new StudyMaterialFragment();
        show(main, grid);
        // show commits at once, so the layout manager is already in place when it returns.
        assertEquals(2, ((GridLayoutManager) ((RecyclerView) grid.binding.recyclerView).getLayoutManager()).getSpanCount());

        // The second fragment is created after the config changes to "0", so it gets a layout
        // manager that is not a grid.
        configure("{\"basic\": {}, \"studyMaterial\": {\"GRID_LAYOUT_IN_EXTERNAL_BOOKS\": \"0\"}}");
        StudyMaterialFragment list = new StudyMaterialFragment();
        show(main, list);
        assertFalse(((RecyclerView) list.binding.recyclerView).getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void pdfModeAsksForThePdfsOfTheTypeOnly() throws Exception {
        configure("{\"basic\": {\"PDF_MODE\": \"1\"}}");
        MainActivity main = home("7");
        StudyMaterialTypeOneFragment pdfs = new StudyMaterialTypeOneFragment();
        show(main, pdfs);
        // materials is filled asynchronously, so the test waits for it to be non-null before
        // counting.
        assertTrue(waitFor(() -> pdfs.materials != null));
        // PDF mode uses the study_material/pdf path and returns 2 of the type's materials, while
        // with the mode off below the same type returns 3.
        assertEquals(1, calls("study_material/pdf"));
        assertEquals(2, pdfs.materials.size());
        // Economy notes is paid and user 7 has not bought it: its PDF is withheld, and a tap opens nothing.
        assertNull(pdfs.materials.get(1).getPdf());
        tapAfterShown(main, "Economy notes");
        assertNull(shadowOf(main).getNextStartedActivity());

        // Switching PDF mode off and showing a fresh fragment makes the screen load all 3
        // materials of the type.
        configure("{\"basic\": {\"PDF_MODE\": \"0\"}}");
        StudyMaterialTypeOneFragment all = new StudyMaterialTypeOneFragment();
        show(main, all);
        assertTrue(waitFor(() -> all.materials != null));
        assertEquals(3, all.materials.size());
    }

    @Test
    public void freeOnlyKeepsFreeAndBoughtMaterials() throws Exception {
        MainActivity main = home("7");
        // The true argument asks for free-only materials; for user 7 that leaves 2, with the paid
        // Economy notes left out.
        StudyMaterialTypeOneFragment forSeven = new StudyMaterialTypeOneFragment(true);
        show(main, forSeven);
        assertTrue(waitFor(() -> forSeven.materials != null));
        assertEquals(2, forSeven.materials.size());
        assertFalse(texts(main).contains("Economy notes"));

        // The test's own purchase of the paid notes: the seed has none.
        backend.data().getAsJsonArray("study_material").get(5).getAsJsonObject().add("purchased_by", com.google.gson.JsonParser.parseString("[\"8\"]"));
        // Logging in as 8 before the next fragment is created lets the bought paid notes stay in
        // the list, giving 3.
        login("8");
        StudyMaterialTypeOneFragment forEight = new StudyMaterialTypeOneFragment(true);
        show(main, forEight);
        assertTrue(waitFor(() -> forEight.materials != null));
        assertEquals(3, forEight.materials.size());
    }

    @Test
    public void theSearchQueryNarrowsTheNotes() throws Exception {
        MainActivity main = home("7");
        // The constructor argument is the search query; "RIGHTS" leaves exactly one note.
        NotesFragment rights = new NotesFragment("RIGHTS");
        show(main, rights);
        // Polling for the adapter waits out the request before the count is read.
        assertTrue(waitFor(() -> adapter(rights.recyclerView) != null));
        assertEquals(1, adapter(rights.recyclerView).getItemCount());

        NotesFragment nothing = new NotesFragment("no such note");
        show(main, nothing);
        assertTrue(waitFor(() -> adapter(nothing.recyclerView) != null));
        assertEquals(0, adapter(nothing.recyclerView).getItemCount());

        // A failed call leaves the list empty.
        backend.data().remove("notes");
        // With the notes collection removed, the request fails, yet an empty query still ends in
        // an adapter with no items rather than no adapter at all.
        NotesFragment failed = new NotesFragment("");
        show(main, failed);
        assertTrue(waitFor(() -> adapter(failed.recyclerView) != null));
        assertEquals(0, adapter(failed.recyclerView).getItemCount());
    }

    @Test
    public void anEmptyListShowsTheEmptyStateAndPullReloads() throws Exception {
        JsonArray materials = backend.data().getAsJsonArray("study_material");
        JsonArray typeTwo = new JsonArray();
        // Type 2 materials are collected first and removed afterwards, because removing from the
        // same JsonArray while looping over it would break the iteration.
        for (JsonElement material : materials) {
            if (material.getAsJsonObject().get("type").getAsString().equals("2")) typeTwo.add(material);
        }
        for (JsonElement material : typeTwo) materials.remove(material);
        MainActivity main = home("7");
        StudyMaterialTypeTwoFragment list = new StudyMaterialTypeTwoFragment();
        show(main, list);
        // The empty state is checked once the adapter is set, so the load has finished by then.
        NoDataLayoutBinding empty = (NoDataLayoutBinding) list.binding.noDataLayout;
        assertTrue(waitFor(() -> adapter(list.binding.recyclerView) != null));
        assertTrue(visible(empty.rootLayout));
        assertEquals("No data available", ((TextView) empty.messageText).getText().toString());

        // Restoring the removed items and pulling to refresh must fetch again, hide the empty
        // state and list the single type 2 material.
        materials.addAll(typeTwo);
        pull(list.binding.swipeRefreshLayout);
        assertTrue(waitFor(() -> adapter(list.binding.recyclerView).getItemCount() == 1));
        assertFalse(visible(empty.rootLayout));
        // Two study_material calls: the first load and the pull.
        assertEquals(2, calls("study_material"));
    }

    @Test
    public void offlineShowsTheNoConnectionStateAndAFailedCallTheEmptyOne() throws Exception {
        MainActivity main = home("7");
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadowed ConnectivityManager reports being offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        StudyMaterialFragment offline = new StudyMaterialFragment();
        show(main, offline);
        // StudyMaterialFragment and StudyMaterialTypeOneFragment use different no-connection
        // layouts, so each is cast to its own binding.
        NoConnectionBinding noConnection = (NoConnectionBinding) offline.binding.noNetworkLayout;
        assertTrue(visible(noConnection.root));
        assertTrue(((TextView) noConnection.messageText).getText().toString().startsWith("Please check your internet connection"));
        assertFalse(visible(offline.binding.recyclerView));
        StudyMaterialTypeOneFragment offlineOne = new StudyMaterialTypeOneFragment();
        show(main, offlineOne);
        assertTrue(visible(((NoNetworkLayoutBinding) offlineOne.binding.noNetworkLayout).containerLayout));
        // Neither offline screen may call the backend.
        assertEquals(0, calls("study_material"));

        // A connected Wi-Fi network info brings the app back online for the next fragment.
        shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        // With the collection removed the call fails, and the screen must show the same "No data
        // available" text as an empty list.
        backend.data().remove("study_material");
        StudyMaterialFragment failed = new StudyMaterialFragment();
        show(main, failed);
        EmptyStateBinding empty = (EmptyStateBinding) failed.binding.emptyLayout;
        // The spinner stopping marks the end of the failed call, so the states are checked only
        // after it.
        assertTrue(waitFor(() -> !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) failed.binding.swipeRefresh).isRefreshing()));
        assertTrue(visible(empty.root));
        assertEquals("No data available", ((TextView) empty.messageText).getText().toString());
        assertFalse(visible(failed.binding.recyclerView));
    }
}
