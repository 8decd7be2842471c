package app.poll

import com.tornevo.core.model.ConfigurationModel

/** The configuration loaded from the backend, kept for the whole app. */
object AppConfig {
    /**
     * Null until the backend's configuration is set; every reader below copes with null except
     * config().
     */
    @JvmStatic
    var configuration: ConfigurationModel? = null

    /**
     * isConfigurationLoaded, isConfigLoaded, hasConfig, isReady and isConfigAvailable all make
     * this same check.
     */
    @JvmStatic
    fun isConfigurationLoaded(): Boolean = configuration != null

    /**
     * Flags are on only for the exact text "1"; "true", "01", a missing field or no configuration
     * all give false.
     */
    @JvmStatic
    fun isFolderCourseExploreEnabled(): Boolean = configuration?.basic?.FOLDER_COURSE_EXPLORE == "1"

    /**
     * Empty string, never null, while no configuration or API_URL is set.
     */
    @JvmStatic
    fun getApiUrl(): String = configuration?.basic?.API_URL.orEmpty()

    @JvmStatic
    fun getConfig(): ConfigurationModel? = configuration

    @JvmStatic
    fun isConfigLoaded(): Boolean = configuration != null

    @JvmStatic
    fun hasConfig(): Boolean = configuration != null

    /** The card slider is used in place of the auto-cycling banner slider. */
    @JvmStatic
    fun isSliderHidden(): Boolean = configuration?.basic?.HIDE_SLIDER == "1"

    @JvmStatic
    fun isTestimonialsEnabled(): Boolean = configuration?.basic?.ENABLE_TESTIMONIALS == "1"

    @JvmStatic
    fun isMyCourseEnabled(): Boolean = configuration?.basic?.ENABLE_MY_COURSE == "1"

    @JvmStatic
    fun isPreviousLiveHidden(): Boolean = configuration?.basic?.HIDE_PREVIOUS_LIVE == "1"

    @JvmStatic
    fun isSearchEnabled(): Boolean = configuration?.basic?.ENABLE_SEARCH == "1"

    /** New passwords must follow the strong rule (a capital letter and a symbol), not only 6 characters. */
    @JvmStatic
    fun isStrongPasswordEnabled(): Boolean = configuration?.basic?.STRONG_PASSWORD == "1"

    /** Courses marked Aadhaar-mandatory ask for the Aadhaar check before they open. */
    @JvmStatic
    fun isAadharCheckEnabled(): Boolean = configuration?.basic?.AADHAR_CHECK == "1"

    /** Buy now first offers a sheet to buy directly or go back. */
    @JvmStatic
    fun isBuyNowSheetEnabled(): Boolean = configuration?.basic?.BUY_NOW_SHEET == "1"

    /** Buying test series is switched off; the screens show "This option isn't available". */
    @JvmStatic
    fun isPurchaseDisabled(): Boolean = configuration?.basic?.PURCHASE_DISABLED == "1"

    /**
     * A flag of its own, read apart from PURCHASE_DISABLED.
     */
    @JvmStatic
    fun isTestSeriesPurchaseDisabled(): Boolean = configuration?.basic?.TEST_SERIES_PURCHASE_DISABLED == "1"

    /** Lists fetch again each time they open, instead of showing what they keep. */
    @JvmStatic
    fun isRefreshOnOpenEnabled(): Boolean = configuration?.basic?.REFRESH_ON_OPEN == "1"
    // Current affairs (CurrentAffairsTabsFragment): the sections shown, their tab positions and titles.
    @JvmStatic
    fun getConfigModel(): ConfigurationModel? = configuration

    @JvmStatic
    fun isCurrentAffairsEnabled(): Boolean = configuration?.basic?.ENABLE_CURRENT_AFFAIRS == "1"

    /**
     * Text to tab position, -1 when absent or not a whole number: "2" gives 2, "x", "" and " 2"
     * give -1.
     */
    private fun position(value: String?): Int = value?.toIntOrNull() ?: -1

    @JvmStatic
    fun getVideosPosition(): Int = position(configuration?.currentAffairs?.VIDEOS_POSITION)

    @JvmStatic
    fun getDailyPosition(): Int = position(configuration?.currentAffairs?.DAILY_POSITION)

    @JvmStatic
    fun getMonthlyPosition(): Int = position(configuration?.currentAffairs?.MONTHLY_POSITION)

    @JvmStatic
    fun getQuizPosition(): Int = position(configuration?.currentAffairs?.QUIZ_POSITION)

    @JvmStatic
    fun getPdfPosition(): Int = position(configuration?.currentAffairs?.PDF_POSITION)

    @JvmStatic
    fun getBytesPosition(): Int = position(configuration?.currentAffairs?.BYTES_POSITION)

    /**
     * The default title applies only when the value is null; an empty string from the backend
     * stays empty.
     */
    @JvmStatic
    fun getVideosTitle(): String = configuration?.currentAffairs?.VIDEOS_TITLE ?: "Videos"

    @JvmStatic
    fun getDailyTitle(): String = configuration?.currentAffairs?.DAILY_TITLE ?: "Daily"

    @JvmStatic
    fun getMonthlyTitle(): String = configuration?.currentAffairs?.MONTHLY_TITLE ?: "Monthly"

    @JvmStatic
    fun getQuizTitle(): String = configuration?.currentAffairs?.QUIZ_TITLE ?: "Quiz"

    @JvmStatic
    fun getPdfTitle(): String = configuration?.currentAffairs?.PDF_TITLE ?: "PDF"

    @JvmStatic
    fun getBytesTitle(): String = configuration?.currentAffairs?.BYTES_TITLE ?: "Bytes"

    // The API client's DNS switches (SystemHelper.lookup).
    @JvmStatic
    fun isReady(): Boolean = configuration != null

    /**
     * Throws NullPointerException while nothing is loaded; check isReady first.
     */
    @JvmStatic
    fun config(): ConfigurationModel = configuration!!

    @JvmStatic
    fun isConfigAvailable(): Boolean = configuration != null

    /** The study-material lists show only the PDFs of a type. */
    @JvmStatic
    fun isPdfMode(): Boolean = configuration?.basic?.PDF_MODE == "1"

    // The result screen's overview card, extra buttons and top scorers (OverviewFragment).
    @JvmStatic
    fun isExtraButtonsShown(): Boolean = configuration?.basic?.SHOW_EXTRA_BUTTONS == "1"

    @JvmStatic
    fun isOverviewCardShown(): Boolean = configuration?.basic?.SHOW_OVERVIEW_CARD == "1"

    @JvmStatic
    fun isTopScorersShown(): Boolean = configuration?.basic?.SHOW_TOP_SCORERS == "1"

    /**
     * Reads the app's night-mode setting, not the configuration; MODE_NIGHT_FOLLOW_SYSTEM gives
     * false even when the system is dark.
     */
    @JvmStatic
    fun isDarkMode(): Boolean = androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode() == androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
}
