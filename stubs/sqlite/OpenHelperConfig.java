// Shell for AndroidX SQLite's SupportSQLiteOpenHelper.Configuration under a made-up name.
package sqlite;

public class OpenHelperConfig {
    public android.content.Context context;
    public String name;
    public Object callback;
    public boolean useNoBackupDirectory;
    public boolean allowDataLossOnRecovery;
}
