package app.listener;

/** Receives what Play Billing answers: a message, or whether the payment went through. */
public interface BillingListener {
    void playBillingMessage(String message);

    /**
     * The message is text ready to show; paid is false also when the store flow never started.
     */
    void playBillingPaymentStatus(boolean paid, String message);
}
