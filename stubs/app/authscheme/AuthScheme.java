// Shell for Apache HttpClient's AuthScheme under a made-up name (library inner work).
package app.authscheme;

public interface AuthScheme {
    String schemeName();

    boolean isConnectionBased();

    boolean isComplete();

    void processChallenge(app.http.Challenge challenge) throws org.apache.http.auth.MalformedChallengeException;

    Object authenticate(Object credentials, app.http.OutgoingRequest request) throws org.apache.http.auth.AuthenticationException;
}
