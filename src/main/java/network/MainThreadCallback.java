package network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a call's answer to its callback on the main thread, as Retrofit does on a phone (in
 * Robolectric's JVM it answers on OkHttp's thread).
 */
public final class MainThreadCallback implements Callback {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Callback callback;

    private MainThreadCallback(Callback callback) {
        this.callback = callback;
    }

    public static Callback wrap(Callback callback) {
        return new MainThreadCallback(callback);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Posted rather than called, so the wrapped callback always runs on the main looper after
        // this returns, whichever thread delivered the answer.
        MAIN.post(() -> callback.onResponse(call, response));
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        MAIN.post(() -> callback.onFailure(call, error));
    }
}
