package app.listener;

import com.tornevo.core.model.DiscountModel;

/** Receives the backend's answer to a coupon. */
public interface CouponListener {
    /**
     * Gets valid and rejected coupons alike; the model's isValid tells which.
     */
    void showCouponMessage(DiscountModel discountModel);
}
