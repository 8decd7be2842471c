/*
 * Models the configuration as nullable strings: a splash image plus basic, current-affairs and
 * study-material sections. Every property defaults to null, so a value the source leaves out reads
 * as null rather than failing. Switches hold strings, and a switch counts as on only when it
 * equals "1"; isDiscountEnabled is the one such check made here. CurrentAffairsConfigModel gives
 * each section a show flag, a position and a title.
 */
package com.tornevo.core.model

/** The app configuration that the backend serves. */
data class ConfigurationModel(
    val splashImage: String? = null,
    val basic: BasicConfigModel? = null,
    val currentAffairs: CurrentAffairsConfigModel? = null,
    val studyMaterial: StudyMaterialConfigModel? = null
) {
    /**
     * A null basic section or a null flag makes the left side null, which is not equal to "1", so
     * the discount is off. Only the exact string "1" turns it on; "true" or " 1" do not.
     */
    fun isDiscountEnabled(): Boolean = basic?.DISCOUNT_ENABLED == "1"
}

/** The basic switches of the configuration; "1" turns one on. */
data class BasicConfigModel(
    val EMULATOR_SECURITY: String? = null,
    val VPN_CHECK: String? = null,
    val FOLDER_COURSE_EXPLORE: String? = null,
    val CATEGORY_CHECK: String? = null,
    val API_URL: String? = null,
    val ENABLE_TRENDING: String? = null,
    val HIDE_SLIDER: String? = null,
    val ENABLE_TESTIMONIALS: String? = null,
    val ENABLE_MY_COURSE: String? = null,
    val WEBVIEW_IN_COURSE_DESCRIPTION: String? = null,
    val HIDE_PREVIOUS_LIVE: String? = null,
    val ENABLE_SEARCH: String? = null,
    val AADHAR_CHECK: String? = null,
    val DISCOUNT_ENABLED: String? = null,
    val BUY_NOW_SHEET: String? = null,
    val PURCHASE_DISABLED: String? = null,
    val TEST_SERIES_PURCHASE_DISABLED: String? = null,
    val REFRESH_ON_OPEN: String? = null,
    val ENABLE_CURRENT_AFFAIRS: String? = null,
    val RETROFIT_DNS_ENABLED: String? = null,
    val RETROFIT_IPV4_FILTERED: String? = null,
    val NOTES_TITLE_SCROLLABLE: String? = null,
    val PDF_MODE: String? = null,
    val SHOW_EXTRA_BUTTONS: String? = null,
    val SHOW_OVERVIEW_CARD: String? = null,
    val SHOW_TOP_SCORERS: String? = null,
    val STRONG_PASSWORD: String? = null
)

/** The current-affairs sections: "1" shows one; a position moves its tab there; a title names it. */
data class CurrentAffairsConfigModel(
    val VIDEOS_IN_CURRENT_AFFAIRS: String? = null,
    val DAILY_IN_CURRENT_AFFAIRS: String? = null,
    val MONTHLY_IN_CURRENT_AFFAIRS: String? = null,
    val QUIZ_IN_CURRENT_AFFAIRS: String? = null,
    val PDF_IN_CURRENT_AFFAIRS: String? = null,
    val BYTES_IN_CURRENT_AFFAIRS: String? = null,
    val VIDEOS_POSITION: String? = null,
    val DAILY_POSITION: String? = null,
    val MONTHLY_POSITION: String? = null,
    val QUIZ_POSITION: String? = null,
    val PDF_POSITION: String? = null,
    val BYTES_POSITION: String? = null,
    val VIDEOS_TITLE: String? = null,
    val DAILY_TITLE: String? = null,
    val MONTHLY_TITLE: String? = null,
    val QUIZ_TITLE: String? = null,
    val PDF_TITLE: String? = null,
    val BYTES_TITLE: String? = null
)
