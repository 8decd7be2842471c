// Shell for the Facebook SDK's SharePhoto under its minified name.
package F2;

public class i {
}
