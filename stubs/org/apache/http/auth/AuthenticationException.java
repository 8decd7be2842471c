// Shell for Apache HttpClient's AuthenticationException (library inner work).
package org.apache.http.auth;

public class AuthenticationException extends org.apache.http.HttpException {
    public AuthenticationException(String message) {
        super(message);
    }
}
