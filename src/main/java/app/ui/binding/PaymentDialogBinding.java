/*
 * Inflates the payment dialog's layout and looks up its title, price, coupon row and action
 * buttons once, so the dialog code can read them as fields. inflate is the only way to get one,
 * since the constructor is private.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevo.core.R;

/** The views of the payment dialog (dialog_payment). */
public final class PaymentDialogBinding {
    public final LinearLayout root;
    public final TextView title;
    public final TextView price;
    public final View couponLayout;
    public final EditText couponInput;
    public final Button applyCoupon;
    public final TextView couponMessage;
    public final Button claimFree;
    public final Button payButton;

    /**
     * Each lookup returns null if the layout has no view with that id, so a renamed id shows up
     * only when the field is used.
     */
    private PaymentDialogBinding(LinearLayout root) {
        this.root = root;
        title = root.findViewById(R.id.payment_title);
        price = root.findViewById(R.id.payment_price);
        couponLayout = root.findViewById(R.id.payment_coupon_layout);
        couponInput = root.findViewById(R.id.payment_coupon_input);
        applyCoupon = root.findViewById(R.id.payment_apply_coupon);
        couponMessage = root.findViewById(R.id.payment_coupon_message);
        claimFree = root.findViewById(R.id.payment_claim_free);
        payButton = root.findViewById(R.id.payment_pay_button);
    }

    public static PaymentDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent the view is not attached and gets no parent layout params, so the
        // caller places root in its dialog. The cast needs the layout's root to be a LinearLayout.
        return new PaymentDialogBinding((LinearLayout) inflater.inflate(R.layout.dialog_payment, null, false));
    }
}
