package listeners;

import com.tornevo.core.model.AppCategoryDataModel;

import java.util.List;

/** Receives the app categories that the user may belong to. */
public interface UserCategoryListener {
    void setUserAppCategories(List<AppCategoryDataModel> categories);

    /**
     * Carries no data; it only says the category change was saved.
     */
    void userCategoryUpdated();
}
