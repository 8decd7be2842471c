// Shell for Room's RoomDatabase (minified; library inner work).
package A0;

public abstract class o_2 {
    public void b() {
    }

    public abstract android.database.Cursor m(r_2 query, Object signal);
}
