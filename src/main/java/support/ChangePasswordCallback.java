/*
 * Handles the Retrofit answer to a change-password request by moving each outcome, success or
 * failure, onto the main thread, where the progress dialog is dismissed and a toast reports the
 * result. A 401 instead shows the session-timeout toast and logs the user out through the
 * fragment. The owner must be a ChangePasswordFragment and the dialog a ProgressDialog, because
 * both are cast without a check.
 */
package support;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tornevo.core.R;
import com.tornevo.core.model.CustomResponse;

import app.ui.ChangePasswordFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * An answer handler of the app that takes its kind, its screen and its dialog (kind 28: the
 * change-password answer, shown as a toast; a 401 logs out).
 */
public final class ChangePasswordCallback implements Callback<CustomResponse> {
    public final int kind;
    public final Object owner;
    public final Object dialog;

    public ChangePasswordCallback(int kind, Object owner, Object dialog) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    // Answered on the main thread, as Retrofit does on a phone.
    private static final android.os.Handler MAIN = new android.os.Handler(android.os.Looper.getMainLooper());

    @Override
    public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
        // Posting instead of acting here keeps the dialog and toast work on the UI thread,
        // whichever thread delivered the answer.
        MAIN.post(() -> answered(response));
    }

    private void answered(Response<CustomResponse> response) {
        ChangePasswordFragment f = (ChangePasswordFragment) owner;
        ((ProgressDialog) dialog).dismiss();
        if (response.code() == 401) {
            Toast.makeText(f.activity, R.string.session_timeout, Toast.LENGTH_SHORT).show();
            f.logout();
            return;
        }
        CustomResponse answer = response.body();
        try {
            // For an error code, body() is null, so the message is parsed from the error body's
            // JSON. A read or parse failure leaves answer null, and the generic text is shown.
            if (answer == null && response.errorBody() != null) answer = new Gson().fromJson(response.errorBody().string(), CustomResponse.class);
        } catch (Exception e) {
            answer = null;
        }
        Toast.makeText(f.activity, answer == null ? "Could not change the password" : answer.message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFailure(Call<CustomResponse> call, Throwable error) {
        MAIN.post(() -> {
            ((ProgressDialog) dialog).dismiss();
            Toast.makeText(((ChangePasswordFragment) owner).activity, error.getMessage(), Toast.LENGTH_SHORT).show();
        });
    }
}
