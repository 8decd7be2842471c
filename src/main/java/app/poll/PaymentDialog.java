/*
 * Shows an item's payment sheet, with its title and price taken from the model. The coupon button
 * sends the typed code to the payment view model, and the answer goes to the coupon listener. The
 * pay button closes the sheet and starts the Play Billing purchase of the item's id.
 */
package app.poll;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.R;
import com.tornevo.core.model.DialogPaymentModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import app.listener.BillingListener;
import app.listener.CouponListener;
import app.ui.binding.PaymentDialogBinding;

/**
 * The payment dialog of an item: its price, a coupon field (unless the item turns discount codes
 * off) and the pay button, which buys the item through Play Billing.
 */
public class PaymentDialog {
    public final Context context;
    public final BillingHelper billingHelper;
    public BottomSheetDialog dialog;

    public PaymentDialog(Context context, BillingHelper billingHelper) {
        this.context = context;
        this.billingHelper = billingHelper;
    }

    public void show(PaymentDialogBinding binding, DialogPaymentModel model, PaymentViewModel paymentViewModel,
                     CouponListener couponListener, BillingListener billingListener, Object extra) {
        // A new sheet is made on each call; the field holds the latest one, which the pay button
        // dismisses.
        dialog = new BottomSheetDialog(context);
        binding.title.setText(model.title);
        binding.price.setText(context.getString(R.string.price_label, model.price));
        binding.couponLayout.setVisibility("1".equals(model.disableDiscountCode) ? View.GONE : View.VISIBLE);
        // The code is read when the button is tapped, not when the sheet opens.
        binding.applyCoupon.setOnClickListener(v -> paymentViewModel.applyCoupon(couponListener, model.itemId,
                String.valueOf(model.itemType.key), binding.couponInput.getText().toString()));
        binding.payButton.setOnClickListener(v -> {
            dialog.dismiss();
            billingHelper.purchase(model.itemId);
        });
        dialog.setContentView(binding.root);
        dialog.show();
    }
}
