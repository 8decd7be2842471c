/*
 * Handles clicks for a BaseFragment in two ways chosen by type. For type 0, when nothing is saved
 * under DISCOUNT_REQUEST_MODEL, Gson's fromJson returns null for the null string and the click
 * does nothing. Otherwise the saved item id and item type go to initiateFreePurchase with a null
 * first argument.
 */
package app.ui;

import android.view.View;

import com.tornevo.core.model.DiscountRequestModel;
import com.google.gson.Gson;

/**
 * Click listener for {@link BaseFragment}. Type 0 starts a free purchase for the
 * stored discount request; any other type swaps the visibility of two base layouts.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int type;
    public final BaseFragment fragment;

    public ClickHandler(BaseFragment baseFragment, int type) {
        this.type = type;
        this.fragment = baseFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                BaseFragment baseFragment = this.fragment;
                DiscountRequestModel discountRequestModel = new Gson().fromJson(baseFragment.sharedPreferences.getString("DISCOUNT_REQUEST_MODEL", null), DiscountRequestModel.class);
                if (discountRequestModel != null) {
                    baseFragment.initiateFreePurchase(null, discountRequestModel.getItemId(), discountRequestModel.getItemType());
                    return;
                }
                return;
            }
            default: {
                BaseFragment baseFragment = this.fragment;
                // The no-internet layout is hidden before content is shown, and nothing is
                // reloaded by this click itself.
                baseFragment.baseBinding.noInternetLayout.setVisibility(View.GONE);
                baseFragment.baseBinding.contentLayout.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
