/*
 * Checks the rules under the profile jobs. These are the password checks under the strong and
 * six-character rules, the server's refusals, a logout on a 401 answer, and an empty user answer
 * that leaves the details as they are. The order of the photo permissions and the topics
 * subscribed at the final lock are checked too. Configuration is replaced through AppConfig in
 * each test, and backend data is edited in place to expire a token or add a purchase.
 * passwordCalls counts requests to users/password, which tells a local refusal from a server one.
 */
package com.tornevo.core.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.tornevo.core.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.GeneralResponse;
import com.tornevo.core.utils.UserSession;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Set;

import app.poll.AppConfig;
import app.ui.FragmentTabContent;
import app.ui.MultiCallback;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Response;

/** The rules the profile jobs rest on: the password rules, the server's refusals, a 401, an empty answer, the photo's permissions, the topics. */
public class ProfileRulesTest extends ProfileTestCase {
    private long passwordCalls() {
        return backend.paths().stream().filter("users/password"::equals).count();
    }

    @Test
    public void newPasswordFollowsTheStrongRuleOrTheSixCharacterRule() throws Exception {
        // The JSON uses unquoted keys and single quotes, which Gson's default lenient parsing
        // accepts.
        AppConfig.setConfiguration(new Gson().fromJson("{basic:{STRONG_PASSWORD:'1'}}", ConfigurationModel.class));
        MainActivity activity = home("7");
        tapAll(activity, "Change password");
        assertTrue(shows(activity, "Update password"));
        String strong = activity.getString(R.string.password_strong_rule);
        // Each value lacks something "Abcd@1" has, a capital letter, a symbol or six characters,
        // and the empty string lacks all of them.
        for (String weak : new String[]{"", "abcdef1", "Abcdef1", "ab@1"}) {
            ProfileJobsTest.changePassword(activity, "Asha@123", weak, weak);
            // The weak value is the assert message, so a failure names the password that got
            // through.
            assertTrue(weak, toasted(strong));
        }
        // While the local rule refuses, no request may reach the backend.
        assertEquals(0, passwordCalls());
        ProfileJobsTest.changePassword(activity, "Asha@123", "Abcd@1", "Abcd@1");
        assertTrue(toasted("Password changed"));

        // Clearing the configuration brings the six-character rule, and the screen is reopened so
        // the checks run under the cleared setting.
        AppConfig.setConfiguration(null);
        activity.getSupportFragmentManager().popBackStackImmediate();
        tapAll(activity, "Change password");
        assertTrue(shows(activity, "Update password"));
        for (String shortOne : new String[]{"", "abc12"}) {
            // The old password is now Abcd@1, from the change above.
            ProfileJobsTest.changePassword(activity, "Abcd@1", shortOne, shortOne);
            assertTrue(toasted(activity.getString(R.string.password_six_characters)));
        }
        // Six lowercase letters pass once the strong rule is off.
        ProfileJobsTest.changePassword(activity, "Abcd@1", "abcdef", "abcdef");
        assertTrue(toasted("Password changed"));
        assertEquals("abcdef", password("7"));
    }

    @Test
    public void serverRefusesWrongOldPasswordMismatchAndEmptyField() throws Exception {
        MainActivity activity = home("7");
        tapAll(activity, "Change password");
        assertTrue(shows(activity, "Update password"));
        // "abcdef" meets the six-character rule, so each of these refusals has to come from the
        // server's answer.
        ProfileJobsTest.changePassword(activity, "wrong1", "abcdef", "abcdef");
        assertTrue(toasted("Current password is wrong"));
        ProfileJobsTest.changePassword(activity, "Asha@123", "abcdef", "abcdeg");
        assertTrue(toasted("New password and confirmation do not match"));
        ProfileJobsTest.changePassword(activity, "", "abcdef", "abcdef");
        assertTrue(toasted("All fields are required"));
        // None of the three attempts changed the stored password.
        assertEquals("Asha@123", password("7"));
    }

    @Test
    public void profileSaveAnsweredWith401LogsOut() throws Exception {
        MainActivity activity = home("7");
        tapAll(activity, "Profile", "Edit profile");
        assertTrue(shows(activity, "Save"));
        // The first backend user is Asha, user 7; changing the token stored there makes the save's
        // authenticated request come back as 401.
        backend.data().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("token", "expired");
        tapAll(activity, "Save");
        assertTrue(waitFor(() -> UserSession.getInstance().isLoggedOut()));
        // The name is still Asha, so the save was refused before the logout rather than applied.
        assertEquals("Asha", backend.data().getAsJsonArray("users").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void profileDetailsAnsweredWithNoUserKeepWhatTheyShow() throws Exception {
        MainActivity activity = home("7");
        tapAll(activity, "Profile", "Profile details");
        assertTrue(shows(activity, "asha@example.com"));
        FragmentTabContent details = (FragmentTabContent) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        // An answer whose data list is empty is fed straight to the details callback, and what is
        // shown must not be cleared.
        GeneralResponse none = new GeneralResponse();
        none.data = new ArrayList<>();
        // The call is built only to pass to the callback; the answer comes from Response.success,
        // not from the backend.
        new MultiCallback(details, 2).onResponse((Call) ApiClient.getInstance().createService().getUserById(7), (Response) Response.success(none));
        assertTrue(texts(activity).contains("asha@example.com"));
    }

    @Test
    public void grantedStoragePermissionGoesOnToTheCameraPermission() throws Exception {
        MainActivity activity = home("7");
        tapAll(activity, "Profile", "Profile photo", "Choose from gallery");
        ShadowActivity.PermissionsRequest storage = shadowOf(activity).getLastRequestedPermission();
        // Denying storage shows a toast and asks for nothing more, so the last request is still
        // the very same object.
        activity.onRequestPermissionsResult(storage.requestCode, storage.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(toasted("Need Storage Permission to upload images"));
        assertSame(storage, shadowOf(activity).getLastRequestedPermission());

        tapAll(activity, "Choose from gallery");
        storage = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, storage.requestedPermissions);
        // Storage is granted both in the application shadow and in the result passed back, after
        // which the screen asks for CAMERA.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(storage.requestCode, storage.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void finalLockSubscribesTheTopicsOfTheUsersCategoryAndCourses() throws Exception {
        // With this flag set, the details are expected to show the Aadhaar status.
        AppConfig.setConfiguration(new Gson().fromJson("{basic:{AADHAR_CHECK:'1'}}", ConfigurationModel.class));
        // The test's own purchase: the seed has none of a paid course.
        backend.data().getAsJsonArray("course_purchases").add(com.google.gson.JsonParser.parseString("{\"user\": \"8\", \"course\": \"3\"}"));
        MainActivity activity = home("8");
        tapAll(activity, "Profile", "Profile details");
        assertTrue(shows(activity, "ravi@example.com"));
        assertTrue(texts(activity).contains("Aadhaar Approved"));
        tapAll(activity, "Lock my profile");
        assertTrue(shows(activity, "You are all set"));
        // Topics come from "all", the user's category and the purchased course, with the prefixes
        // category_ and course_.
        assertEquals(Set.of("all", "category_9", "course_3"), subscribedTopics());
        assertFalse(subscribedTopics().contains("course_1"));
    }
}
