// Shell for Apache HttpCore's NameValuePair under a minified name.
package a6;

public interface r_2 {
    String getName();

    String getValue();
}
