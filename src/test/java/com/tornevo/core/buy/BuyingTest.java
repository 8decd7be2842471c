/*
 * Tests buying a course from its detail screen: with or without the book, through the buy sheet's
 * coupon, the demo request and a free claim. Each payment answers "Payment not completed", and the
 * last payment_orders entry then shows what was charged. The book path goes on into
 * BookOrderDetailActivity through follow, and its inputs are found by walking its view tree. The
 * free coupon and the no-internet tests change the backend before the screen opens.
 */
package com.tornevo.core.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.tornevo.core.activity.BookOrderDetailActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.model.CourseModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.ui.BuySheetFragment;
import app.ui.CourseDetailFragment;

/** H8: buying a course: its options with or without the book, the buy sheet, the demo and the free claim. */
public class BuyingTest extends BuyTestCase {
    @Test
    public void withTheBookTheOrderIsKeptThenPaid() throws Exception {
        openCourse("8", "1");
        FragmentActivity main = screen;
        tapThrough(main, "Buy now", "Buy directly", "Course with book");
        BookOrderDetailActivity order = follow(BookOrderDetailActivity.class);
        // The order screen receives the course as a serializable extra.
        assertEquals("1", ((CourseModel) order.getIntent().getSerializableExtra("courseModel")).getId());
        java.util.List<EditText> inputs = new java.util.ArrayList<>();
        collectInputs(order.getWindow().getDecorView(), inputs);
        // collectInputs gathers inputs in tree order, parents before children, so the first three
        // are filled as name, phone and address.
        inputs.get(0).setText("Ravi Kumar");
        inputs.get(1).setText("9876543210");
        inputs.get(2).setText("12 Park Street, Delhi");
        tapThrough(order, "Place order");
        assertTrue(toasted("Payment not completed"));
        JsonObject book = last(data("book_orders"));
        assertEquals("12 Park Street, Delhi", book.get("address").getAsString());
        // 2498 is 499 more than the 1999 charged without the book in the next test.
        assertEquals("2498", last(data("payment_orders")).get("amount").getAsString());
    }

    @Test
    public void withoutTheBookThePaymentIsTheCoursePrice() throws Exception {
        openCourse("8", "1");
        FragmentActivity main = screen;
        tapThrough(main, "Buy now", "Buy directly", "Course without book");
        assertTrue(toasted("Payment not completed"));
        // The order without the book carries book "0".
        assertEquals("0", last(data("payment_orders")).get("book").getAsString());
        assertEquals("1999", last(data("payment_orders")).get("amount").getAsString());
    }

    @Test
    public void buySheetPaysWithTheCoupon() throws Exception {
        openCourse("7", "10");
        FragmentActivity main = screen;
        tapThrough(main, "Buy with a coupon", "Have a coupon code?");
        find(main, BuySheetFragment.class).couponInput.setText("SAVE20");
        tapThrough(main, "Apply");
        assertTrue(showsText(main, "Coupon applied: you save 60"));
        // 239 is the 299 of this course, seen in the coupon rule tests, less the saving of 60.
        assertTrue(texts(main).contains("Price: 239"));
        tapThrough(main, "Pay online", "Pay");
        assertTrue(toasted("Payment not completed"));
        assertEquals("239", last(data("payment_orders")).get("amount").getAsString());
    }

    @Test
    public void demoRequestIsSent() throws Exception {
        openCourse("7", "10");
        FragmentActivity main = screen;
        tapThrough(main, "Request a demo");
        find(main, BuySheetFragment.class).phoneInput.setText("9876543210");
        tapThrough(main, "Submit");
        assertTrue(toasted("Your demo request has been sent. We will call you soon."));
        assertEquals("9876543210", last(data("demo_requests")).get("phone").getAsString());
    }

    @Test
    public void aCouponThatMakesTheCourseFreeIsClaimed() throws Exception {
        // The test's own 100% coupon: the seed has none.
        backend.data().getAsJsonArray("coupons").add(com.google.gson.JsonParser.parseString("{\"code\": \"FREEALL\", \"type\": \"percent\", \"value\": 100, \"active\": true}"));
        CourseDetailFragment detail = openCourse("7", "10");
        FragmentActivity main = screen;
        tapThrough(main, "Buy with a coupon", "Have a coupon code?");
        find(main, BuySheetFragment.class).couponInput.setText("FREEALL");
        // Claim for free is offered only once the coupon brings the price to zero, so both taps
        // run in one chain.
        tapThrough(main, "Apply", "Claim for free");
        assertTrue(toasted("You are enrolled in Computer Knowledge"));
        // After the claim, the course model is marked purchased ("1") and the button turns to Open
        // course.
        assertTrue(shows(() -> "1".equals(detail.courseModel.getIsPurchased())));
        assertTrue(showsText(main, "Open course"));
    }

    @Test
    public void noInternetRetryShowsTheContentAgain() throws Exception {
        // The splash routes while the backend is up; the backend stops before the detail screen is
        // built, so its first load fails.
        Intent intent = startCourseScreen("7", "10");
        backend.stop();
        screen = Robolectric.buildActivity(FolderNewCourseDetailActivity.class, intent).setup().get();
        CourseDetailFragment detail = find(screen, CourseDetailFragment.class);
        assertTrue(showsText(screen, "No internet connection"));
        assertFalse(visible(detail.binding.contentLayout));
        tapThrough(screen, "Retry");
        // Retry shows the content again and hides the no-internet layout.
        assertTrue(visible(detail.binding.contentLayout));
        assertFalse(visible(detail.binding.noInternetLayout));
    }

    /**
     * Depth-first walk: a view is added before any of its children.
     */
    private static void collectInputs(android.view.View view, java.util.List<EditText> inputs) {
        if (view instanceof EditText) inputs.add((EditText) view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collectInputs(((android.view.ViewGroup) view).getChildAt(i), inputs);
        }
    }
}
