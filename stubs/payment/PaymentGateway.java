// Stand-in for the payment service that takes over an order the backend created: it answers unpaid.
package payment;

/** Every order it is handed ends unpaid, unless a test itself calls setPaid(true). */
public final class PaymentGateway {
    private static boolean paid;
    /** The last order handed over. */
    public static String lastOrderId;

    private PaymentGateway() {
    }

    /** For tests only. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    /** Takes the order and answers whether it was paid. */
    public static boolean pay(String orderId, String amount) {
        lastOrderId = orderId;
        return paid;
    }
}
