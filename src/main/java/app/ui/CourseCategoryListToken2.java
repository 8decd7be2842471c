package app.ui;

import com.tornevo.core.model.CourseCategoryItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * An anonymous subclass that keeps the generic type List<CourseCategoryItem> at runtime, so Gson
 * can deserialize the list.
 */
class CourseCategoryListToken2 extends TypeToken<List<CourseCategoryItem>> {
    public CourseCategoryListToken2() {
    }
}
