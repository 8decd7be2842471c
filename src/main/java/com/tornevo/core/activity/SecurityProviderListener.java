/*
 * Receives the outcome of a ProviderInstaller update: success is logged at debug level, and
 * failure is logged with its error code.
 */
package com.tornevo.core.activity;

import android.content.Intent;

import com.google.android.gms.security.ProviderInstaller;

import diagnostics.ErrorLogger;
import logging.AppLogger;

/** Result of the security provider update that the splash starts. */
public final class SecurityProviderListener implements ProviderInstaller.ProviderInstallListener {
    @Override
    public void onProviderInstalled() {
        AppLogger.debug("security provider up to date");
    }

    @Override
    public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
        ErrorLogger.log(new Object[]{"security provider update failed", errorCode});
    }
}
