package com.tornevo.core.model

/** The app configuration that the backend serves. */
data class ConfigurationModel(
    val splashImage: String? = null,
    val basic: BasicConfigModel? = null
)

/** The basic switches of the configuration; "1" turns one on. */
data class BasicConfigModel(
    val EMULATOR_SECURITY: String? = null,
    val VPN_CHECK: String? = null,
    val FOLDER_COURSE_EXPLORE: String? = null,
    val CATEGORY_CHECK: String? = null,
    val API_URL: String? = null
)
