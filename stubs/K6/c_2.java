// Shell for Retrofit's Call under its minified name.
package K6;

public interface c_2 {
}
