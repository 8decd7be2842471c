/*
 * Handles clicks for BuySheetFragment's buy sheet and demo dialog, and the action value given at
 * construction picks the branch in onClick. Action 0 builds and shows a bottom-sheet dialog,
 * stores its views on the fragment and wires its rows, including a new listener of this class with
 * action 1 for the purchase row. Action 1 closes that sheet and hands the course to the view
 * model's payment call. Action 2 closes the demo dialog. Any other action checks the phone number
 * before requesting a demo. All state lives in the fragment's fields, so buyDialog must be set by
 * action 0 before action 1 can dismiss it.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BuySheetClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick; any value other than 0, 1 and 2 takes the demo-request path.
     */
    public final int action;
    public final BuySheetFragment fragment;

    public BuySheetClickListener(BuySheetFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                BuySheetFragment fragment = this.fragment;
                (fragment.buyDialog = new BottomSheetDialog(fragment.getActivity())).setContentView(2131558740);
                fragment.buyDialog.setCanceledOnTouchOutside(true);
                fragment.discountText = (TextView) fragment.buyDialog.findViewById(2131361927);
                fragment.couponLayout = (LinearLayout) fragment.buyDialog.findViewById(2131362283);
                fragment.couponInput = (EditText) fragment.buyDialog.findViewById(2131362286);
                fragment.paymentOptionLayout = (LinearLayout) fragment.buyDialog.findViewById(2131364119);
                fragment.couponApplyLayout = (LinearLayout) fragment.buyDialog.findViewById(2131362285);
                fragment.couponIcon = (ImageView) fragment.buyDialog.findViewById(2131362282);
                fragment.couponMessage = (TextView) fragment.buyDialog.findViewById(2131362284);
                // The discount text is shown only when the config enables discounts, but it gets
                // its click listener in both cases.
                if (fragment.configModel.isDiscountEnabled()) {
                    fragment.discountText.setVisibility(View.VISIBLE);
                } else {
                    fragment.discountText.setVisibility(View.GONE);
                }
                fragment.discountText.setOnClickListener(new BuySheetOptionListener(fragment, 1));
                fragment.paymentOptionLayout.setOnClickListener(new BuySheetOptionListener(fragment, 2));
                ((LinearLayout) fragment.buyDialog.findViewById(2131363692)).setOnClickListener(new BuySheetClickListener(fragment, 1));
                if (!fragment.buyDialog.isShowing()) {
                    fragment.buyDialog.show();
                }
                return;
            }
            case 1: {
                // The sheet is closed before the payment call, so it is gone when the payment flow
                // starts.
                fragment.buyDialog.dismiss();
                fragment.viewModel.callPaymentApi(
                        fragment.listener,
                        fragment.courseModel,
                        0,
                        0,
                        0
                );
                return;
            }
            case 2:
                fragment.demoDialog.dismiss();
                return;
            default: {
                // An empty phone field gives the first toast. A non-empty field must be exactly 10
                // characters long: 9 or 11 characters gives the second toast, and only 10 closes
                // the demo dialog and calls requestDemo with the course id and the entered text.
                if (common.Helpers.isEmpty(fragment.phoneInput)) {
                    AppCompatActivity activity = fragment.activity;
                    Toast.makeText(
                            activity,
                            activity.getResources().getString(2132018303),
                            Toast.LENGTH_LONG
                    ).show();
                } else if (common.Helpers.textLength(fragment.phoneInput) == 10) {
                    fragment.demoDialog.dismiss();
                    fragment.viewModel.requestDemo(
                            fragment.listener,
                            fragment.courseModel.getId(),
                            fragment.phoneInput.getText().toString()
                    );
                } else {
                    AppCompatActivity activity = fragment.activity;
                    Toast.makeText(
                            activity,
                            activity.getResources().getString(2132018289),
                            Toast.LENGTH_LONG
                    ).show();
                }
                return;
            }
        }
    }
}
