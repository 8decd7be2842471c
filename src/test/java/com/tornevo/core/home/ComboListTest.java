/*
 * Opens the Combos tab, checks the seeded combo and its price, then adds a combo to the backend
 * data and fires the list's pull-to-refresh listener to show that the list is loaded again, with a
 * second request to "combos".
 */
package com.tornevo.core.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.tornevo.core.activity.MainActivity;

import org.junit.Test;

import java.lang.reflect.Field;

import app.ui.ComboListFragment;

public class ComboListTest extends HomeTestCase {
    @Test
    public void combosShowAndPullToRefreshLoadsThemAgain() throws Exception {
        MainActivity main = startMain();
        assertTrue(showsText(main, "Combos"));
        assertTrue(tap(main, "Combos"));
        assertTrue(showsText(main, "SSC complete combo"));
        assertTrue(texts(main).contains("1499"));

        JsonObject combo = new JsonObject();
        combo.addProperty("id", "3");
        combo.addProperty("title", "Railways combo");
        combo.addProperty("price", "799");
        combo.addProperty("image", "");
        backend.data().getAsJsonArray("combos").add(combo);
        // The new combo is added before the refresh, so only a fresh load can show it.
        SwipeRefreshLayout refresh = find(main, ComboListFragment.class).refreshLayout;
        // SwipeRefreshLayout offers no getter for its listener, so its private mListener is read
        // by reflection and called as a pull would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();

        assertTrue(showsText(main, "Railways combo"));
        // One request when the tab opened and one for the refresh.
        assertEquals(2, backend.paths().stream().filter("combos"::equals).count());
    }
}
