/*
 * Inflates the buy sheet layout and wires its two buttons: the coupon buy button gets a
 * BuySheetClickListener of kind 0, and the demo button opens a bottom sheet for a phone number
 * whose submit and cancel rows get kinds 3 and 2. Its public view and model fields are the shared
 * state that these listeners and BuySheetOptionListener read and fill in. Coupon results come back
 * through showCouponMessage, and purchase results through onPurchaseResult and purchaseDone, which
 * closes the sheet and passes the news up to the parent fragment.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.R;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import app.listener.CouponListener;
import app.poll.AppConfig;
import listeners.PaymentListener;

/**
 * The buy and demo actions of a course (argument "courseModel"): the buy sheet with its coupon,
 * discount and payment option, and the demo request with the phone number.
 */
public class BuySheetFragment extends BaseFragment implements PaymentListener, CouponListener {
    public AppCompatActivity activity;
    public CourseModel courseModel;
    public ConfigurationModel configModel;
    public PaymentViewModel viewModel;
    public PaymentListener listener;
    public BottomSheetDialog buyDialog;
    public Dialog demoDialog;
    public TextView discountText;
    public LinearLayout couponLayout;
    public EditText couponInput;
    public LinearLayout paymentOptionLayout;
    public LinearLayout couponApplyLayout;
    public ImageView couponIcon;
    public TextView couponMessage;
    public EditText phoneInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_buy_sheet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = (AppCompatActivity) requireActivity();
        // CourseDetailFragment stores the course under this same key before it adds this fragment.
        courseModel = (CourseModel) requireArguments().getSerializable("courseModel");
        // Falls back to an empty ConfigurationModel, so configModel is not null here when
        // AppConfig has none.
        configModel = AppConfig.getConfiguration() == null ? new ConfigurationModel() : AppConfig.getConfiguration();
        viewModel = paymentViewModel;
        listener = this;
        view.findViewById(R.id.buy_with_coupon_button).setOnClickListener(new BuySheetClickListener(this, 0));
        view.findViewById(R.id.request_demo_button).setOnClickListener(v -> showDemoDialog());
    }

    private void showDemoDialog() {
        demoDialog = new BottomSheetDialog(requireContext());
        demoDialog.setContentView(R.layout.dialog_demo_request);
        phoneInput = demoDialog.findViewById(R.id.demo_phone_input);
        demoDialog.findViewById(R.id.demo_submit_button).setOnClickListener(new BuySheetClickListener(this, 3));
        demoDialog.findViewById(R.id.demo_cancel_button).setOnClickListener(new BuySheetClickListener(this, 2));
        demoDialog.show();
    }

    /** Shows the coupon's message; a coupon that makes the course free offers to claim it. */
    @Override
    public void showCouponMessage(DiscountModel discountModel) {
        // The coupon views belong to the buy sheet, so nothing is shown unless buyDialog has been
        // set.
        if (buyDialog == null) return;
        couponMessage.setVisibility(View.VISIBLE);
        couponMessage.setText(discountModel.getMessage());
        // Fully opaque green for a valid coupon and red for an invalid one; the icon below follows
        // the same choice.
        couponMessage.setTextColor(discountModel.isValid() ? 0xFF2E7D32 : 0xFFC62828);
        couponIcon.setVisibility(View.VISIBLE);
        couponIcon.setImageResource(discountModel.isValid() ? android.R.drawable.checkbox_on_background : android.R.drawable.ic_delete);
        if (discountModel.isValid()) {
            TextView price = buyDialog.findViewById(R.id.buy_sheet_price);
            price.setText(getString(R.string.price_label, discountModel.getFinalPrice()));
            View claim = buyDialog.findViewById(R.id.claim_free_button);
            // Parses the final price text: "0" or "0.00" gives 0.0 and shows the claim button,
            // while "49.5" hides it.
            boolean free = Double.parseDouble(discountModel.getFinalPrice()) == 0;
            claim.setVisibility(free ? View.VISIBLE : View.GONE);
            claim.setOnClickListener(new ClickHandler(this, 0));
        }
    }

    @Override
    public void onPurchaseResult(boolean done, String message) {
        // Toasts only while the inherited context is set, whatever the outcome.
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void purchaseDone() {
        // Dismisses the sheet first, then lets the parent react; CourseDetailFragment, for one,
        // reloads the course in its purchaseDone.
        if (buyDialog != null) buyDialog.dismiss();
        if (getParentFragment() instanceof BaseFragment) ((BaseFragment) getParentFragment()).purchaseDone();
    }
}
