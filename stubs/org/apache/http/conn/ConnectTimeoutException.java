// Shell for Apache HttpClient's ConnectTimeoutException.
package org.apache.http.conn;

import java.io.InterruptedIOException;

public class ConnectTimeoutException extends InterruptedIOException {
    public ConnectTimeoutException(String message) {
        super(message);
    }
}
