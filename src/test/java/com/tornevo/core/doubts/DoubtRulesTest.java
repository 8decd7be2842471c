/*
 * Opens a doubt as user 7 and checks three rules: the audio size limit, showing only comments with
 * approvalFlag 0, and offering deletion only for the user's own comments. Audio comes through
 * AudioProvider, whose reported size picks the case under test; comments are written straight into
 * the database before the doubt is opened.
 */
package com.tornevo.core.doubts;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.ui.DoubtCommentsFragment;

/** The doubt screen's rules: the 5 MB audio limit, approval before showing, deleting one's own. */
public class DoubtRulesTest extends DoubtsTestCase {
    @Test
    public void audioOverFiveMegabytesIsRefused() throws Exception {
        DoubtCommentsFragment doubt = openDoubt(DOUBT);
        tapWhenShown(main, "Audio");
        answer(Activity.RESULT_OK, new Intent().setData(AudioProvider.pick(5242881)));
        assertEquals("Please select a file below 5 MB", ShadowToast.getTextOfLatestToast());
        assertFalse(doubt.binding.audioLayout.isShown());
        assertNull(doubt.imageUri);

        tapWhenShown(main, "Audio");
        answer(Activity.RESULT_OK, new Intent().setData(AudioProvider.pick(5242880)));
        assertTrue(shows(main, "question.mp3"));
        // An accepted audio file is held in imageUri, so a refused one leaves it null.
        assertNotNull(doubt.imageUri);
    }

    @Test
    public void audioOfAnUnknownSizeIsTakenAndOneOverTwoGigabytesRefused() throws Exception {
        DoubtCommentsFragment doubt = openDoubt(DOUBT);
        tapWhenShown(main, "Audio");
        answer(Activity.RESULT_OK, new Intent().setData(AudioProvider.pick(3_000_000_000L)));
        assertEquals("Please select a file below 5 MB", ShadowToast.getTextOfLatestToast());
        assertNull(doubt.imageUri);

        tapWhenShown(main, "Audio");
        answer(Activity.RESULT_OK, new Intent().setData(AudioProvider.pick(null)));
        assertTrue(shows(main, "question.mp3"));
        assertNotNull(doubt.imageUri);
    }

    @Test
    public void commentsShowOnlyOnceApproved() throws Exception {
        writeComment("1", "c1", "8", "Ravi", "Awaiting the admin", 1);
        writeComment("1", "c2", "8", "Ravi", "Approved", 0);
        openDoubt(DOUBT);
        assertTrue(shows(main, "Ravi: Approved"));
        assertFalse(texts(main).contains("Ravi: Awaiting the admin"));

        comments().child("1").child("c1").child("approvalFlag").setValue(0);
        // Goes back to the doubt list, so openDoubt can tap the doubt again.
        main.onBackPressed();
        openDoubt(DOUBT);
        assertTrue(shows(main, "Ravi: Awaiting the admin"));
    }

    @Test
    public void onlyOnesOwnCommentCanBeDeleted() throws Exception {
        writeComment("1", "c1", "8", "Ravi", "Not yours", 0);
        writeComment("1", "c2", "7", "Asha", "Mine", 0);
        openDoubt(DOUBT);
        tapWhenShown(main, "Ravi: Not yours");
        assertFalse(texts(main).contains("Delete this comment?"));

        tapWhenShown(main, "Asha: Mine");
        tapWhenShown(main, "Delete");
        assertEquals("Comment Deleted Successfully", ShadowToast.getTextOfLatestToast());
        // Waited for, as the removal takes effect asynchronously through the database.
        assertTrue(waitFor(() -> !texts(main).contains("Asha: Mine")));
    }
}
