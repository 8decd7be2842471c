package com.tornevo.core.viewmodel;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

import logging.AppLogger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a successful answer's body on; a failed call or an error answer goes to onFailure. Both
 * run on the main thread, where Retrofit calls back on a phone, since they update the screens.
 */
final class ApiCallback<T> implements Callback<T> {
    private final Consumer<T> onBody;
    private final Runnable onFailure;

    ApiCallback(Consumer<T> onBody, Runnable onFailure) {
        this.onBody = onBody;
        this.onFailure = onFailure;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Posting keeps both handlers on the main thread, whatever executor Retrofit calls back
        // on.
        new Handler(Looper.getMainLooper()).post(() -> answered(call, response));
    }

    private void answered(Call<T> call, Response<T> response) {
        // A success code with no body counts as a failure, so onBody never receives null.
        if (response.isSuccessful() && response.body() != null) {
            onBody.accept(response.body());
        } else {
            AppLogger.debug(call.request().url(), response.code());
            onFailure.run();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Logged on the calling thread; only onFailure is posted to the main thread.
        AppLogger.debug(call.request().url(), t);
        new Handler(Looper.getMainLooper()).post(onFailure);
    }
}
