// Shell for Fetch2's NetworkType under its minified name.
package a4;

public enum h_2 {
    GLOBAL_OFF, ALL, WIFI_ONLY, UNMETERED
}
