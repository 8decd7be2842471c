// Shell for AndroidX SQLite's FrameworkSQLiteOpenHelper under a made-up name.
package sqliteframework;

public class FrameworkOpenHelper implements sqlite.OpenHelper {
    /**
     * Ignores every argument in this stub; FrameworkSQLiteOpenHelper keeps them to open the
     * database later.
     */
    public FrameworkOpenHelper(android.content.Context context, String name, Object callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
    }
}
