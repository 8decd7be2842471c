package f;

import androidx.activity.result.ActivityResultCallback;

/** Stands for AndroidX's ActivityResultCallback under its minified name: d is onActivityResult. */
public interface b_2 extends ActivityResultCallback<Object> {
    void d(Object result);

    @Override
    default void onActivityResult(Object result) {
        d(result);
    }
}
