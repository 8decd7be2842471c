/*
 * Handles the buy and share buttons on TestSeriesPageFragment's test series page, and the action
 * value chooses between them. Buying first checks AppConfig.isPurchaseDisabled. It then gathers
 * the series' id, title, logo and prices into a DialogPaymentModel, inflates a new
 * PaymentDialogBinding onto the fragment, and shows a PaymentDialog backed by the fragment's
 * BillingHelper and PaymentViewModel. Sharing builds a text from the series title and string
 * resources and passes it to AppUtils.shareText. Both paths need testSeriesModel to be set and
 * throw if it is not.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.model.DialogPaymentModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.PaymentViewModel;

import app.poll.AppConfig;
import app.poll.BillingHelper;
import app.poll.PaymentDialog;
import app.ui.binding.PaymentDialogBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TestSeriesClickListener implements View.OnClickListener {
    /**
     * 0 starts a purchase; any other value shares the series.
     */
    public final int action;
    public final TestSeriesPageFragment fragment;

    public TestSeriesClickListener(TestSeriesPageFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // When purchases are disabled, the click shows only a toast, and no model, binding
                // or dialog is created.
                if (AppConfig.isPurchaseDisabled()) {
                    Toast.makeText(this.fragment.context, "This option isn't available", Toast.LENGTH_SHORT).show();
                    return;
                }
                // testSeriesModel is read again and null-checked before each getter, so every
                // nested else branch throws the same uninitialized-property error.
                QuizTestSeriesDataModel quizTestSeriesDataModel = this.fragment.testSeriesModel;
                if (quizTestSeriesDataModel != null) {
                    String id = quizTestSeriesDataModel.getId();
                    // checkNotNullExpressionValue throws if getId returns null. The id, title,
                    // logo and offer price are checked this way, while priceWithoutGst, price and
                    // the price kicker are passed on unchecked.
                    Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
                    PurchaseType purchaseType = PurchaseType.TestSeries;
                    QuizTestSeriesDataModel quizTestSeriesDataModel2 = this.fragment.testSeriesModel;
                    if (quizTestSeriesDataModel2 != null) {
                        String title = quizTestSeriesDataModel2.getTitle();
                        Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
                        QuizTestSeriesDataModel quizTestSeriesDataModel3 = this.fragment.testSeriesModel;
                        if (quizTestSeriesDataModel3 != null) {
                            String logo = quizTestSeriesDataModel3.getLogo();
                            Intrinsics.checkNotNullExpressionValue(logo, "getLogo(...)");
                            QuizTestSeriesDataModel quizTestSeriesDataModel4 = this.fragment.testSeriesModel;
                            if (quizTestSeriesDataModel4 != null) {
                                String offerPrice = quizTestSeriesDataModel4.getOfferPrice();
                                Intrinsics.checkNotNullExpressionValue(offerPrice, "getOfferPrice(...)");
                                QuizTestSeriesDataModel quizTestSeriesDataModel5 = this.fragment.testSeriesModel;
                                if (quizTestSeriesDataModel5 != null) {
                                    String priceWithoutGst = quizTestSeriesDataModel5.getPriceWithoutGst();
                                    QuizTestSeriesDataModel quizTestSeriesDataModel6 = this.fragment.testSeriesModel;
                                    if (quizTestSeriesDataModel6 != null) {
                                        String price = quizTestSeriesDataModel6.getPrice();
                                        QuizTestSeriesDataModel quizTestSeriesDataModel7 = this.fragment.testSeriesModel;
                                        if (quizTestSeriesDataModel7 != null) {
                                            // The arguments are in position order: id,
                                            // PurchaseType.TestSeries, title, logo, offer price,
                                            // getPriceWithoutGst, price and price kicker, then
                                            // literal values and the plan id read from
                                            // sharedPreferences under
                                            // COURSE_SELECTED_PRICE_PLAN_ID, which is an empty
                                            // string when that key is absent.
                                            DialogPaymentModel dialogPaymentModel = new DialogPaymentModel(id,
                                                    purchaseType, title, logo, offerPrice, priceWithoutGst, price, quizTestSeriesDataModel7.getPriceKicker(), 0, 0, "", null, "", null, false, null, null, this.fragment.sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", ""), "", 0, "0", "0", "", "");
                                            // A new binding is inflated on each click and stored
                                            // on the fragment, replacing any earlier one, before
                                            // it is read back for show.
                                            this.fragment.paymentsBinding = PaymentDialogBinding.inflate(this.fragment.getLayoutInflater());
                                            Context context = this.fragment.context;
                                            Intrinsics.checkNotNullExpressionValue(context, "context");
                                            // playBillingHelper is a lateinit field and must be
                                            // initialised before any purchase click; otherwise
                                            // this throws.
                                            BillingHelper playBillingHelper = this.fragment.playBillingHelper;
                                            if (playBillingHelper == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("playBillingHelper");
                                                throw null;
                                            }
                                            PaymentDialog paymentDialogHelper = new PaymentDialog(context, playBillingHelper);
                                            PaymentDialogBinding paymentsBinding = this.fragment.paymentsBinding;
                                            if (paymentsBinding != null) {
                                                TestSeriesPageFragment testSeriesFragment2 = this.fragment;
                                                PaymentViewModel customPaymentViewModel = testSeriesFragment2.customPaymentViewModel;
                                                // Throws if the fragment's customPaymentViewModel is
                                                // null, before the dialog is shown.
                                                Intrinsics.checkNotNullExpressionValue(customPaymentViewModel, "customPaymentViewModel");
                                                // The fragment fills the two arguments after the
                                                // view model, and null is passed as the last
                                                // argument.
                                                paymentDialogHelper.show(paymentsBinding, dialogPaymentModel, customPaymentViewModel, testSeriesFragment2, testSeriesFragment2, null);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                    throw null;
                }
                return;
            }
            default: {
                TestSeriesPageFragment fragment = this.fragment;
                QuizTestSeriesDataModel quizTestSeriesDataModel = this.fragment.testSeriesModel;
                if (quizTestSeriesDataModel != null) {
                    String title = quizTestSeriesDataModel.getTitle();
                    Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
                    // The three resource strings are looked up through requireActivity, which
                    // throws if the fragment is not attached.
                    String string = this.fragment.requireActivity().getResources().getString(2132018617);
                    String quizInMainSubject = this.fragment.requireActivity().getResources().getString(2132018378);
                    String share_pdf = this.fragment.requireActivity().getResources().getString(2132017514);
                    // Helpers.concat receives the first resource, the title in quotes and the
                    // second resource: for a title X the pieces are string, ' "', X, '" ',
                    // quizInMainSubject. That result, "\n" and share_pdf go into one call whose
                    // text is shared.
                    AppUtils.shareText(fragment.getActivity(), com.google.firebase.crashlytics.internal.model.a_2.n(
                            common.Helpers.concat(string, " \"", title, "\" ", quizInMainSubject),
                            "\n", share_pdf));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                throw null;
            }
        }
    }
}
