package listeners;

import com.tornevo.core.model.FirebaseTokenResponce;

/** Answers of the dashboard view model to the screen that asked. */
public interface DashboardListener {
    void setFirebaseToken(FirebaseTokenResponce firebaseTokenResponce);

    /**
     * Asks the screen to sign out of Facebook; the token answer comes through setFirebaseToken.
     */
    void logoutFromFacebook();
}
