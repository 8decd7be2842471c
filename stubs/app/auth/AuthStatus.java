// Shell for Apache HttpClient's AuthState under a made-up name (library inner work).
package app.auth;

public class AuthStatus {
    public app.authscheme.AuthScheme scheme;
    public Object credentials;
    public int state;
    public java.util.Queue options;

    public void update(app.authscheme.AuthScheme scheme, Object credentials) {
        // AuthState also clears options and rejects nulls.
        this.scheme = scheme;
        this.credentials = credentials;
    }

    public void reset() {
        state = 0;
        options = null;
        scheme = null;
        credentials = null;
    }

    public void changeState(int state) {
        this.state = state;
    }
}
