package app.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.UserSession;

/**
 * Base of the app's fragments: the preferences, the logged-in user and a please-wait dialog. The
 * short names are the ones the app's fragments use for Fragment's own members: K0 onCreateView,
 * X0 onViewCreated, I0 onAttach, N0 onDetach, M0 onStart, T0 onResume, R0 onStop, i1 setArguments
 * (kept in g), E getActivity, W getContext, c1 requireActivity, e1 requireContext, O the child
 * fragment manager, X the layout inflater, u0 the resources, y0 the view's lifecycle owner, B0
 * isAdded, m1 startActivity.
 */
public abstract class BaseFragment extends Fragment {
    public Bundle g;
    public boolean T;
    public boolean mCalled;
    public LifecycleRegistry e0 = (LifecycleRegistry) getLifecycle();
    public SharedPreferences sharedPreferences;
    public Context context;
    public Context baseContext;
    public UserSession loginManager = UserSession.getInstance();
    private ProgressDialog pleaseWaitDialog;
    /** The home screen's banners, testimonials and course categories. */
    public HomeDataSource dataSource = new HomeDataSource();
    /** The link to share once the permission that ActionHandler waits for is granted. */
    public com.tornevo.core.model.DynamicLinkModel dynamicLinkModel;
    public com.tornevo.core.viewmodel.DynamicLinkViewModel dynamicLinkViewModel = new com.tornevo.core.viewmodel.DynamicLinkViewModel();
    /** The tag that a host shows this fragment under. */
    public String M;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.baseContext = context;
        this.sharedPreferences = AppUtils.getAppPreferences(context);
        if (g == null) g = getArguments();
        I0(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return K0(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        X0(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        M0();
    }

    @Override
    public void onResume() {
        super.onResume();
        T0();
    }

    @Override
    public void onStop() {
        super.onStop();
        R0();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        N0();
    }

    public View K0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void X0(View view, Bundle savedInstanceState) {
    }

    public void I0(Context context) {
    }

    public void N0() {
    }

    public void M0() {
    }

    public void T0() {
        T = true;
    }

    public void R0() {
    }

    public final void i1(Bundle arguments) {
        setArguments(arguments);
        g = arguments;
    }

    public final FragmentActivity E() {
        return getActivity();
    }

    public final Context W() {
        return getContext();
    }

    public final FragmentActivity c1() {
        return requireActivity();
    }

    public final Context e1() {
        return requireContext();
    }

    public final FragmentManager O() {
        return getChildFragmentManager();
    }

    public final LayoutInflater X() {
        return getLayoutInflater();
    }

    public final android.content.res.Resources u0() {
        return getResources();
    }

    public final LifecycleOwner y0() {
        return getViewLifecycleOwner();
    }

    public final boolean B0() {
        return isAdded();
    }

    public final void m1(Intent intent) {
        startActivity(intent);
    }

    public void showPleaseWaitDialog() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) return;
        if (pleaseWaitDialog == null) {
            pleaseWaitDialog = new ProgressDialog(activity);
            pleaseWaitDialog.setMessage("Please wait...");
            pleaseWaitDialog.setCancelable(false);
        }
        pleaseWaitDialog.show();
    }

    public void dismissPleaseWaitDialog() {
        if (pleaseWaitDialog != null && pleaseWaitDialog.isShowing()) pleaseWaitDialog.dismiss();
    }

    // Buying (the free enrolment, the payment calls and the no-internet notice of a screen)
    public com.tornevo.core.viewmodel.PaymentViewModel paymentViewModel;
    public com.tornevo.core.databinding.BaseLayoutBinding baseBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paymentViewModel = new androidx.lifecycle.ViewModelProvider(this).get(com.tornevo.core.viewmodel.PaymentViewModel.class);
    }

    /** Enrols the user in a free item, or one that a coupon made free; the backend checks which. */
    public void initiateFreePurchase(com.tornevo.core.model.CourseModel course, String itemId, String itemType) {
        showPleaseWaitDialog();
        paymentViewModel.freePurchase((done, message) -> {
            dismissPleaseWaitDialog();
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
        if (screen != 12) return;
        Intent intent = new Intent(getActivity(), com.tornevo.core.activity.TestResultActivity.class);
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
            boolean free = Double.parseDouble(discountModel.getFinalPrice()) == 0;
            binding.claimFree.setVisibility(free ? View.VISIBLE : View.GONE);
            binding.claimFree.setOnClickListener(new ClickHandler(this, 0));
        }
    }
}
