package app.ui;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.Appx;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import callback.CourseCategoryCallback;
import callback.SliderCallback;
import callback.TestimonialCallback;
import logging.AppLogger;
import network.ApiClient;
import network.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The course home's data: the banners (kept in the preferences, so the slider is first drawn from
 * the last answer), the testimonials and the exam categories of the courses. Answers reach the
 * callbacks on the main thread.
 */
public class HomeDataSource {
    /**
     * Every callback is posted through this handler, so it runs on the main thread whatever thread
     * Retrofit answers on.
     */
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    private static ApiService api() {
        return ApiClient.getInstance().createService();
    }

    private static SharedPreferences preferences() {
        return AppUtils.getAppPreferences(Appx.appContext);
    }

    /** The banners of the last answer; empty before the first. */
    public List getSliderData() {
        // With nothing stored, fromJson gets null and returns null. The line below turns that into
        // an empty list.
        List<SliderModel> sliders = gson.fromJson(preferences().getString("SLIDER_DATA", null), new TypeToken<List<SliderModel>>() {
        }.getType());
        return sliders == null ? new ArrayList<>() : sliders;
    }

    /** Loads the banners, keeps them and has the callback draw them again. */
    public void fetchSliderData(SliderCallback callback, boolean forceRefresh) {
        // A failed load keeps the stored banners, and the slider is not drawn again.
        api().getSliders().enqueue(answer(sliders -> {
            // apply() updates the in-memory preferences at once and writes to disk later. A
            // getSliderData() call straight after already returns these banners.
            preferences().edit().putString("SLIDER_DATA", gson.toJson(sliders)).apply();
            callback.setupSlider();
        }, () -> { }));
    }

    /** The testimonials; a failed call hands on null, which hides them. */
    public void getTestimonials(TestimonialCallback callback) {
        // A failed call hands on null.
        api().getTestimonials().enqueue(answer(callback::setTestimonials, () -> callback.setTestimonials(null)));
    }

    public void postTestimonial(TestimonialCallback callback, String text) {
        // A failed post is dropped silently; the callback only hears of success.
        api().postTestimonial(text).enqueue(answer((JsonObject reply) -> callback.successfullyPostedTestimonial(), () -> { }));
    }

    /**
     * The categories of the last answer first, then the backend's, which are kept; both reach the
     * callback later on the main thread, so a screen may ask before its views exist.
     */
    public void getCourseCategories(CourseCategoryCallback callback) {
        String cached = preferences().getString("COURSE_CATEGORIES", null);
        // With a stored copy the callback can run twice: first with the stored list, then with the
        // backend's.
        if (cached != null) {
            List<CourseCategoryItem> categories = gson.fromJson(cached, new CourseCategoryListToken().getType());
            mainThread.post(() -> callback.onCourseCategories(categories));
        }
        api().getCourseCategories().enqueue(answer((List<CourseCategoryItem> categories) -> {
            // Written with the same list token it is read with above.
            preferences().edit().putString("COURSE_CATEGORIES", gson.toJson(categories, new CourseCategoryListToken().getType())).apply();
            callback.onCourseCategories(categories);
        }, () -> { }));
    }

    /**
     * A successful status with a null body counts as a failure. It is logged with its status code,
     * like a thrown error.
     */
    private <T> Callback<T> answer(Consumer<T> onBody, Runnable onFailure) {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful() && response.body() != null) {
                    mainThread.post(() -> onBody.accept(response.body()));
                } else {
                    AppLogger.debug(call.request().url(), response.code());
                    mainThread.post(onFailure);
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                AppLogger.debug(call.request().url(), t);
                mainThread.post(onFailure);
            }
        };
    }
}
