/*
 * Shows a course's instalment plans and starts payment for the chosen one. onCreateView reads the
 * course from shared preferences as JSON, shows its name and a button, and asks paymentViewModel
 * for the plans, which land in plans. The button opens a bottom sheet of those plans, and each row
 * hands its plan to an ActionHandler of kind 6. continuePurchase then reads the chosen plan back
 * from preferences and calls the payment API, whose outcome arrives in onPurchaseResult.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.tornevo.core.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseSubscriptionModel;

import java.util.List;

import listeners.PaymentListener;

/**
 * The course's instalment plans (the course kept under COURSE_INSTALLMENT_MODEL): choosing one
 * pays its first part.
 */
public class PurchaseFragment extends BaseFragment implements PaymentListener {
    public SharedPreferences preferences;
    public BottomSheetDialog subscriptionDialog;
    public CourseModel courseModel;
    /**
     * Null until the instalment answer arrives.
     */
    private List<CourseSubscriptionModel> plans;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        preferences = sharedPreferences;
        // The course has to be stored as JSON under this key before the screen opens; courseModel
        // is later passed to the payment call as well.
        courseModel = new Gson().fromJson(preferences.getString("COURSE_INSTALLMENT_MODEL", null), CourseModel.class);
        TextView title = new TextView(requireContext());
        title.setText(courseModel.getCourseName());
        root.addView(title);
        Button choose = new Button(requireContext());
        choose.setText(R.string.choose_plan);
        choose.setOnClickListener(v -> showPlans());
        root.addView(choose);
        paymentViewModel.getInstallments(courseModel.getId(), list -> plans = list);
        return root;
    }

    private void showPlans() {
        // A tap before the plans arrive is ignored, so the sheet is never built from a null list.
        if (plans == null) return;
        subscriptionDialog = new BottomSheetDialog(requireContext());
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(32, 32, 32, 32);
        // One handler serves every row; each row passes its own plan to onSubscriptionSelected.
        ActionHandler handler = new ActionHandler(this, 6);
        for (CourseSubscriptionModel plan : plans) {
            TextView row = new TextView(requireContext());
            row.setPadding(0, 24, 0, 24);
            // Row text joins title and price, e.g. a plan titled "3 months" priced 999 reads "3
            // months - 999".
            row.setText(plan.getTitle() + " - " + plan.getPrice());
            row.setOnClickListener(v -> handler.onSubscriptionSelected(plan));
            list.addView(row);
        }
        subscriptionDialog.setContentView(list);
        subscriptionDialog.show();
    }

    /** Pays the plan that was chosen (kept under COURSE_SELECTED_SUBSCRIPTION_MODEL). */
    public void continuePurchase() {
        CourseSubscriptionModel plan = new Gson().fromJson(preferences.getString("COURSE_SELECTED_SUBSCRIPTION_MODEL", null), CourseSubscriptionModel.class);
        // The plan id is stored under its own key before paying; Integer.parseInt below needs that
        // id to be a decimal string, e.g. "12" becomes 12.
        preferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", plan.getId()).apply();
        // The wait dialog stays up until onPurchaseResult dismisses it.
        showPleaseWaitDialog();
        paymentViewModel.callPaymentApi(this, courseModel, 0, 0, Integer.parseInt(plan.getId()));
    }

    @Override
    public void onPurchaseResult(boolean done, String message) {
        dismissPleaseWaitDialog();
        // The dialog is dismissed either way; only the toast is skipped when there is no context.
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
