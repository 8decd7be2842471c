package com.tornevo.core.activity;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.UserSession;
import com.tornevo.core.viewmodel.DashboardViewModel;

import listeners.DashboardListener;

/** Base of the app's screens: the preferences, the logged-in user and the dashboard view model. */
public class CustomAppCompatActivity extends AppCompatActivity {
    public DashboardViewModel dashboardViewModel;
    public SharedPreferences sharedpreferences;
    public UserSession loginManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Subclasses call super.onCreate first, so these fields are set before their own setup.
        super.onCreate(savedInstanceState);
        sharedpreferences = AppUtils.getAppPreferences(this);
        loginManager = UserSession.getInstance();
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
    }

    /** The please-wait dialog of a screen that shows one while the store answers. */
    public android.app.ProgressDialog pleaseWaitDialog;

    public void dismissPleaseWaitDialog() {
        // Does nothing when no dialog was made or it is already closed.
        if (pleaseWaitDialog != null && pleaseWaitDialog.isShowing()) pleaseWaitDialog.dismiss();
    }

    /** Ends the session, and the Facebook session of a screen that can end it. */
    public void logout() {
        // The app session ends before the Facebook one.
        loginManager.logout();
        if (this instanceof DashboardListener) {
            ((DashboardListener) this).logoutFromFacebook();
        }
    }
}
