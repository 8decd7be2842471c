/*
 * Runs the purchase calls to the backend and hands each result to a listener on the main thread.
 * applyCoupon saves a valid coupon in the preferences, and couponFor reads it back so that
 * freePurchase and callPaymentApi send it for the same item. The free purchase, demo and book
 * calls share MessageCallback, which reports the backend's success and message; callPaymentApi has
 * the backend create an order and then passes its id and amount to PaymentGateway.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tornevo.core.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseSubscriptionModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.utils.AppUtils;

import java.util.List;
import java.util.function.Consumer;

import app.listener.CouponListener;
import listeners.PaymentListener;
import network.ApiClient;
import network.ApiService;
import payment.PaymentGateway;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The buying calls: plans, coupons, free enrolment, demo requests, book orders and the payment
 * order, which the backend creates and the payment service then takes.
 */
public class PaymentViewModel extends AndroidViewModel {
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public PaymentViewModel(@NonNull Application application) {
        super(application);
        preferences = AppUtils.getAppPreferences(application);
    }

    private static ApiService api() {
        return ApiClient.getInstance().createService();
    }

    private String text(int resId) {
        return getApplication().getString(resId);
    }

    /** The coupon applied to this item, if any. */
    private String couponFor(String itemId) {
        DiscountRequestModel request = gson.fromJson(preferences.getString("DISCOUNT_REQUEST_MODEL", null), DiscountRequestModel.class);
        // Only one coupon is kept, for one item: with a saved request for item 42 and code SAVE10,
        // couponFor("42") gives SAVE10 and couponFor("7") gives the empty string, as does having
        // no saved request.
        return request != null && itemId.equals(request.getItemId()) ? request.getCouponCode() : "";
    }

    public void getPlans(String courseId, Consumer<List<CourseSubscriptionModel>> onPlans) {
        // Failures are dropped, so onPlans is only called on success.
        api().getCoursePlans(courseId).enqueue(new ApiCallback<>(plans -> mainThread.post(() -> onPlans.accept(plans)), () -> { }));
    }

    public void getInstallments(String courseId, Consumer<List<CourseSubscriptionModel>> onInstallments) {
        api().getCourseInstallments(courseId).enqueue(new ApiCallback<>(list -> mainThread.post(() -> onInstallments.accept(list)), () -> { }));
    }

    /** A valid coupon is kept, so that the payment and a free claim use it. */
    public void applyCoupon(CouponListener listener, String itemId, String itemType, String code) {
        api().applyCoupon(itemId, itemType, code).enqueue(new Callback<DiscountModel>() {
            @Override
            public void onResponse(Call<DiscountModel> call, Response<DiscountModel> response) {
                DiscountModel discount = response.body();
                if (discount == null) {
                    // An empty body is shown as a coupon that could not be checked.
                    discount = new DiscountModel(false, text(R.string.coupon_not_checked));
                } else if (discount.isValid()) {
                    // Replaces any earlier saved coupon; an invalid answer leaves the earlier one
                    // in place.
                    preferences.edit().putString("DISCOUNT_REQUEST_MODEL", gson.toJson(new DiscountRequestModel(itemId, itemType, code))).apply();
                }
                // Copied to a final local so that the posted lambda can capture it.
                DiscountModel answer = discount;
                mainThread.post(() -> listener.showCouponMessage(answer));
            }

            @Override
            public void onFailure(Call<DiscountModel> call, Throwable t) {
                DiscountModel answer = new DiscountModel(false, text(R.string.coupon_not_checked));
                mainThread.post(() -> listener.showCouponMessage(answer));
            }
        });
    }

    public void freePurchase(PaymentListener listener, String itemId, String itemType) {
        // Sends the saved coupon only if it was applied to this same item.
        api().freePurchase(itemId, itemType, couponFor(itemId)).enqueue(new MessageCallback(listener));
    }

    public void requestDemo(PaymentListener listener, String courseId, String phone) {
        api().requestDemo(courseId, phone).enqueue(new MessageCallback(listener));
    }

    public void orderBook(PaymentListener listener, String courseId, String name, String phone, String address) {
        api().orderBook(courseId, name, phone, address).enqueue(new MessageCallback(listener));
    }

    /**
     * Has the backend create the payment order for the course (with the book, the course option
     * and the plan chosen), then hands the order to the payment service.
     */
    public void callPaymentApi(PaymentListener listener, CourseModel course, int bookOption, int courseOption, int planId) {
        // The purchase type is always the folder course; bookOption, courseOption and planId go to
        // the backend as given.
        api().createPaymentOrder(course.getId(), String.valueOf(PurchaseType.FolderCourse.key), bookOption, courseOption, planId, couponFor(course.getId()))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        JsonObject order = response.body();
                        // With no order in the body, the backend's own message from the error body
                        // is shown.
                        if (order == null) {
                            mainThread.post(() -> listener.onPurchaseResult(false, errorMessage(response)));
                            return;
                        }
                        // pay runs on the callback's thread, and its result decides both the
                        // success flag and the message.
                        boolean paid = PaymentGateway.pay(order.get("order_id").getAsString(), order.get("amount").getAsString());
                        mainThread.post(() -> listener.onPurchaseResult(paid, text(paid ? R.string.payment_done : R.string.payment_not_done)));
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        mainThread.post(() -> listener.onPurchaseResult(false, text(R.string.payment_no_connection)));
                    }
                });
    }

    private String errorMessage(Response<?> response) {
        // Any problem reading the error body, such as none at all, text that isn't JSON or no
        // message field, falls back to the no-connection text.
        try {
            return gson.fromJson(response.errorBody().string(), JsonObject.class).get("message").getAsString();
        } catch (Exception e) {
            return text(R.string.payment_no_connection);
        }
    }

    /** Hands the backend's message on, with whether the call was done. */
    private final class MessageCallback implements Callback<JsonObject> {
        private final PaymentListener listener;

        MessageCallback(PaymentListener listener) {
            this.listener = listener;
        }

        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            // The success flag is the HTTP status, and the message comes from the body's message
            // field, or from the error body when there is no body.
            String message = response.body() != null ? response.body().get("message").getAsString() : errorMessage(response);
            mainThread.post(() -> listener.onPurchaseResult(response.isSuccessful(), message));
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            mainThread.post(() -> listener.onPurchaseResult(false, text(R.string.payment_no_connection)));
        }
    }
}
