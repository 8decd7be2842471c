package com.tornevo.core;

import android.app.Application;
import android.content.Context;

import security.ScreenSecurity;

/** The application: keeps the instance and context that the rest of the app reads statically. */
public class Appx extends Application {
    public static Appx instance;
    public static Context appContext;
    /**
     * Created when the class loads, before onCreate runs.
     */
    public static common.SessionStore sessionStore = new common.SessionStore();

    @Override
    public void onCreate() {
        super.onCreate();
        // instance and appContext stay null until this runs, so static reads made earlier see
        // null.
        instance = this;
        appContext = getApplicationContext();
    }

    /** Lifts the screenshot and screen-recording protection for the screens started next. */
    public void allowScreenshots() {
        ScreenSecurity.secureScreen = false;
        ScreenSecurity.secureRecording = false;
    }
}
