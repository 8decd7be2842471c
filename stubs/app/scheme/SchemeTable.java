// Shell for Apache HttpClient's SchemeRegistry under a minified name.
package app.scheme;

public final class SchemeTable {
}
