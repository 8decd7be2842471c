// Shell for AndroidX SQLite's SupportSQLiteOpenHelper.Factory under a made-up name.
package sqlite;

public interface OpenHelperFactory {
    OpenHelper create(OpenHelperConfig configuration);
}
