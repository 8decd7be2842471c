package com.tornevo.core.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.UserSession;
import com.tornevo.core.viewmodel.DashboardViewModel;

/** Base of the app's screens: the preferences, the logged-in user and the dashboard view model. */
public class CustomAppCompatActivity extends AppCompatActivity {
    public DashboardViewModel dashboardViewModel;
    public SharedPreferences sharedpreferences;
    public UserSession loginManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedpreferences = AppUtils.getAppPreferences(this);
        loginManager = UserSession.getInstance();
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
    }

    /** Ends the session and opens the first screen of a logged-out user. */
    public void logout() {
        loginManager.logout();
        startActivity(new Intent(this, OpeningActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
