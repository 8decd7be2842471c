/*
 * Tests the checks the splash screen makes at launch against the device and stored settings. An
 * emulator scan or a television UI mode kills the process, and FLAG_SECURE is set unless
 * screenshots are activated. A remotely set pin decides whether activated screenshots stay on, and
 * a Facebook login ends together with a stale app session. Killed processes are cleared before
 * each test and the pin property after it.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Process;
import android.view.WindowManager;

import com.facebook.AccessToken;
import com.tornevo.core.AppTestCase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import security.ScreenSecurity;
import startup.AppStartup;

public class DeviceChecksTest extends AppTestCase {
    @Before
    public void clearKills() {
        ShadowProcess.clearKilledProcesses();
    }

    @After
    public void clearRemoteConfig() {
        // System properties are JVM-wide, so without clearing, the next test would still see this
        // test's pin.
        System.clearProperty("remote_config.screenshot_enable_code");
    }

    /**
     * True when the splash window carries FLAG_SECURE, which keeps its content out of screenshots
     * and recordings.
     */
    private boolean secure(SplashActivity splash) {
        return (splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }

    @Test
    public void emulatorSecurityScanEndsTheAppWithItsMessage() throws Exception {
        // The flag is set both in the stored configuration and in the backend's, so the scan is
        // requested whichever copy the splash reads.
        preferences().edit().putString("CONFIGURATION", "{\"basic\":{\"EMULATOR_SECURITY\":\"1\"}}").commit();
        backend.data().getAsJsonObject("configuration").getAsJsonObject("basic").addProperty("EMULATOR_SECURITY", "1");
        SplashActivity splash = launch(launcherIntent()).get();

        // The scan runs off the main thread and ends the app through the main thread.
        assertTrue(waitFor(() -> ShadowProcess.wasKilled(Process.myPid()) && splash.isFinishing()));
        // Any one of the three messages is accepted, since the test does not fix which of the
        // scan's checks reports.
        assertTrue(ShadowToast.showedToast("Application Will Not Work On Emulator")
                || ShadowToast.showedToast("Application Will Not Work with Proxy/VPN")
                || ShadowToast.showedToast("Application Will Not Work On Rooted Device"));
    }

    @Test
    public void televisionEndsTheApp() {
        UiModeManager uiModeManager = (UiModeManager) app.getSystemService(Context.UI_MODE_SERVICE);
        shadowOf(uiModeManager).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        launch(launcherIntent());

        // Checked right after launch returns, with no wait, so the kill happens during the
        // activity's setup.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void screenIsSecureUnlessScreenshotsAreActivated() {
        assertTrue(secure(launch(launcherIntent()).get()));

        preferences().edit().putBoolean("ACTIVATE_SCREENSHOT", true).commit();
        assertFalse(secure(launch(launcherIntent()).get()));
    }

    @Test
    public void remotePinThatMatchesKeepsScreenshotsOn() throws Exception {
        System.setProperty("remote_config.screenshot_enable_code", "1234");
        preferences().edit().putBoolean("ACTIVATE_SCREENSHOT", true).putLong("SS_PIN", 1234L).commit();
        launch(launcherIntent());
        // Waiting for the next activity gives the asynchronous pin check time to run before
        // ScreenSecurity is polled.
        nextStarted();

        assertTrue(waitFor(() -> !ScreenSecurity.secureScreen));
        assertTrue(preferences().getBoolean("ACTIVATE_SCREENSHOT", false));
    }

    @Test
    public void remotePinThatDiffersRevokesScreenshotsAndRestarts() throws Exception {
        System.setProperty("remote_config.screenshot_enable_code", "999");
        preferences().edit().putBoolean("ACTIVATE_SCREENSHOT", true).putLong("SS_PIN", 1234L).commit();
        launch(launcherIntent());

        assertTrue(waitFor(() -> ShadowToast.showedToast("Screenshot Disabled. Restarting app")));
        assertFalse(preferences().getBoolean("ACTIVATE_SCREENSHOT", true));
        // The restart and the route to the opening screen may start in either order, so each is
        // picked out by its class name.
        Intent first = nextStarted();
        Intent second = nextStarted();
        Intent restart = first.getComponent().getClassName().equals(SplashActivity.class.getName()) ? first : second;
        Intent route = restart == first ? second : first;
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals(OpeningActivity.class.getName(), route.getComponent().getClassName());
    }

    @Test
    public void facebookSessionEndsWithTheAppSession() throws Exception {
        // The SDKs are started first so that an AccessToken can be made current.
        AppStartup.initialize();
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token", "100000000000000", "fb-user",
                Collections.emptyList(), null, null, null, null, null, null));
        login("7");
        // A stored NAME of "User" marks the session for logout, which must clear the Facebook
        // token along with TOKEN.
        preferences().edit().putString("NAME", "User").commit();
        launch(launcherIntent());

        assertTrue(waitFor(() -> AccessToken.getCurrentAccessToken() == null));
        assertNull(preferences().getString("TOKEN", null));
    }
}
