// Shell for Apache HttpClient's MalformedChallengeException (library inner work).
package org.apache.http.auth;

public class MalformedChallengeException extends org.apache.http.HttpException {
    public MalformedChallengeException(String message) {
        super(message);
    }
}
