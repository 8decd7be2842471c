// Shell for Apache HttpClient's HttpParams under its minified name.
package D6;

public interface c_2 {
}
