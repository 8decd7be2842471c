/*
 * Shows one test series by id. newInstance stores the id in the arguments, and onViewCreated asks
 * TestSeriesViewModel for the series and nests the quiz list for it. The view model answers
 * through setSelectedTestSeries, which fills the title and price. Buy and share go to
 * TestSeriesClickListener with kinds 0 and 1 and this fragment as source. Coupon and billing
 * results come back through showCouponMessage, playBillingMessage and playBillingPaymentStatus.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.R;
import com.tornevo.core.activity.CustomAppCompatActivity;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.List;

import app.listener.BillingListener;
import app.listener.CouponListener;
import app.listener.TestSeriesListener;
import app.poll.BillingHelper;
import app.ui.binding.PaymentDialogBinding;

/**
 * The page of one test series (argument "testSeriesId"): its title and price, with buy and share
 * (TestSeriesClickListener kinds 0 and 1).
 */
public class TestSeriesPageFragment extends BaseFragment implements TestSeriesListener, CouponListener, BillingListener {
    public QuizTestSeriesDataModel testSeriesModel;
    public PaymentDialogBinding paymentsBinding;
    public BillingHelper playBillingHelper;
    public PaymentViewModel customPaymentViewModel;
    private TextView titleView;
    private TextView priceView;

    public static TestSeriesPageFragment newInstance(String testSeriesId) {
        TestSeriesPageFragment fragment = new TestSeriesPageFragment();
        Bundle arguments = new Bundle();
        // Kept in the arguments so the id survives the fragment being recreated; both uses in
        // onViewCreated read it back from there.
        arguments.putString("testSeriesId", testSeriesId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_series_page, container, false);
        titleView = view.findViewById(R.id.test_series_page_title);
        priceView = view.findViewById(R.id.test_series_page_price);
        view.findViewById(R.id.test_series_page_buy).setOnClickListener(new TestSeriesClickListener(this, 0));
        view.findViewById(R.id.test_series_page_share).setOnClickListener(new TestSeriesClickListener(this, 1));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity must be a CustomAppCompatActivity, or this cast throws
        // ClassCastException.
        playBillingHelper = new BillingHelper((CustomAppCompatActivity) requireActivity(), this);
        customPaymentViewModel = paymentViewModel;
        // This fragment is passed as the TestSeriesListener, so the loaded series arrives in
        // setSelectedTestSeries.
        new ViewModelProvider(this).get(TestSeriesViewModel.class).fetchQuizTestSeries(this, getArguments().getString("testSeriesId"));
        // The quizzes of the series, listed as the quiz list of the type "test series <id>".
        QuizFragment quizzes = new QuizFragment(R.id.main_container);
        // For the id 42 the type reads "test series 42".
        quizzes.quizType = "test series " + getArguments().getString("testSeriesId");
        // Only on a first creation: after recreation the child fragment manager restores the quiz
        // list added before, and adding another would put a second one in the container.
        if (savedInstanceState == null) getChildFragmentManager().beginTransaction().add(R.id.test_series_page_quizzes, quizzes).commit();
    }

    @Override
    public void setSelectedTestSeries(QuizTestSeriesDataModel quizTestSeriesDataModel) {
        testSeriesModel = quizTestSeriesDataModel;
        titleView.setText(quizTestSeriesDataModel.getTitle());
        // The offer price follows the rupee sign with no space, so an offer price of 499 shows as
        // ₹499.
        priceView.setText("\u20b9" + quizTestSeriesDataModel.getOfferPrice());
    }

    @Override
    public void setLayoutForNoConnection() {
        // No connection only brings a short toast; the page keeps whatever it already shows.
        Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setTestSeries(List list) {
    }

    @Override
    public void setQuizTestSeries(List list) {
    }

    @Override
    public void showCouponMessage(DiscountModel discountModel) {
        // The please-wait dialog is closed before the coupon result is shown in the payment
        // dialog's views.
        dismissPleaseWaitDialog();
        showCouponResult(paymentsBinding, discountModel);
    }

    @Override
    public void playBillingMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void playBillingPaymentStatus(boolean paid, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
