/*
 * Buys one in-app product through Play Billing. purchase stores the lookup and launch as a pending
 * action, which runs at once if the client is connected, or after onBillingSetupFinished reports
 * success. The purchase flow's answer comes back through onPurchasesUpdated, which the c and b
 * callbacks and onPurchasesResult also feed. Every answer reaches the billing view on the UI
 * thread, either as a message or as paid or not paid.
 */
package app.poll;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.tornevo.core.R;
import com.tornevo.core.activity.CustomAppCompatActivity;

import java.util.Collections;
import java.util.List;

import app.listener.BillingListener;

/**
 * Buys an item through Play Billing: connects to the store, finds the item and starts the
 * purchase; the store's answer goes to the billing view as paid or not.
 */
public class BillingHelper implements PurchasesUpdatedListener, BillingClientStateListener, PurchaseHandler {
    public final CustomAppCompatActivity host;
    public final BillingListener billingView;
    public final BillingClient billingClient;
    public Runnable pendingAction;

    public BillingHelper(CustomAppCompatActivity host, BillingListener billingView) {
        this.host = host;
        this.billingView = billingView;
        // The helper itself receives purchase updates. enablePendingPurchases lets the store
        // accept purchases that complete later, and onPurchasesUpdated counts those as not paid
        // until they reach PURCHASED.
        this.billingClient = BillingClient.newBuilder(host).setListener(this).enablePendingPurchases().build();
    }

    /** Starts the purchase of the store's product with this id. */
    public void purchase(String productId) {
        // Replaces any action still waiting, so if purchase is called twice before the connection
        // is set up, only the last product is bought.
        pendingAction = () -> billingClient.querySkuDetailsAsync(
                SkuDetailsParams.newBuilder().setSkusList(Collections.singletonList(productId)).setType(BillingClient.SkuType.INAPP).build(),
                (result, details) -> host.runOnUiThread(() -> {
                    // A failed query, no answer or an empty list means the store does not know the
                    // product, so no flow is launched.
                    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || details == null || details.isEmpty()) {
                        billingView.playBillingMessage(host.getString(R.string.billing_item_unavailable));
                        return;
                    }
                    BillingResult launch = billingClient.launchBillingFlow(host, BillingFlowParams.newBuilder().setSkuDetails(details.get(0)).build());
                    // An OK launch only means the store's screen opened; its outcome arrives later
                    // in onPurchasesUpdated.
                    if (launch.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        billingView.playBillingPaymentStatus(false, host.getString(R.string.payment_not_done));
                    }
                }));
        if (billingClient.isReady()) {
            runPendingAction();
        } else {
            billingClient.startConnection(this);
        }
    }

    public void runPendingAction() {
        // Taken and cleared before it runs, so an action runs at most once, even if setup reports
        // success again.
        Runnable action = pendingAction;
        pendingAction = null;
        if (action != null) action.run();
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            runPendingAction();
        } else {
            // Dropped on failure, so a later successful connection does not start an old purchase.
            pendingAction = null;
            host.runOnUiThread(() -> billingView.playBillingMessage(host.getString(R.string.billing_unavailable)));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    /** The purchases the store knows: paid or not as for a purchase flow's answer. */
    @Override
    public void c(BillingResult result, List<Purchase> purchases) {
        onPurchasesUpdated(result, purchases);
    }

    @Override
    public void b(BillingResult result, List<Purchase> purchases) {
        onPurchasesUpdated(result, purchases);
    }

    /** The purchases query's answer, or its failure with an empty list. */
    public void onPurchasesResult(BillingResult result, List<Purchase> purchases) {
        c(result, purchases);
    }

    /** Paid only when the store says so for a purchase in the PURCHASED state. */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        boolean paid = false;
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                // Any one PURCHASED item is enough, and a PENDING one leaves paid false. Example:
                // the states PENDING and PURCHASED give paid.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) paid = true;
            }
        }
        // An effectively final copy for the lambda, since paid is reassigned in the loop.
        boolean done = paid;
        host.runOnUiThread(() -> billingView.playBillingPaymentStatus(done, host.getString(done ? R.string.payment_done : R.string.payment_not_done)));
    }
}
