package listeners;

/** Receives the end of a purchase step: a payment, a free enrolment, a demo request or a book order. */
public interface PaymentListener {
    /**
     * done is false on failure; message goes with either result.
     */
    void onPurchaseResult(boolean done, String message);
}
