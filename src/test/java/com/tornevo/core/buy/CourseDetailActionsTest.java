/*
 * Tests the actions of a course's detail screen, each on a course opened by openCourse: the full
 * screen preview, free enrolment, buying by plan or by instalments, opening the course, the demo
 * PDF and the like button. Each taps by shown text and then checks the next started activity
 * through follow, a toast, the player and window state, the arrays or paths the backend records,
 * or preferences.
 */
package com.tornevo.core.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import androidx.fragment.app.FragmentActivity;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.activity.PdfViewerActivity;

import org.junit.Test;

import app.ui.CourseDetailFragment;

/** H7: the actions of a course's detail screen (CourseClickListener). */
public class CourseDetailActionsTest extends BuyTestCase {
    @Test
    public void fullScreenPreviewTurnsOnAndOff() throws Exception {
        CourseDetailFragment detail = openCourse("7", "10");
        FragmentActivity main = screen;
        // The first click turns on a fixed-height player, a hidden action bar and sensor
        // landscape; the second brings back fit and an unspecified orientation.
        detail.fullScreenButton.performClick();
        assertTrue(detail.isFullScreen);
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT, detail.binding.playerView.getResizeMode());
        assertFalse(((androidx.appcompat.app.AppCompatActivity) main).getSupportActionBar().isShowing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, main.getRequestedOrientation());
        detail.fullScreenButton.performClick();
        assertFalse(detail.isFullScreen);
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, detail.binding.playerView.getResizeMode());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, main.getRequestedOrientation());
    }

    @Test
    public void freeEnrolmentOpensTheCourseAndKeepsThePurchase() throws Exception {
        openCourse("7", "4");
        FragmentActivity main = screen;
        tapThrough(main, "Enrol for free");
        assertTrue(toasted("You are enrolled in Banking Awareness Free Series"));
        assertTrue(showsText(main, "Open course"));
        assertFalse(texts(main).contains("Enrol for free"));
        // The enrolment is recorded in course_purchases with course "4".
        assertTrue(has(data("course_purchases"), "course", "4"));
    }

    @Test
    public void buyNowGoesToThePlansAndThePaymentAnswersUnpaid() throws Exception {
        openCourse("7", "10");
        FragmentActivity main = screen;
        tapThrough(main, "Buy now", "Buy directly", "6 months - 599");
        assertTrue(toasted("Payment not completed"));
        // The order carries plan 101 and 599 and stays "created", and the screen still offers Buy
        // now afterwards.
        assertEquals("101", last(data("payment_orders")).get("plan_id").getAsString());
        assertEquals("599", last(data("payment_orders")).get("amount").getAsString());
        assertEquals("created", last(data("payment_orders")).get("status").getAsString());
        assertTrue(texts(main).contains("Buy now"));
    }

    @Test
    public void buyNowSheetGoBackStartsNothing() throws Exception {
        openCourse("7", "10");
        FragmentActivity main = screen;
        tapThrough(main, "Buy now", "Go back");
        assertFalse(texts(main).contains("Choose a plan"));
        // Going back fetches no plans: the backend never sees courses/10/plans.
        assertFalse(backend.paths().contains("courses/10/plans"));
    }

    @Test
    public void instalmentsPayTheChosenPlan() throws Exception {
        openCourse("7", "10");
        FragmentActivity main = screen;
        tapThrough(main, "Pay in instalments");
        CourseInstallmentActivity installments = follow(CourseInstallmentActivity.class);
        tapThrough(installments, "Choose a plan", "2 parts of 450 - 450");
        assertTrue(toasted("Payment not completed"));
        // The chosen plan's id is stored in preferences as the payment starts.
        assertEquals("201", preferences().getString("COURSE_SELECTED_PRICE_PLAN_ID", null));
        assertEquals("450", last(data("payment_orders")).get("amount").getAsString());
    }

    @Test
    public void openCourseShowsItsContents() throws Exception {
        openCourse("7", "8");
        FragmentActivity main = screen;
        tapThrough(main, "Open course");
        FolderCourseTabContentsActivity contents = follow(FolderCourseTabContentsActivity.class);
        assertTrue(texts(contents).contains("Current Affairs Monthly"));
    }

    @Test
    public void demoPdfOpensTheViewer() throws Exception {
        openCourse("7", "10");
        FragmentActivity main = screen;
        tapThrough(main, "Demo PDF");
        PdfViewerActivity viewer = follow(PdfViewerActivity.class);
        Intent intent = viewer.getIntent();
        assertEquals("https://files.example/demo/computer-knowledge.pdf", intent.getStringExtra("url"));
        assertEquals("Demo Pdf", intent.getStringExtra("title"));
        // The default here is true, so the check also fails when the extra is missing.
        assertFalse(intent.getBooleanExtra("save_flag", true));
        assertTrue(texts(viewer).contains("https://files.example/demo/computer-knowledge.pdf"));
    }

    @Test
    public void likeTurnsOnAndOffWithTheCount() throws Exception {
        openCourse("7", "10");
        FragmentActivity main = screen;
        // The count goes 8, 9, 8 as Like turns to Unlike and back.
        assertTrue(texts(main).contains("8 likes"));
        tapThrough(main, "Like");
        assertTrue(showsText(main, "9 likes"));
        tapThrough(main, "Unlike");
        assertTrue(showsText(main, "8 likes"));
        assertTrue(showsText(main, "Like"));
    }
}
