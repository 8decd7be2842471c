package common;

import com.tornevo.core.utils.UserSession;

/** The logged-in user's id, as the screens that read it from Appx.sessionStore see it. */
public class SessionStore {
    /**
     * Read from UserSession on every call, so it follows a login or logout.
     */
    public String getUserId() {
        return UserSession.getInstance().getUserId();
    }
}
