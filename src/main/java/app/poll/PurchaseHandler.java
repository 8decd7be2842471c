package app.poll;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

/** Told the purchases that the store knows (c) and the ones a purchase flow updated (b). */
public interface PurchaseHandler {
    /**
     * BillingHelper handles both alike; the list may be null.
     */
    void c(BillingResult result, List<Purchase> purchases);

    void b(BillingResult result, List<Purchase> purchases);
}
