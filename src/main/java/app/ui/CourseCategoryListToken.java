package app.ui;

import com.tornevo.core.model.CourseCategoryItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Keeps the generic type List<CourseCategoryItem> at runtime, so Gson can read and write the
 * list.
 */
class CourseCategoryListToken extends TypeToken<List<CourseCategoryItem>> {
    public CourseCategoryListToken() {}
}
