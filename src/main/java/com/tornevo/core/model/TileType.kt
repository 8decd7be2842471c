/*
 * Maps a home tile's type string to an Intent for the screen it opens, returning the Intent
 * without starting it.
 */
package com.tornevo.core.model

import android.content.Context
import android.content.Intent
import com.tornevo.core.activity.AdminUserChatActivity
import com.tornevo.core.activity.FeedActivity
import com.tornevo.core.activity.MainActivity
import com.tornevo.core.activity.PDFNotesDynamicActivity
import com.tornevo.core.activity.TimeTableVideoActivity

/** The home tiles by type, and the screen that each opens. */
object TileType {
    fun getTileActivity(context: Context, tileType: String?): Intent {
        // Matching is exact and case-sensitive; null or any unknown type, such as "PDF_NOTES",
        // falls back to MainActivity.
        val screen = when (tileType) {
            "pdf_notes" -> PDFNotesDynamicActivity::class.java
            "time_table" -> TimeTableVideoActivity::class.java
            "feed" -> FeedActivity::class.java
            "admin_chat" -> AdminUserChatActivity::class.java
            else -> MainActivity::class.java
        }
        // Every tile Intent carries is_notification set to true, whichever screen it targets.
        return Intent(context, screen).putExtra("is_notification", true)
    }
}
