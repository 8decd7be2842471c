/*
 * Shows the user's own test series and lets them open a demo or buy one. onCreateView builds the
 * binding. onViewCreated then creates the BillingHelper and TestSeriesViewModel, either fetches at
 * once or reuses the view model's cached list, and attaches an ActionHandler of type 28 so a swipe
 * calls fetchMyTestSeries again. Results return through setTestSeries or setLayoutForNoConnection,
 * which switch between the list, empty and no-connection views. Purchases go through an offline
 * form or a PaymentDialog whose binding is kept in billingManager for later coupon results.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.activity.CustomAppCompatActivity;
import com.tornevo.core.activity.OfflineTestFormActivity;
import com.tornevo.core.adapter.TestSeriesAdapter;
import com.tornevo.core.adapter.TestSeriesAdapterListener;
import com.tornevo.core.model.DialogPaymentModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.views.FragmentProfileTabsBinding;
import app.layout.EmptyStateBinding;
import app.listener.BillingListener;
import app.listener.CouponListener;
import app.listener.TestSeriesActivityListener;
import app.listener.TestSeriesListener;
import app.poll.AppConfig;
import app.poll.BillingHelper;
import app.poll.PaymentDialog;
import app.ui.binding.PaymentDialogBinding;
import views.ViewBinder;

public class MyTestSeriesFragment extends BaseFragment implements TestSeriesListener, TestSeriesAdapterListener, BillingListener, CouponListener {
    /**
     * Binding of the last payment dialog opened by buyTestSeries; showCouponMessage writes into
     * it, so it stays null until a dialog has been shown.
     */
    public PaymentDialogBinding billingManager;
    public BillingHelper billingHelper;
    public EmptyStateBinding binding;
    public TestSeriesViewModel viewModel;

    public MyTestSeriesFragment() {
    }

    /**
     * Redraws from the list cached in the view model without a network call; viewModel is set only
     * in onViewCreated, so this must run after it.
     */
    @Override
    public void onResumed() {
        this.mCalled = true;
        setTestSeries(this.viewModel.getMyTestSeries());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The layout is inflated without a parent. The lookups run in order and each advances id,
        // so the exception names the first required child that is missing.
        View inflate = inflater.inflate(2131558922, null, false);
        int id = 2131363326;
        View emptyView = ViewBinder.findChildViewById(2131363326, inflate);
        if (emptyView != null) {
            EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyView);
            int noConnectionId = 2131363340;
            View noConnectionView = ViewBinder.findChildViewById(2131363340, inflate);
            if (noConnectionView != null) {
                FragmentProfileTabsBinding noConnection = FragmentProfileTabsBinding.bind(noConnectionView);
                id = 2131364270;
                RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(2131364270, inflate);
                if (recyclerView != null) {
                    id = 2131364272;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBinder.findChildViewById(2131364272, inflate);
                    if (swipeRefreshLayout != null) {
                        // The no-connection and empty-state views are wrapped in their own
                        // bindings before all found views go into one binding.
                        this.binding = new EmptyStateBinding(recyclerView, swipeRefreshLayout, (ConstraintLayout) inflate, emptyState, noConnection);
                        return inflate;
                    }
                }
            } else {
                id = noConnectionId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.billingHelper = new BillingHelper((CustomAppCompatActivity) requireActivity(), this);
        this.viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        // With refresh on open, the list is always fetched and the wait dialog shown. Otherwise a
        // fetch starts only when the cache is empty, and the cached list, possibly empty, is drawn
        // straight away.
        if (AppUtils.isRefreshOnOpenEnabled()) {
            showPleaseWaitDialog();
            this.viewModel.fetchMyTestSeries(this);
        } else {
            if (this.viewModel.getMyTestSeries().isEmpty()) {
                this.viewModel.fetchMyTestSeries(this);
            }
            setTestSeries(this.viewModel.getMyTestSeries());
        }
        ((SwipeRefreshLayout) this.binding.swipeRefresh).setOnRefreshListener(new ActionHandler(this, 28));
    }

    @Override
    public void viewDemo(String testSeriesId) {
        // Throws NumberFormatException if testSeriesId is not an integer.
        openDemo(3, Integer.parseInt(testSeriesId), "View Demo");
    }

    @Override
    public void buyTestSeries(TestSeriesModel testSeriesModel) {
        // Checked in order: disabled purchases only show a toast; a series whose offline-test
        // field is "1" is stored in the view model and OfflineTestFormActivity is started;
        // anything else opens a PaymentDialog.
        if (AppConfig.isTestSeriesPurchaseDisabled()) {
            Toast.makeText(this.context, "This option isn't available", Toast.LENGTH_SHORT).show();
        } else if (!AppUtils.isNullOrEmpty(testSeriesModel.getOfflineTest()) && Objects.equals(testSeriesModel.getOfflineTest(), "1")) {
            this.viewModel.setOfflineTestSeries(testSeriesModel);
            startActivity(new Intent(requireActivity(), OfflineTestFormActivity.class));
        } else {
            // A new dialog binding is inflated for each purchase and replaces any earlier one. The
            // payment model carries the series' prices and flags plus the plan id saved under
            // COURSE_SELECTED_PRICE_PLAN_ID, or "" if none, and this fragment serves as both
            // billing and coupon listener.
            this.billingManager = PaymentDialogBinding.inflate(getLayoutInflater());
            new PaymentDialog(this.context, this.billingHelper).show(this.billingManager, new DialogPaymentModel(testSeriesModel.getId(), PurchaseType.TestSeries, testSeriesModel.getTitle(), testSeriesModel.getLogo(), testSeriesModel.getOfferPrice(), testSeriesModel.getPriceWithoutGst(), testSeriesModel.getPrice(), testSeriesModel.getPriceKicker(), 0, 0, "", null, "", null, false, null, null, this.sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", ""), "", 0, testSeriesModel.getTestPassCompulsory(), testSeriesModel.getDisableDiscountCode(), "", ""), this.paymentViewModel, this, this, null);
        }
    }

    @Override
    public void playBillingMessage(String str) {
        // The message is dropped when the context field is null, rather than building a toast
        // without a context.
        Context context = this.context;
        if (context != null) {
            Toast.makeText(context, str, 0).show();
        }
    }

    @Override
    public void playBillingPaymentStatus(boolean z, String str) {
        Context context = this.context;
        if (context != null) {
            Toast.makeText(context, str, 0).show();
        }
    }

    @Override
    public void setLayoutForNoConnection() {
        // Stops the refresh spinner and wait dialog and shows only the no-connection layout,
        // hiding both the list and the empty state.
        dismissPleaseWaitDialog();
        ((SwipeRefreshLayout) this.binding.swipeRefresh).setRefreshing(false);
        ((RecyclerView) this.binding.recyclerView).setVisibility(View.GONE);
        ((LinearLayout) ((FragmentProfileTabsBinding) this.binding.noConnection).rootLayout).setVisibility(View.VISIBLE);
        ((RelativeLayout) ((EmptyStateBinding) this.binding.emptyState).emptyState).setVisibility(View.GONE);
    }

    @Override
    public void setMyTest() {
        this.viewModel.setMyTestSeries(true);
    }

    @Override
    public void setQuizTestSeries(List list) {
    }

    @Override
    public void setSelectedTestSeries(TestSeriesModel testSeriesModel) {
        // Solutions are set to be shown before the series is stored as the selected one.
        this.viewModel.setHideSolution(false);
        this.viewModel.setSelectedTestSeries(testSeriesModel);
    }

    @Override
    public void setTestSeries(List list) {
        // Whether the list or the empty state shows depends on isMyTestSeriesPresent, not on list.
        // If every series is filtered out below, an empty list is shown instead of the empty
        // state.
        dismissPleaseWaitDialog();
        ((LinearLayout) ((FragmentProfileTabsBinding) this.binding.noConnection).rootLayout).setVisibility(View.GONE);
        ((SwipeRefreshLayout) this.binding.swipeRefresh).setRefreshing(false);
        if (this.viewModel.isMyTestSeriesPresent()) {
            ((RecyclerView) this.binding.recyclerView).setVisibility(View.VISIBLE);
            ((RelativeLayout) ((EmptyStateBinding) this.binding.emptyState).emptyState).setVisibility(View.GONE);
            ((LinearLayout) ((FragmentProfileTabsBinding) this.binding.noConnection).rootLayout).setVisibility(View.GONE);
            ((SwipeRefreshLayout) this.binding.swipeRefresh).setRefreshing(false);
            // Only series with at least one test or PDF are listed.
            ArrayList arrayList = new ArrayList();
            // The counts are strings parsed with Integer.parseInt, so a non-numeric value throws
            // NumberFormatException. For example, a test count of "0" and a PDF count of "2" give
            // 2 and the series is kept; both null give 0 and it is dropped.
            for (TestSeriesModel testSeriesModel : (List<TestSeriesModel>) list) {
                int i = 0;
                if (testSeriesModel.getTotalTestTitle() != null) {
                    i = Integer.parseInt(testSeriesModel.getTotalTestTitle());
                }
                if (testSeriesModel.getTotaltestpdf() != null) {
                    i += Integer.parseInt(testSeriesModel.getTotaltestpdf());
                }
                if (i > 0) {
                    arrayList.add(testSeriesModel);
                }
            }
            // A fresh adapter and layout manager are set on every call, and the activity must
            // implement TestSeriesActivityListener or the cast throws.
            TestSeriesAdapter adapter = new TestSeriesAdapter(arrayList, this, (TestSeriesActivityListener) getActivity(), this, this);
            ((RecyclerView) this.binding.recyclerView).setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            ((RecyclerView) this.binding.recyclerView).setAdapter(adapter);
            adapter.notifyDataSetChanged();
            return;
        }
        ((RelativeLayout) ((EmptyStateBinding) this.binding.emptyState).emptyState).setVisibility(View.VISIBLE);
        ((RecyclerView) this.binding.recyclerView).setVisibility(View.GONE);
    }

    @Override
    public void showCouponMessage(DiscountModel discountModel) {
        dismissPleaseWaitDialog();
        // The coupon result goes into the binding of the last opened payment dialog, so
        // buyTestSeries must have shown one first.
        showCouponResult(this.billingManager, discountModel);
    }

    @Override
    public void setSelectedTestSeries(QuizTestSeriesDataModel quizTestSeriesDataModel) {
    }

    public MyTestSeriesFragment(int i) {
    }
}
