// Shell for Apache HttpClient's UnsupportedSchemeException.
package org.apache.http.conn;

import java.io.IOException;

public class UnsupportedSchemeException extends IOException {
    public UnsupportedSchemeException(String message) {
        super(message);
    }
}
