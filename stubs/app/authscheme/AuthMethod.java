// Shell for Apache HttpClient's ContextAwareAuthScheme under a made-up name (library inner work).
package app.authscheme;

public interface AuthMethod extends AuthScheme {
    Object authenticate(Object credentials, app.http.OutgoingRequest request, app.protocol.RequestContext context) throws org.apache.http.auth.AuthenticationException;
}
