// Shell for Retrofit's Response under its minified name: the raw response.
package K6;

public class O_2 {
    public Object a;
}
