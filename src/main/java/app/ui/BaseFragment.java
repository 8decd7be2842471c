package app.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.UserSession;

/**
 * Base of the app's fragments: the preferences, the logged-in user and a please-wait dialog. The
 * screens hook into the lifecycle through onAttached, onStarted, onResumed, onStopped and
 * onDetached, which run after Fragment's own onAttach, onStart, onResume, onStop and onDetach.
 */
public abstract class BaseFragment extends Fragment {
    /** Set when the base of a lifecycle hook has run. */
    public boolean mCalled;
    public SharedPreferences sharedPreferences;
    public Context context;
    /**
     * The session is taken once, when the fragment is built.
     */
    public UserSession loginManager = UserSession.getInstance();
    private ProgressDialog pleaseWaitDialog;
    /** The home screen's banners, testimonials and course categories. */
    public HomeDataSource dataSource = new HomeDataSource();
    /** The link to share once the permission that ActionHandler waits for is granted. */
    public com.tornevo.core.model.DynamicLinkModel dynamicLinkModel;
    public com.tornevo.core.viewmodel.DynamicLinkViewModel dynamicLinkViewModel = new com.tornevo.core.viewmodel.DynamicLinkViewModel();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept after detach; callbacks check it for null since they may run before attach.
        this.context = context;
        this.sharedPreferences = AppUtils.getAppPreferences(context);
        // The hooks run after Fragment's own step, so the fragment is already attached here.
        onAttached(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        onStarted();
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumed();
    }

    @Override
    public void onStop() {
        super.onStop();
        onStopped();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onDetached();
    }

    public void onAttached(Context context) {
    }

    public void onDetached() {
    }

    public void onStarted() {
    }

    /**
     * Set only here; an override of onResumed that skips super leaves it false.
     */
    public void onResumed() {
        mCalled = true;
    }

    public void onStopped() {
    }

    public void showPleaseWaitDialog() {
        Activity activity = getActivity();
        // No dialog without an activity or on one that is finishing, whose window is going away.
        if (activity == null || activity.isFinishing()) return;
        // Built once and reused, bound to the activity it was first shown on.
        if (pleaseWaitDialog == null) {
            pleaseWaitDialog = new ProgressDialog(activity);
            pleaseWaitDialog.setMessage("Please wait...");
            // The user cannot close it; only dismissPleaseWaitDialog does.
            pleaseWaitDialog.setCancelable(false);
        }
        pleaseWaitDialog.show();
    }

    public void dismissPleaseWaitDialog() {
        // Does nothing when the dialog was never made or is not showing.
        if (pleaseWaitDialog != null && pleaseWaitDialog.isShowing()) pleaseWaitDialog.dismiss();
    }

    // Buying (the free enrolment, the payment calls and the no-internet notice of a screen)
    public com.tornevo.core.viewmodel.PaymentViewModel paymentViewModel;
    public com.tornevo.core.databinding.BaseLayoutBinding baseBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null until onCreate; the payment calls below need it.
        paymentViewModel = new androidx.lifecycle.ViewModelProvider(this).get(com.tornevo.core.viewmodel.PaymentViewModel.class);
    }

    /** Enrols the user in a free item, or one that a coupon made free; the backend checks which. */
    public void initiateFreePurchase(com.tornevo.core.model.CourseModel course, String itemId, String itemType) {
        showPleaseWaitDialog();
        // The backend decides whether the item is free; the dialog closes first whatever its
        // answer.
        paymentViewModel.freePurchase((done, message) -> {
            dismissPleaseWaitDialog();
            // No toast once the fragment lost its context.
            if (context != null) android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
            if (done) purchaseDone();
        }, itemId, itemType);
    }

    /** Called when a purchase of this screen's item is done; screens showing the item reload it. */
    public void purchaseDone() {
    }

    /** Opens the demo of an item (type 3: a test series) on the demo screen. */
    public void openDemo(int type, int id, String title) {
        Intent intent = new Intent(getActivity(), com.tornevo.core.activity.DemoActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /** Ends the user's session through the host screen. */
    public void logout() {
        ((com.tornevo.core.activity.CustomAppCompatActivity) requireActivity()).logout();
    }

    /** Opens a screen of the app by its number for an item (12: the result of an attempted quiz). */
    public void openScreen(int screen, int id, String title) {
        // Only screen 12 is handled; any other number is ignored.
        if (screen != 12) return;
        Intent intent = new Intent(getActivity(), com.tornevo.core.activity.TestResultActivity.class);
        // The id goes as text here, while openDemo passes it as a number.
        intent.putExtra("id", String.valueOf(id));
        startActivity(intent);
    }

    /** Shows the coupon's answer in the payment dialog; a coupon that makes the item free offers to claim it. */
    public void showCouponResult(app.ui.binding.PaymentDialogBinding binding, com.tornevo.core.model.DiscountModel discountModel) {
        if (binding == null) return;
        binding.couponMessage.setVisibility(View.VISIBLE);
        binding.couponMessage.setText(discountModel.getMessage());
        if (discountModel.isValid()) {
            binding.price.setText(getString(com.tornevo.core.R.string.price_label, discountModel.getFinalPrice()));
            // parseDouble throws NumberFormatException on a non-numeric price; "0" and "0.00" both
            // count as free.
            boolean free = Double.parseDouble(discountModel.getFinalPrice()) == 0;
            binding.claimFree.setVisibility(free ? View.VISIBLE : View.GONE);
            // Set even while hidden; kind 0 claims the free item.
            binding.claimFree.setOnClickListener(new ClickHandler(this, 0));
        }
    }
}
