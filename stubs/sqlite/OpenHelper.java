// Shell for AndroidX SQLite's SupportSQLiteOpenHelper under a made-up name.
package sqlite;

public interface OpenHelper {
}
