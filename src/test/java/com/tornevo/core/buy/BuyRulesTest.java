/*
 * Tests the rules buying rests on, from a course detail screen opened with openCourse, and checks
 * toasts, shown texts, preferences and the arrays the backend records. Steps run through
 * tapThrough by shown text. A payment in these tests answers "Payment not completed", and the
 * amount asked for is then read from the last payment_orders entry. The last test builds a
 * BillingHelper directly and feeds onPurchasesUpdated with built results, with the listener's
 * answers kept in a two-slot array.
 */
package com.tornevo.core.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.tornevo.core.activity.CustomAppCompatActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;

import org.junit.Test;

import java.util.Collections;

import app.listener.BillingListener;
import app.poll.AppConfig;
import app.poll.BillingHelper;
import app.ui.BuySheetFragment;

/** The rules that buying rests on: the demo's phone check, coupons, the Aadhaar gate and unpaid payments. */
public class BuyRulesTest extends BuyTestCase {
    @Test
    public void demoPhoneMustBeTenDigits() throws Exception {
        openCourse("7", "10");
        FragmentActivity main = screen;
        tapThrough(main, "Request a demo", "Submit");
        assertTrue(toasted("Please enter your phone number"));
        // Five digits fail the length check, which gives a different message from an empty input.
        find(main, BuySheetFragment.class).phoneInput.setText("98765");
        tapThrough(main, "Submit");
        assertTrue(toasted("Please enter a valid 10 digit phone number"));
        // A failed check keeps the demo dialog open and records no request.
        assertTrue(find(main, BuySheetFragment.class).demoDialog.isShowing());
        assertEquals(0, data("demo_requests").size());
        tapThrough(main, "Cancel");
        assertFalse(find(main, BuySheetFragment.class).demoDialog.isShowing());
    }

    @Test
    public void wrongOrExpiredCouponShowsItsMessageAndKeepsThePrice() throws Exception {
        openCourse("7", "10");
        FragmentActivity main = screen;
        tapThrough(main, "Buy with a coupon", "Have a coupon code?");
        BuySheetFragment sheet = find(main, BuySheetFragment.class);
        // Two wrong codes in turn: one unknown, one expired.
        sheet.couponInput.setText("NOPE");
        tapThrough(main, "Apply");
        assertTrue(showsText(main, "Invalid coupon code"));
        sheet.couponInput.setText("OLD10");
        tapThrough(main, "Apply");
        assertTrue(showsText(main, "This coupon has expired"));
        assertFalse(texts(main).contains("Claim for free"));
        // A refused coupon stores no discount model in preferences.
        assertFalse(preferences().contains("DISCOUNT_REQUEST_MODEL"));
        tapThrough(main, "Pay");
        assertTrue(toasted("Payment not completed"));
        // The order keeps the course's full price of 299.
        assertEquals("299", last(data("payment_orders")).get("amount").getAsString());
    }

    @Test
    public void flatCouponTakesItsAmountOff() throws Exception {
        openCourse("7", "10");
        FragmentActivity main = screen;
        tapThrough(main, "Buy with a coupon", "Have a coupon code?");
        find(main, BuySheetFragment.class).couponInput.setText("flat100");
        tapThrough(main, "Apply");
        // The flat coupon takes 100 off 299, giving 199; the price is not zero, so the free claim
        // is not offered.
        assertTrue(showsText(main, "Price: 199"));
        assertFalse(texts(main).contains("Claim for free"));
    }

    @Test
    public void withDiscountsOffTheSheetHasNoCouponEntry() throws Exception {
        // DISCOUNT_ENABLED is set to "0" before the course opens, so the sheet is built without
        // the coupon entry.
        basicConfig().addProperty("DISCOUNT_ENABLED", "0");
        openCourse("7", "10");
        FragmentActivity main = screen;
        tapThrough(main, "Buy with a coupon");
        assertTrue(showsText(main, "Pay"));
        assertFalse(texts(main).contains("Have a coupon code?"));
    }

    @Test
    public void aadhaarGateStopsAMarkedCourseOnlyWhileTheCheckIsOn() throws Exception {
        // The test's own purchase: the seed has none of a paid course.
        backend.data().getAsJsonArray("course_purchases").add(com.google.gson.JsonParser.parseString("{\"user\": \"8\", \"course\": \"3\"}"));
        openCourse("8", "3");
        FragmentActivity main = screen;
        tapThrough(main, "Open course");
        assertTrue(showsText(main, "This course asks for your Aadhaar verification before it opens."));
        // The gate shows its message and starts no screen.
        noActivityStarted();
        tapThrough(main, "OK");
        // A configuration whose basic AADHAR_CHECK is "0" replaces the current one; the next tap
        // opens the course with no reopening of the screen.
        AppConfig.setConfiguration(new com.google.gson.Gson().fromJson(
                "{\"basic\":{\"AADHAR_CHECK\":\"0\"}}", com.tornevo.core.model.ConfigurationModel.class));
        tapThrough(main, "Open course");
        assertTrue(texts(follow(FolderCourseTabContentsActivity.class)).contains("Banking PO Foundation"));
    }

    @Test
    public void paymentDisabledCourseOpensNoInstalments() throws Exception {
        openCourse("8", "6");
        FragmentActivity main = screen;
        tapThrough(main, "Pay in instalments");
        assertTrue(toasted("Payment is disabled for this Course"));
        noActivityStarted();
        // After the refused tap the stored plan id reads "-1".
        assertEquals("-1", preferences().getString("COURSE_SELECTED_PRICE_PLAN_ID", null));
    }

    @Test
    public void playBillingAnswersUnpaidUnlessTheStoreReportsAPurchase() throws Exception {
        FragmentActivity main = startMain();
        // Slot 0 keeps the last billing message; slot 1 keeps the paid flag and message joined by
        // a space, such as "false Payment not completed".
        String[] answer = new String[2];
        BillingHelper billing = new BillingHelper((CustomAppCompatActivity) main, new BillingListener() {
            @Override
            public void playBillingMessage(String message) {
                answer[0] = message;
            }

            @Override
            public void playBillingPaymentStatus(boolean paid, String message) {
                answer[1] = paid + " " + message;
            }
        });
        // Billing can't be reached in the test, so the purchase reports back through
        // playBillingMessage only.
        billing.purchase("1");
        assertTrue(shows(() -> "Google Play billing is not available".equals(answer[0])));
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        // An OK result with a purchase in state 4 answers unpaid, a cancelled result with no
        // purchases answers unpaid too, and only the purchase in state 1 answers paid.
        billing.onPurchasesUpdated(ok, Collections.singletonList(new Purchase("{\"purchaseState\":4,\"productId\":\"1\"}", "")));
        assertTrue(shows(() -> "false Payment not completed".equals(answer[1])));
        billing.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build(), null);
        assertTrue(shows(() -> "false Payment not completed".equals(answer[1])));
        billing.onPurchasesUpdated(ok, Collections.singletonList(new Purchase("{\"purchaseState\":1,\"productId\":\"1\"}", "")));
        assertTrue(shows(() -> "true Payment successful".equals(answer[1])));
    }
}
