/*
 * Handles clicks in the buy sheet by the kind it was built with, working on the fragment's public
 * fields. The apply row is wired only once the coupon entry is opened, because kind 1 attaches a
 * new kind 3 listener to it.
 */
package app.ui;

import android.view.View;
import android.widget.RadioButton;

import com.tornevo.core.R;
import com.tornevo.core.model.PurchaseType;

/**
 * Clicks inside the buy sheet: 1 the discount text opens the coupon entry, 2 picks the payment
 * option, 3 applies the coupon typed.
 */
public final class BuySheetOptionListener implements View.OnClickListener {
    public final BuySheetFragment fragment;
    public final int kind;

    public BuySheetOptionListener(BuySheetFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                fragment.couponLayout.setVisibility(View.VISIBLE);
                fragment.couponApplyLayout.setOnClickListener(new BuySheetOptionListener(fragment, 3));
                break;
            case 2:
                ((RadioButton) fragment.paymentOptionLayout.findViewById(R.id.payment_option_check)).setChecked(true);
                break;
            default:
                // Kind 3 and any unlisted kind land here; the fragment goes along as the
                // CouponListener for the result.
                fragment.viewModel.applyCoupon(fragment, fragment.courseModel.getId(), String.valueOf(PurchaseType.FolderCourse.key),
                        fragment.couponInput.getText().toString());
        }
    }
}
