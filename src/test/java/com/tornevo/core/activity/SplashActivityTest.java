/*
 * Checks that a launcher start of the splash screen shows its layout: the app logo is found and
 * visible, and the window's decor view is shown.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.tornevo.core.AppTestCase;
import com.tornevo.core.R;

import org.junit.Test;

public class SplashActivityTest extends AppTestCase {
    @Test
    public void launcherStartShowsTheSplashLayout() {
        SplashActivity splash = launch(launcherIntent()).get();

        View logo = splash.findViewById(R.id.app_logo);
        assertNotNull(logo);
        assertEquals(View.VISIBLE, logo.getVisibility());
        assertTrue(splash.getWindow().getDecorView().isShown());
    }
}
