// Shell for Retrofit's Retrofit under its minified name.
package K6;

public class Q_2 {
}
