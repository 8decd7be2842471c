package app.poll

import com.tornevo.core.model.ConfigurationModel

/** The configuration loaded from the backend, kept for the whole app. */
object AppConfig {
    @JvmStatic
    var configuration: ConfigurationModel? = null

    @JvmStatic
    fun isConfigurationLoaded(): Boolean = configuration != null

    @JvmStatic
    fun isFolderCourseExploreEnabled(): Boolean = configuration?.basic?.FOLDER_COURSE_EXPLORE == "1"

    @JvmStatic
    fun getApiUrl(): String = configuration?.basic?.API_URL.orEmpty()
}
