/*
 * Walks user 7 through the profile jobs from home by tapping visible texts in order. The jobs are
 * the profile with its tabs and notifications, changing the password, the details, purchases and
 * final lock, taking and cropping a photo, and editing the profile. Results are checked on screen
 * and in toasts, the backend's stored password, the subscribed topics and preferences.
 * changePassword fills the three password fields and submits, and ProfileRulesTest reuses it. The
 * photo test answers the camera and crop requests itself, with image files made by write.
 */
package com.tornevo.core.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.canhub.cropper.CropImage;
import com.tornevo.core.R;
import com.tornevo.core.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.List;

import app.ui.GdListFragment;
import app.ui.ProfileTabsFragment;
import app.ui.PurchasesFragment;
import java.io.FileOutputStream;

/** P1 to P5 as user 7 taps them from the start. */
public class ProfileJobsTest extends ProfileTestCase {
    @Test
    public void p1ProfileShowsNameTabsAndTheUsersNotifications() throws Exception {
        MainActivity activity = home("7");
        tapAll(activity, "Profile");
        assertTrue(shows(activity, "Asha"));
        assertTrue(shows(activity, "Live class on algebra at 6 pm"));
        assertTrue(texts(activity).containsAll(List.of("Bookmarked books", "Notifications")));
        ProfileTabsFragment profile = (ProfileTabsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        // The Notifications tab holds exactly these two rows for user 7, in this order.
        assertEquals(List.of("Live class on algebra at 6 pm", "New SSC mock test added"), ((GdListFragment) profile.tabs.get("Notifications")).rows);
    }

    @Test
    public void p2ChangedPasswordIsStoredAndTheOldOneRefusedNextTime() throws Exception {
        MainActivity activity = home("7");
        tapAll(activity, "Change password");
        assertTrue(shows(activity, "Update password"));
        changePassword(activity, "Asha@123", "Asha@456", "Asha@456");
        assertTrue(toasted("Password changed"));
        // password("7") gives the value the backend now holds for user 7, so the change was stored
        // and not only toasted.
        assertEquals("Asha@456", password("7"));
        // The old password no longer matches, so this change is refused and the stored value stays
        // the one from the first change.
        changePassword(activity, "Asha@123", "Asha@789", "Asha@789");
        assertTrue(toasted("Current password is wrong"));
        assertEquals("Asha@456", password("7"));
    }

    /**
     * Static and package-visible so ProfileRulesTest can reuse it; it types into each field, then
     * taps the submit button by its text.
     */
    static void changePassword(Activity activity, String old, String fresh, String confirm) throws InterruptedException {
        type(activity, R.id.updatePassEDT, old);
        type(activity, R.id.updateNewPassEDT, fresh);
        type(activity, R.id.updateConfirmPassEDT, confirm);
        tapAll(activity, "Update password");
    }

    @Test
    public void p3DetailsPurchasesAndTheFinalLock() throws Exception {
        MainActivity activity = home("7");
        tapAll(activity, "Profile", "Profile details");
        assertTrue(shows(activity, "asha@example.com"));
        assertTrue(texts(activity).contains("9876500007"));
        tapAll(activity, "Lock my profile");
        assertTrue(shows(activity, "You are all set"));
        // User 7's lock subscribes at least the topic "all".
        assertTrue(subscribedTopics().contains("all"));
        tapAll(activity, "Close");
        // Popping the back stack returns from the locked details so that My purchases can be
        // tapped.
        activity.getSupportFragmentManager().popBackStackImmediate();
        tapAll(activity, "My purchases");
        assertTrue(shows(activity, "Current Affairs Monthly"));
        // The 2 free courses and the free test series that user 7 is enrolled in
        assertEquals(3, ((PurchasesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container)).purchaseAdapter.items.size());
    }

    @Test
    public void p4TakeAPhotoAndCropIt() throws Exception {
        MainActivity activity = home("7");
        // Camera permission is granted first, so Take photo goes straight to the camera intent.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tapAll(activity, "Profile", "Profile photo", "Take photo");
        ShadowActivity shadow = shadowOf(activity);
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        // The camera intent names its output file in EXTRA_OUTPUT, and the test writes a 40 by 30
        // PNG there as the photo.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        write(new File(output.getPath()), 40, 30);
        // Answering the camera with RESULT_OK makes the screen start the crop activity next.
        shadow.receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        File cropped = new File(activity.getCacheDir(), "cropped.png");
        write(cropped, 20, 20);
        // The crop result points at the 20 by 20 cropped file while keeping the original photo's
        // URI.
        Intent result = new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(output, Uri.fromFile(cropped), null, new float[0], new Rect(), 0, new Rect(), 1));
        shadow.receiveResult(crop, Activity.RESULT_OK, result);
        // The photo is saved in preferences asynchronously, so the test waits for the key to
        // appear.
        assertTrue(waitFor(() -> preferences().contains("SAVED_IMAGE_BASE64")));
        // A width of 20 rather than 40 shows that the cropped image, not the raw photo, is
        // displayed.
        assertEquals(20, ((ImageView) activity.findViewById(R.id.pickerImage)).getDrawable().getIntrinsicWidth());
    }

    private static void write(File file, int width, int height) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank ARGB bitmap of the given size is written as PNG; PNG is lossless, so the
            // quality argument has no effect.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void p5ProfileEditIsStoredAndShownWhenOpenedAgain() throws Exception {
        MainActivity activity = home("7");
        tapAll(activity, "Profile", "Edit profile");
        // The new name and email are typed before Save; the success toast and the return to the
        // profile screen follow.
        type(activity, R.id.editProfileName, "Asha Rao");
        type(activity, R.id.editProfileEmail, "asha.rao@example.com");
        tapAll(activity, "Save");
        assertTrue(toasted("Profile updated"));
        assertTrue(shows(activity, "Profile details"));
        tapAll(activity, "Profile details");
        // Reopening the details shows the saved values.
        assertTrue(shows(activity, "Asha Rao"));
        assertTrue(texts(activity).contains("asha.rao@example.com"));
    }
}
