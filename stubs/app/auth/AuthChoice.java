// Shell for Apache HttpClient's AuthOption under a made-up name (library inner work).
package app.auth;

public class AuthChoice {
    public app.authscheme.AuthScheme scheme;
    public Object credentials;
}
