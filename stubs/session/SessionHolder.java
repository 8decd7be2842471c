// Shell for android-browser-helper's TrustedWebActivityIntentBuilder under a made-up name: the url to open.
package session;

import android.net.Uri;

public class SessionHolder {
    public final Uri uri;

    public SessionHolder(Uri uri) {
        this.uri = uri;
    }
}
