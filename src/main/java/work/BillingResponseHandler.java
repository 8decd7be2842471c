package work;

import com.android.billingclient.api.BillingResult;

import java.util.List;

/** Told the store's product details (l) and whether a purchase was acknowledged (j). */
public interface BillingResponseHandler {
    /**
     * With List<?> an implementer reads the elements only as Object and must cast them.
     */
    void l(BillingResult result, List<?> productDetails);

    void j(BillingResult result);
}
