package com.tornevo.core.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.tornevo.core.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.utils.UserSession;

import org.junit.Test;

import java.util.Set;

import app.poll.AppConfig;

/** The rules the profile jobs rest on: the password rules, the server's refusals, a 401, the topics. */
public class ProfileRulesTest extends ProfileTestCase {
    private long passwordCalls() {
        return backend.paths().stream().filter("users/password"::equals).count();
    }

    @Test
    public void newPasswordFollowsTheStrongRuleOrTheSixCharacterRule() throws Exception {
        AppConfig.setConfiguration(new Gson().fromJson("{basic:{STRONG_PASSWORD:'1'}}", ConfigurationModel.class));
        MainActivity activity = home("7");
        tapAll(activity, "Change password");
        assertTrue(shows(activity, "Update password"));
        String strong = activity.getString(R.string.password_strong_rule);
        for (String weak : new String[]{"", "abcdef1", "Abcdef1", "ab@1"}) {
            ProfileJobsTest.changePassword(activity, "Asha@123", weak, weak);
            assertTrue(weak, toasted(strong));
        }
        assertEquals(0, passwordCalls());
        ProfileJobsTest.changePassword(activity, "Asha@123", "Abcd@1", "Abcd@1");
        assertTrue(toasted("Password changed"));

        AppConfig.setConfiguration(null);
        activity.getSupportFragmentManager().popBackStackImmediate();
        tapAll(activity, "Change password");
        assertTrue(shows(activity, "Update password"));
        for (String shortOne : new String[]{"", "abc12"}) {
            ProfileJobsTest.changePassword(activity, "Abcd@1", shortOne, shortOne);
            assertTrue(toasted(activity.getString(R.string.password_six_characters)));
        }
        ProfileJobsTest.changePassword(activity, "Abcd@1", "abcdef", "abcdef");
        assertTrue(toasted("Password changed"));
        assertEquals("abcdef", password("7"));
    }

    @Test
    public void serverRefusesWrongOldPasswordMismatchAndEmptyField() throws Exception {
        MainActivity activity = home("7");
        tapAll(activity, "Change password");
        assertTrue(shows(activity, "Update password"));
        ProfileJobsTest.changePassword(activity, "wrong1", "abcdef", "abcdef");
        assertTrue(toasted("Current password is wrong"));
        ProfileJobsTest.changePassword(activity, "Asha@123", "abcdef", "abcdeg");
        assertTrue(toasted("New password and confirmation do not match"));
        ProfileJobsTest.changePassword(activity, "", "abcdef", "abcdef");
        assertTrue(toasted("All fields are required"));
        assertEquals("Asha@123", password("7"));
    }

    @Test
    public void profileSaveAnsweredWith401LogsOut() throws Exception {
        MainActivity activity = home("7");
        tapAll(activity, "Profile", "Edit profile");
        assertTrue(shows(activity, "Save"));
        backend.data().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("token", "expired");
        tapAll(activity, "Save");
        assertTrue(waitFor(() -> UserSession.getInstance().isLoggedOut()));
        assertEquals("Asha", backend.data().getAsJsonArray("users").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void finalLockSubscribesTheTopicsOfTheUsersCategoryAndCourses() throws Exception {
        AppConfig.setConfiguration(new Gson().fromJson("{basic:{AADHAR_CHECK:'1'}}", ConfigurationModel.class));
        // The test's own purchase: the seed has none of a paid course.
        backend.data().getAsJsonArray("course_purchases").add(com.google.gson.JsonParser.parseString("{\"user\": \"8\", \"course\": \"3\"}"));
        MainActivity activity = home("8");
        tapAll(activity, "Profile", "Profile details");
        assertTrue(shows(activity, "ravi@example.com"));
        assertTrue(texts(activity).contains("Aadhaar Approved"));
        tapAll(activity, "Lock my profile");
        assertTrue(shows(activity, "You are all set"));
        assertEquals(Set.of("all", "category_9", "course_3"), subscribedTopics());
        assertFalse(subscribedTopics().contains("course_1"));
    }
}
