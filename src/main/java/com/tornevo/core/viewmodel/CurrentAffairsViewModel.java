package com.tornevo.core.viewmodel;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.CaResponse;

import java.util.ArrayList;

import app.ui.CurrentAffairsFragment;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads current affairs: the daily and monthly records, the bytes page by page and the PDFs. The
 * answers reach the screens on the main thread, as Retrofit hands them over on a phone.
 */
public class CurrentAffairsViewModel extends ViewModel {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * A raw Callback, so it fits any answer type. Both outcomes are reposted to the main looper,
     * where screen code may touch views.
     */
    static Callback onMain(Callback callback) {
        return new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                MAIN.post(() -> callback.onResponse(call, response));
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                MAIN.post(() -> callback.onFailure(call, t));
            }
        };
    }

    /** Records of a type ("1" daily, "2" monthly); the callback is the list screen's MultiCallback. */
    public void fetchCurrentAffairs(String type, Callback callback) {
        // Type "1" asks for the daily records and "2" for the monthly ones.
        ApiClient.getInstance().createService().getCurrentAffairs(type).enqueue(onMain(callback));
    }

    /** The PDFs; the callback is the PDF list's YoutubeRequestHandler. */
    public void fetchPdfs(Callback callback) {
        ApiClient.getInstance().createService().getCurrentAffairPdfs().enqueue(onMain(callback));
    }

    /**
     * The page of bytes from offset: handed to the fragment's showItems; a failed call shows its
     * reload layout. The progress layout goes either way.
     */
    public void currentAffairBytes(CurrentAffairsFragment fragment, int offset) {
        ApiClient.getInstance().createService().getCurrentAffairBytes(offset).enqueue(onMain(new Callback<CaResponse>() {
            @Override
            public void onResponse(Call<CaResponse> call, Response<CaResponse> response) {
                // A null view means the fragment left the screen before the answer, so no view is
                // touched.
                if (fragment.getView() == null) return;
                // Hidden before the branch, so it goes on success and on an error answer alike.
                fragment.progressLayout.setVisibility(View.GONE);
                // A null body or a null data list shows the reload layout, the same as an error
                // code.
                if (response.isSuccessful() && response.body() != null && response.body().data != null) {
                    // Copied into a new ArrayList before it is handed to the fragment.
                    fragment.showItems(new ArrayList(response.body().data));
                } else {
                    fragment.reloadLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<CaResponse> call, Throwable t) {
                if (fragment.getView() == null) return;
                fragment.progressLayout.setVisibility(View.GONE);
                fragment.reloadLayout.setVisibility(View.VISIBLE);
            }
        }));
    }
}
