package com.tornevo.core.viewmodel;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.Appx;
import com.tornevo.core.model.ComboModel;
import com.tornevo.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import listener.ComboListener;
import network.ApiClient;

/** The combos: the last answer is kept, so a screen can draw it before the next one arrives. */
public class ComboViewModel extends ViewModel {
    private final Gson gson = new Gson();

    private static SharedPreferences preferences() {
        return AppUtils.getAppPreferences(Appx.appContext);
    }

    /** The combos of the last answer; empty before the first. */
    public List<ComboModel> getCombo() {
        // With nothing stored, Gson gets a null string and returns null, which becomes an empty
        // list below.
        List<ComboModel> combos = gson.fromJson(preferences().getString("COMBOS", null), new TypeToken<List<ComboModel>>() {
        }.getType());
        return combos == null ? new ArrayList<>() : combos;
    }

    public void fetchCombos(ComboListener listener) {
        ApiClient.getInstance().createService().getCombos().enqueue(new ApiCallback<>(combos -> {
            // Stored before the listener hears of it, so getCombo returns the new list from then
            // on. A failed call keeps the last stored combos.
            preferences().edit().putString("COMBOS", gson.toJson(combos)).apply();
            listener.setCombos(combos);
        }, () -> { }));
    }
}
