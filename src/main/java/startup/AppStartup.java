package startup;

import android.content.Context;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.tornevo.core.Appx;

/** Starts the SDKs that the screens use: Firebase and the Facebook SDK. */
public final class AppStartup {
    private AppStartup() {
    }

    public static void initialize() {
        Context context = Appx.appContext;
        // Each check skips a second initialization, so calling this again has no further effect.
        // Appx.appContext must be set first.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context);
        }
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(context);
        }
    }
}
