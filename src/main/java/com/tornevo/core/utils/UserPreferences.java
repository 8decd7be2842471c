package com.tornevo.core.utils;

/** The logged-in user's id, as the screens that read it through UserPreferences see it. */
public final class UserPreferences {
    private static final UserPreferences instance = new UserPreferences();

    public static UserPreferences getInstance() {
        return instance;
    }

    /**
     * Reads the session on every call, so a login or logout shows at once.
     */
    public String getUserId() {
        return UserSession.getInstance().getUserId();
    }
}
