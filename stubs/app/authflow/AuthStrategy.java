// Shell for Apache HttpClient's AuthenticationStrategy under a made-up name (library inner work).
package app.authflow;

import app.authscheme.AuthScheme;
import app.http.IncomingResponse;
import app.http.TargetHost;
import app.protocol.RequestContext;

public interface AuthStrategy {
    boolean isAuthenticationRequested(IncomingResponse response, RequestContext context);

    java.util.Map getChallenges(IncomingResponse response, RequestContext context) throws org.apache.http.auth.MalformedChallengeException;

    java.util.Queue select(java.util.Map challenges, TargetHost host, IncomingResponse response, RequestContext context) throws org.apache.http.auth.MalformedChallengeException;

    void authSucceeded(TargetHost host, AuthScheme scheme, RequestContext context);

    void authFailed(TargetHost host, AuthScheme scheme, RequestContext context);
}
