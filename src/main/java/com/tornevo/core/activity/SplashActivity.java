/*
 * Runs a splash screen that guards the app against untrusted devices before routing the user
 * onward. onCreate locks the window against capture, shows a configured splash image, fires
 * startup requests on the shared dashboardViewModel, and ends the process at once for a cloned
 * install path, a known emulator shared folder or a TV-type UI mode. When the loaded configuration
 * asks for it, onCreate also starts a background pass of emulator, proxy/VPN and root checks, any
 * hit ending the process with a toast. Navigation waits until dashboardViewModel emits "2";
 * intentCall then checks screenshot access and opens OpeningActivity, MainActivity or a
 * notification target before finishing. Preference keys such as ACTIVATE_SCREENSHOT,
 * FIREBASE_TOKEN and USER_START_SESSION, plus the static ScreenSecurity flags, carry state between
 * these steps and across launches.
 */
package com.tornevo.core.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.Appx;
import com.tornevo.core.R;
import com.tornevo.core.model.AppCategoryDataModel;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.FirebaseTokenResponce;
import com.tornevo.core.model.TileType;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.PreferenceUtils;
import com.tornevo.core.viewmodel.CrashViewModel;
import com.tornevo.core.viewmodel.NotificationViewModel;
import com.tornevo.core.viewmodel.SettingViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.gson.Gson;
import com.scottyab.rootbeer.RootBeerNative;

import app.poll.AppConfig;
import config.PaidType;
import config.SettingsTypeToken;
import config.SlugListTypeToken;
import diagnostics.ErrorLogger;
import emulator.EmulatorDetector;
import listeners.DashboardListener;
import listeners.UserCategoryListener;
import logging.AppLogger;
import notification.NotificationData;
import rootcheck.RootChecker;
import rootcheck.RootConstants;
import security.ScreenSecurity;
import startup.AppStartup;
import text.TextTruncator;

import kotlin.collections.CollectionsKt;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the listener for dashboard callbacks such as setFirebaseToken and for the user-category
 * callbacks, so view model results come back into this activity.
 */
public class SplashActivity extends CustomAppCompatActivity implements DashboardListener, UserCategoryListener {
    private NotificationViewModel notificationViewModel;
    private CrashViewModel crashViewModel;
    /**
     * Wall-clock time taken at the start of onCreate.
     */
    private long startTime;
    private final AppConfig configHelper = AppConfig.INSTANCE;
    /**
     * Self reference set first in onCreate and used as the Context for toasts, intents and
     * killProcess, including from lambdas that run later.
     */
    private SplashActivity activity;
    /**
     * The dot character counted in the files directory path by getDotCount.
     */
    private static final char DOT = '.';
    /**
     * Largest number of dots the files directory path may hold; a standard path such as
     * /data/user/0/com.x.y/files has exactly two, from the package name.
     */
    public static final int APP_PACKAGE_DOT_COUNT = 2;
    /**
     * A files path containing this text is treated as a second, cloned copy of the app, as in
     * /data/user/999/com.x.y/files.
     */
    private static final String DUAL_APP_ID_999 = "999";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class must run first because sharedpreferences, loginManager and
        // dashboardViewModel used below come from it.
        super.onCreate( savedInstanceState );
        startTime = System.currentTimeMillis();
        // Set before setSecurity because setSecurity may show a toast through this field.
        activity = this;
        // Window security flags are applied before the layout is inflated so the first frame
        // already carries them.
        setSecurity();
        setContentView( R.layout.activity_splash);
        try {
            ConfigurationModel configuration = dashboardViewModel.getConfigurationModel();
            // Only a non-empty splash image in the loaded configuration replaces the layout's
            // logo; a null configuration keeps the default picture.
            if (configuration != null && !AppUtils.isStringNullOrEmpty(configuration.getSplashImage())) {
                ImageView app_logo = findViewById(R.id.app_logo);
                // The URL last stored under SPLASH_IMAGE_URL, with an empty string when nothing
                // has been saved.
                String   splashImageInLocal = sharedpreferences.getString("SPLASH_IMAGE_URL", "");

                // The stored URL is written when it is empty or differs from the configured one,
                // so after this block the preference always matches the configuration.
                if (AppUtils.isStringNullOrEmpty(splashImageInLocal)) {
                    AppLogger.debug();
                    sharedpreferences.edit().putString("SPLASH_IMAGE_URL", configuration.getSplashImage()).apply();
                } else if (!splashImageInLocal.equals(configuration.getSplashImage())) {
                    AppLogger.debug();
                    sharedpreferences.edit().putString("SPLASH_IMAGE_URL", configuration.getSplashImage()).apply();
                }

                // DiskCacheStrategy.ALL keeps both the downloaded original and the resized result
                // on disk, so later launches can draw the splash without the network.
                Glide.with(this)
                        .load(configuration.getSplashImage())
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(app_logo);
            }
        } catch (Exception e) {
            // Any failure while reading the configuration or loading the image is only logged; the
            // splash goes on with whatever the layout shows.
            AppLogger.debug();
        }

        // A token is requested only for a logged-in user who has no FIREBASE_TOKEN yet; the answer
        // arrives later through setFirebaseToken.
        if (!loginManager.isLoggedOut() && AppUtils.isStringNullOrEmpty(sharedpreferences.getString("FIREBASE_TOKEN", ""))) {
            dashboardViewModel.getFirebaseToken(this);
        }

        // Startup hook that runs before the view models below are created.
        AppStartup.initialize();

        // Each ViewModelProvider call is scoped to this activity, so the notification and crash
        // view models stay alive across configuration changes while the activity lives.
        SettingViewModel settingViewModel = new ViewModelProvider( this ).get(SettingViewModel.class);
        settingViewModel.getLanguage();
        notificationViewModel = new ViewModelProvider( this ).get(NotificationViewModel.class);
        crashViewModel = new ViewModelProvider( this ).get(CrashViewModel.class);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Version, developer-settings and tile requests go out before any check that may kill the
        // process.
        sendStartupRequests();
        upgradeSecurityProvider();

        // A stored display name of exactly "User" logs the session out through the inherited
        // logout, so intentCall later routes to OpeningActivity.
        if ("User".equals(loginManager.getName())) logout();

        // These two checks run synchronously on the main thread and end the process before the
        // later steps run.
        checkClone();
        checkBlueStacks();
        // The background emulator, proxy and root pass runs only when the configuration is loaded
        // and its EMULATOR_SECURITY value is exactly "1"; a missing or other value skips it.
        if (AppConfig.isConfigurationLoaded() && !AppUtils.isStringNullOrEmpty(AppConfig.getConfiguration().getBasic().getEMULATOR_SECURITY())) {
            if ("1".equals(AppConfig.getConfiguration().getBasic().getEMULATOR_SECURITY())) {
                checkRootEmulator();
            }
        }
        // Called for its logging only; the returned operator name is not stored.
        getNetworkOperatorName();
        new SettingsTypeToken().getType();

        // Removes the cached paid status for test series and courses from this separate preference
        // file, so no paid state from an earlier run survives startup.
        getSharedPreferences("exam_tricks", MODE_PRIVATE)
                .edit().remove("PAID_STATUS_" + PaidType.TestSeries).apply();
        getSharedPreferences("exam_tricks", MODE_PRIVATE)
                .edit().remove("PAID_STATUS_" + PaidType.Course).apply();

        UiModeManager modeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);
        // A device whose UI mode is television finishes the activity and ends the process.
        if (modeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            killProcess(activity);
        }
        // Navigation is driven only by this LiveData; onSplashAction acts on the value "2" and
        // ignores every other value.
        dashboardViewModel.moveToNextActivity().observe(this, action -> onSplashAction(action));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the version listener held by dashboardViewModel so it no longer calls back into
        // this destroyed activity.
        dashboardViewModel.removeVersionListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume because ACTIVATE_SCREENSHOT and the ScreenSecurity flags can
        // change while the activity is paused.
        setSecurity();
    }

    /**
     * Each request passes this activity as the callback target where one is needed, so results
     * come back through the listener methods.
     */
    public void sendStartupRequests() {
        dashboardViewModel.versionCheck(this);
        dashboardViewModel.isDevelopmentSettingsEnabled(this);
        dashboardViewModel.getTilesJson();
    }

    /**
     * Two tests end the process: the files path contains "999", or it holds more than two dots;
     * for example "/data/user/0/com.x.y/files" has two dots and passes.
     */
    private void checkClone() {
        String   fileDir       = getFilesDir().getPath();
        AppLogger.debug();
        if (fileDir.contains(DUAL_APP_ID_999)) {
            killProcess( activity );
            // The return keeps the dot test from running after a kill has been asked for.
            return;
        }
        int dotCount = getDotCount(fileDir);
        if (dotCount > APP_PACKAGE_DOT_COUNT) {
            killProcess( activity );
        }
    }

    /**
     * Counting stops as soon as the count passes the limit, so the result is at most three; for
     * "a.b.c.d" the third dot gives three and the loop breaks before the fourth.
     */
    private int getDotCount(String fileDir) {
        int count = 0;
        for (char c : fileDir.toCharArray()) {
            if (count > APP_PACKAGE_DOT_COUNT) {
                break;
            }
            if (c == DOT) {
                count++;
            }
        }
        AppLogger.debug(count);
        return count;
    }

    /**
     * finish comes first so the activity is removed from the task, then the app's own process is
     * killed; code after this call in the caller is not expected to run.
     */
    private void killProcess(Activity activity) {
        activity.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Looks for a single host shared-folder path that one desktop emulator mounts; its presence
     * ends the process.
     */
    public void checkBlueStacks() {
        List<String> filesToCheck = new ArrayList<>();
        filesToCheck.add("/mnt/windows/BstSharedFolder");

        if (checkFilesExist(filesToCheck)) {
           killProcess( activity );
        }
    }

    /**
     * Returns true at the first path that exists and false when none exist, including for an empty
     * list.
     */
    public Boolean checkFilesExist(List<String> FILES) {
        for (String file : FILES) {
            File   f    = new File(file);
            if (f.exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Queries four telephony values in turn for logging and returns only the network operator
     * name, which can be an empty string when there is no network.
     */
    public String getNetworkOperatorName() {
        TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.getNetworkOperatorName();
        AppLogger.debug();
        telephonyManager.getNetworkOperator();
        AppLogger.debug();
        telephonyManager.getSimOperatorName();
        AppLogger.debug();
        telephonyManager.getSimOperator();
        AppLogger.debug();
        return telephonyManager.getNetworkOperatorName();
    }

    /**
     * A null active network counts as offline; connecting also counts as connected.
     */
    private static boolean isNetworkConnected(Activity context) {
        final ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Reports false when offline; otherwise reads the active network's capabilities and reports
     * whether the VPN transport is among them, with null capabilities also giving false.
     */
    public static boolean checkVpn(Activity context) {
        final ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!isNetworkConnected( context )) {
            return false;
        } else {
            boolean isVPN = false;

            // Capabilities are fetched twice; the null test on the first result guards the second
            // call that follows.
            if (connMgr.getNetworkCapabilities(connMgr.getActiveNetwork()) != null) {
                NetworkCapabilities caps = connMgr.getNetworkCapabilities(connMgr.getActiveNetwork());
                Objects.requireNonNull( caps );
                isVPN = caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
            }
            return isVPN;
        }
    }
    /**
     * Asks the default ProxySelector which proxies it would use for the base URL; a direct
     * connection gives a NO_PROXY entry whose text is "DIRECT", while a configured proxy prints as
     * type plus host:port and so contains a colon.
     */
    public static boolean checkProxy(Activity context) {
        ProxySelector defaultProxySelector = ProxySelector.getDefault();
        String        websiteUrl           = AppUtils.getBaseUrl();
        List<Proxy>   proxyList            = defaultProxySelector.select( URI.create( websiteUrl ) );
        if (!proxyList.isEmpty()) {
            String proxyAddress = proxyList.get( 0 ).toString();
            if (proxyAddress.contains( ":" )) {
                return true;
            } else {
              // With no proxy, the VPN test runs only when the loaded configuration has VPN_CHECK
              // exactly "1"; otherwise the answer is false.
              if (AppConfig.isConfigurationLoaded() && !AppUtils.isStringNullOrEmpty(AppConfig.getConfiguration().getBasic().getVPN_CHECK())) {
                      if ("1".equals(AppConfig.getConfiguration().getBasic().getVPN_CHECK())) {
                          return checkVpn(context);
                      } else {
                          return false;
                      }
              } else {
                  return false;
              }
            }
        }
        // An empty proxy list is treated as no proxy.
        return false;
    }

    private void checkRootEmulator() {

        // The checks read files, spawn processes and scan packages, so they run on AsyncTask's
        // background executor; every exit they trigger is posted back to the UI thread.
        AsyncTask.execute(() -> runRootChecks());
    }

    /**
     * Shows the toast and kills the process at once.
     */
    private void exitOnEmulator() {
        Toast.makeText(this, "Application Will Not Work On Emulator", Toast.LENGTH_SHORT).show();
        killProcess(activity);
    }

    private void exitOnProxyVpn() {
        Toast.makeText(this, "Application Will Not Work with Proxy/VPN", Toast.LENGTH_SHORT).show();
        killProcess(activity);
    }

    /**
     * The first test needs all five Build values of one SDK phone image to match together; failing
     * that, any single match in the second list is enough.
     */
    public boolean isDetectAnyEmulator() {
        String finger_print = Build.FINGERPRINT;

        boolean emu_check = finger_print.startsWith("google/sdk_gphone_")
                && Build.MANUFACTURER.equals("Google")
                && Build.PRODUCT.startsWith("sdk_gphone_")
                && Build.BRAND.equals("google") && Build.MODEL.startsWith("sdk_gphone_");

        if(emu_check){
            return true;
        }else {
            return finger_print.startsWith("generic")
                    || finger_print.startsWith("unknown")
                    || Build.MODEL.contains("google_sdk")
                    || Build.MODEL.contains("Emulator")

                    || Build.MODEL.contains("Android SDK built for x86")

                    || Build.MANUFACTURER.contains("Genymotion")
                    || Build.HOST.startsWith("Build")
                    || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                    || "google_sdk".equals(Build.PRODUCT)
                    || (Build.PRODUCT.equals("google_sdk"))
                    || (Build.HARDWARE.equals("android_x86") || Build.HARDWARE.contains("BlueStack"))
                    || (Build.PRODUCT.equals("dreamqltevl"))
                    || (Objects.equals(Build.DEVICE, "dreamqltecan"));
        }
    }

    /**
     * Uses the rooted-device message; runRootChecks also uses it for one emulator build-string
     * match.
     */
    private void exitOnRootedDevice() {
        Toast.makeText(this, "Application Will Not Work On Rooted Device", Toast.LENGTH_SHORT).show();
        killProcess(this);
    }

    @Override
    public void setFirebaseToken(FirebaseTokenResponce firebaseTokenResponce) {
        // A null response is ignored, leaving FIREBASE_TOKEN empty so the next launch asks again.
        if (firebaseTokenResponce != null) {
            this.signInWithCustomToken(firebaseTokenResponce.getResult());
        }
    }

    private void signInWithCustomToken(String token) {
        FirebaseAuth instance = FirebaseAuth.getInstance();
        // Sign-in is asynchronous; the result is handled in onCustomTokenSignIn on completion.
        instance.signInWithCustomToken(token).addOnCompleteListener(task -> onCustomTokenSignIn(instance, task));
    }

    private void onCustomTokenSignIn(FirebaseAuth firebaseAuth, Task<AuthResult> task) {
        if (task.isSuccessful()) {
            // On success the signed-in user id is stored as FIREBASE_TOKEN, which makes onCreate
            // skip the token request on later launches.
            String uid = firebaseAuth.getCurrentUser( ).getUid();
            sharedpreferences.edit( ).putString("FIREBASE_TOKEN", uid).apply();
            System.out.println("Login successful! User ID: " + firebaseAuth.getCurrentUser( ).getUid());
        } else {
            // A failed sign-in is only printed; nothing is stored, so the token request repeats on
            // the next launch.
            System.out.println("Login failed: " + (task.getException() != null ? task.getException( ).getMessage( ) : "Unknown error"));
        }
    }

    // Runs the emulator, proxy/VPN and root checks and closes the app when one of them matches
    private void runRootChecks() {

    // The quick fingerprint test runs first; on a match the exit is posted to the UI thread and
    // the remaining checks are skipped.
    if (isDetectAnyEmulator()) {
        runOnUiThread(() -> exitOnEmulator());
        return;
    }

        // Build values are copied once so all the tests below compare the same strings.
        String PRODUCT = Build.PRODUCT;
        String MANUFACTURER = Build.MANUFACTURER;
        String BRAND = Build.BRAND;
        String DEVICE = Build.DEVICE;
        String MODEL = Build.MODEL;
        String HARDWARE = Build.HARDWARE;
        String FINGERPRINT = Build.FINGERPRINT;

        // Number of build values typical for emulators; two or more count as an emulator
        int emulatorHits = 0;
        // Each group adds at most one hit; for example PRODUCT "vbox86p" plus DEVICE "vbox86p"
        // gives two hits and counts as an emulator, while only HARDWARE "ranchu" gives one and
        // does not.
        if (PRODUCT.equals("sdk_x86_64") || PRODUCT.equals("sdk_google_phone_x86") || PRODUCT.equals("sdk_google_phone_x86_64")
                || PRODUCT.equals("sdk_google_phone_arm64") || PRODUCT.equals("vbox86p")) {
            emulatorHits++;
        }
        if (MANUFACTURER.equals("unknown")) {
            emulatorHits++;
        }
        if (BRAND.equals("generic") || BRAND.equalsIgnoreCase("android") || BRAND.equals("generic_arm64")
                || BRAND.equals("generic_x86") || BRAND.equals("generic_x86_64")) {
            emulatorHits++;
        }
        if (DEVICE.equals("generic") || DEVICE.equals("generic_arm64") || DEVICE.equals("generic_x86")
                || DEVICE.equals("generic_x86_64") || DEVICE.equals("vbox86p")) {
            emulatorHits++;
        }
        if (MODEL.equals("sdk") || MODEL.equals("Android SDK built for arm64")
                || MODEL.equals("Android SDK built for armv7") || MODEL.equals("Android SDK built for x86")
                || MODEL.equals("Android SDK built for x86_64")) {
            emulatorHits++;
        }
        if (HARDWARE.equals("ranchu")) {
            emulatorHits++;
        }
        if (FINGERPRINT.contains("sdk_google_phone_arm64") || FINGERPRINT.contains("sdk_google_phone_armv7")) {
            emulatorHits++;
        }

        // Unlike the hit count, a single match in this list is enough on its own to flag an
        // emulator.
        boolean emulatorBuild = FINGERPRINT.startsWith("generic") || MODEL.contains("google_sdk")
                || MODEL.toLowerCase().contains("droid4x") || MODEL.contains("Emulator")
                || MODEL.contains("Android SDK built for x86") || MANUFACTURER.contains("Genymotion")
                || HARDWARE.equals("goldfish") || HARDWARE.equals("vbox86") || PRODUCT.equals("sdk")
                || PRODUCT.startsWith("google_sdk") || PRODUCT.equals("sdk_x86") || PRODUCT.equals("vbox86p")
                || Build.BOARD.toLowerCase().contains("nox") || Build.BOOTLOADER.toLowerCase().contains("nox")
                || HARDWARE.toLowerCase().contains("nox") || PRODUCT.toLowerCase().contains("nox")
                || Build.SERIAL.toLowerCase().contains("nox") || Build.HOST.contains("Droid4x-BuildStation")
                || MANUFACTURER.startsWith("iToolsAVM") || DEVICE.startsWith("iToolsAVM")
                || MODEL.startsWith("iToolsAVM") || BRAND.startsWith("generic") || HARDWARE.startsWith("vbox86")
                || (BRAND.startsWith("generic") && DEVICE.startsWith("generic"))
                || "google_sdk".equals(PRODUCT);

        // Known emulator files, pipes and device files are also enough on their own to exit.
        if (emulatorBuild || emulatorHits >= 2
                || EmulatorDetector.anyFileExists(EmulatorDetector.KNOWN_FILES)
                || EmulatorDetector.anyFileExists(EmulatorDetector.KNOWN_PIPES)
                || EmulatorDetector.anyFileExists(EmulatorDetector.KNOWN_DEVICE_FILES)) {
            runOnUiThread(() -> exitOnEmulator());
            return;
        }

        // Only the first 1024 bytes of each readable file are read and searched for the first
        // known driver name; a failed read leaves the buffer zeroed, which gives no match.
        File[] driverFiles = {new File("/proc/tty/drivers"), new File("/proc/cpuinfo")};
        for (File driverFile : driverFiles) {
            if (driverFile.exists() && driverFile.canRead()) {
                byte[] data = new byte[1024];
                try {
                    InputStream stream = new FileInputStream(driverFile);
                    stream.read(data);
                    stream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (new String(data).contains(EmulatorDetector.KNOWN_DRIVERS[0])) {
                    runOnUiThread(() -> exitOnEmulator());
                    return;
                }
            }
        }

        // Known x86 and virtual-machine files lead to the same exit.
        if (EmulatorDetector.anyFileExists(EmulatorDetector.KNOWN_X86_FILES)
                || EmulatorDetector.anyFileExists(EmulatorDetector.KNOWN_VM_FILES)) {
            runOnUiThread(() -> exitOnEmulator());
            return;
        }

        // Lists every launcher activity and exits when any belongs to a package with a known
        // emulator prefix.
        PackageManager packageManager = getPackageManager();
        Intent launcherIntent = new Intent("android.intent.action.MAIN", null);
        launcherIntent.addCategory("android.intent.category.LAUNCHER");
        for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(launcherIntent, 0)) {
            if (resolveInfo.activityInfo.packageName.startsWith("com.bluestacks.")) {
                runOnUiThread(() -> exitOnEmulator());
                return;
            }
        }

        // Every installed package is matched against emulator vendor prefixes; one prefix counts
        // only together with a matching PRODUCT prefix.
        for (ApplicationInfo applicationInfo : packageManager.getInstalledApplications(PackageManager.GET_META_DATA)) {
            String packageName = applicationInfo.packageName;
            if (packageName.startsWith("com.vphone.")
                    || packageName.startsWith("com.bignox.")
                    || packageName.startsWith("com.nox.mopen.app")
                    || packageName.startsWith("me.haima.")
                    || packageName.startsWith("com.bluestacks.")
                    || (packageName.startsWith("cn.itools.") && Build.PRODUCT.startsWith("iToolsAVM"))
                    || packageName.startsWith("com.kop.")
                    || packageName.startsWith("com.kaopu.")
                    || packageName.startsWith("com.microvirt.")
                    || packageName.equals("com.google.android.launcher.layouts.genymotion")) {
                runOnUiThread(() -> exitOnEmulator());
                return;
            }
        }

        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at up to 30 running services and exits when any service class name has the same
        // emulator prefix.
        for (ActivityManager.RunningServiceInfo serviceInfo : activityManager.getRunningServices(30)) {
            if (serviceInfo.service.getClassName().startsWith("com.bluestacks.")) {
                runOnUiThread(() -> exitOnEmulator());
                return;
            }
        }

    // The proxy and VPN test runs only after every emulator test has passed.
    if (checkProxy(this)){
        runOnUiThread(() -> exitOnProxyVpn());
        return;
    }

        // The Build values are joined into one text and searched case-sensitively for a lowercase
        // emulator name; a match exits with the rooted-device message.
        String buildValues = "Build.PRODUCT: " + PRODUCT + "\n" +
                "Build.MANUFACTURER: " + MANUFACTURER + "\n" +
                "Build.BRAND: " + BRAND + "\n" +
                "Build.DEVICE: " + DEVICE + "\n" +
                "Build.MODEL: " + MODEL + "\n" +
                "Build.HARDWARE: " + HARDWARE + "\n" +
                "Build.FINGERPRINT: " + FINGERPRINT;

        if (buildValues.contains("bluestack")) {
            runOnUiThread(() -> exitOnRootedDevice());
            return;
        }

        String[] su_paths           = EmulatorDetector.SU_PATHS;

        // One model name, compared ignoring case, skips this whole block of root checks, and the
        // two blocks after it use the same test.
        if (!MODEL.equalsIgnoreCase("Redmi 4")) {
            // Firmware signed with test keys counts as rooted.
            if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
                runOnUiThread(() -> exitOnRootedDevice());
                return;
            }

            // Each known path is tested for an su file and then, after the which probe, for a
            // busybox file.
            for (String path : su_paths) {
                if (new File(path, "su").exists()) {
                    runOnUiThread(() -> exitOnRootedDevice());
                    return;
                }
            }

            Process process = null;
            try {
                // which prints a path only when su is on the search path, so any output line means
                // root; failures to run the command are ignored and the process is destroyed in
                // finally.
                process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
                BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
                if (in.readLine() != null) {
                    runOnUiThread(() -> exitOnRootedDevice());
                    return;
                }
            } catch (Exception e) {
            } finally {
                if (process != null) {
                    process.destroy();
                }
            }

            for (String path : su_paths) {
                if (new File(path, "busybox").exists()) {
                    runOnUiThread(() -> exitOnRootedDevice());
                    return;
                }
            }
        }

        // A second set of root tests, combining test keys, a superuser APK, an installed superuser
        // package and su on eight fixed paths or via which.
        if (!Build.MODEL.equalsIgnoreCase("Redmi 4")) {
            boolean rootCheck1 = Build.TAGS != null && Build.TAGS.contains("test-keys");

            boolean rootCheck2 = false;
            try {
                rootCheck2 = new File("/system/app/Superuser.apk").exists();
            } catch (Exception e) {
                rootCheck2 = false;
            }

            boolean rootCheck4 = false;
            try {
                // NameNotFoundException leaves the flag false, meaning the package is absent.
                rootCheck4 = getPackageManager().getPackageInfo("eu.chainfire.supersu", PackageManager.GET_ACTIVITIES) != null;
            } catch (PackageManager.NameNotFoundException ignored) {
            }

            String[] su = {"/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/", "/data/local/bin/", "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/"};

            boolean rootCheck5 = false;

            // The bound of eight matches the number of entries in su, so every listed directory is
            // tried with su appended.
            for (int i = 0; i < 8; i++) {
                String str = su[i] + "su";
                if (new File(str).exists()) {
                    rootCheck5 = true;
                    break;
                }
            }

            if (!rootCheck5) {
                // Only when no su file was found are the two which commands tried.
                rootCheck5 = (EmulatorDetector.canRunCommand(new String[]{"/system/xbin/which", "su"}) || EmulatorDetector.canRunCommand(new String[]{"which", "su"}));
            }

            if (rootCheck1 || rootCheck2 || rootCheck4 || rootCheck5) {
                runOnUiThread(() -> exitOnRootedDevice());
                return;
            }
        }

        if (!Build.MODEL.equalsIgnoreCase("Redmi 4")) {
            RootChecker rootBeer = new RootChecker( this );

            // If any known root app is installed, the else branch at the end exits directly;
            // otherwise the tests below run in turn, the first hit exiting.
            if (!rootBeer.isAnyPackageInstalled(new ArrayList<>( Arrays.asList( RootConstants.KNOWN_ROOT_APPS)))) {
                String[] permanentSU = RootConstants.KNOWN_DANGEROUS_APPS;
                List<String> commonSU = Arrays.asList( permanentSU );

                ArrayList<String> arr = new ArrayList<>();
                arr.addAll(commonSU);

                if (rootBeer.isAnyPackageInstalled(arr)) {
                    runOnUiThread(() -> exitOnRootedDevice());
                    return;
                }
                // Looks for an su binary through the RootChecker helper.
                if (RootChecker.hasBinary("su")) {
                    runOnUiThread(() -> exitOnRootedDevice());
                    return;
                }

                boolean propsReturn = false;
                // Flags a debuggable build or a non-secure build; getprop lines look like
                // "[ro.secure]: [0]", so the line holds the key and the bracketed value "[0]".
                HashMap<String, String> propsVerify = new HashMap<>();
                propsVerify.put("ro.debuggable", "1");
                propsVerify.put("ro.secure", "0");

                Scanner s = null;
                String[] lines = null;
                try {
                    Process     p        = Runtime.getRuntime().exec("getprop");
                    InputStream is       = p.getInputStream();
                    if (is != null) {
                        // The \A delimiter makes the scanner return the whole output as one token;
                        // empty output throws NoSuchElementException, which is caught and leaves
                        // lines null.
                        s     = new Scanner(is).useDelimiter("\\A");
                        lines = s.next().split("\n");
                        s.close();
                    }
                    p.destroy();
                } catch (IOException | NoSuchElementException e) {
                    e.printStackTrace();
                }
                if (lines != null) {
                    for (String line : lines) {
                        for (String key : propsVerify.keySet()) {
                            // Both key and value are plain substring tests, so "[ro.secure]: [1]"
                            // contains the key but not "[0]" and is not flagged.
                            if (line.contains(key)) {
                                String not_allowed = "[" + propsVerify.get(key) + "]";
                                if (line.contains(not_allowed)) {
                                    new StringBuilder()
                                            .append(key)
                                            .append(" = ")
                                            .append(not_allowed)
                                            .append(" detected!");


                                    TextTruncator.verbose();
                                    propsReturn = true;
                                }
                            }
                        }
                    }
                }
                if (propsReturn) {
                    runOnUiThread(() -> exitOnRootedDevice());
                    return;
                }

                boolean mountReturn = false;
                try {
                    // The mount table is read the same way as getprop; any failure sets lines to
                    // null and skips the mount test.
                    Process     p        = Runtime.getRuntime().exec("mount");
                    InputStream is       = p.getInputStream();
                    if (is != null) {
                        s     = new Scanner(is).useDelimiter("\\A");
                        lines = s.next().split("\n");
                        s.close();
                    } else lines = null;
                    p.destroy();
                } catch (IOException | NoSuchElementException e) {
                    e.printStackTrace();
                    lines = null;
                }
                if (lines != null) {
                    String line;
                    // Which columns hold the mount point and options depends on the SDK level, as
                    // the comments below note.
                    int    sdkver = Build.VERSION.SDK_INT;
                    for (String line_ : lines) {
                        line = line_;
                        String[] args = line.split(" ");
                        if ((sdkver <= 23 && args.length < 4) || // mount output has more columns after Marshmallow
                                (sdkver > 23 && args.length < 6)) {
                            // Lines with too few fields are logged and skipped instead of failing
                            // the loop.
                            TextTruncator.error("Error formatting mount line: " + line);
                            continue;
                        }

                        String mountPoint;
                        String mountOptions;
                        if (sdkver > 23) {
                            // After Marshmallow there is an extra column before the mount point
                            mountPoint = args[2];
                            // For example "/dev/block/dm-0 on /system type ext4 (ro,seclabel)"
                            // splits into args[2] "/system" and args[5] "(ro,seclabel)".
                            mountOptions = args[5];
                        } else {
                            // For example "rootfs / rootfs ro,relatime 0 0" gives args[1] "/" and
                            // args[3] "ro,relatime".
                            mountPoint = args[1];
                            mountOptions = args[3];
                        }

                        String[] pathsToCheck = RootConstants.NOT_WRITABLE_PATHS;
                        for (String pathToCheck : pathsToCheck) {
                            // Only mount points listed as not writable are looked at, compared
                            // ignoring case.
                            if (mountPoint.equalsIgnoreCase(pathToCheck)) {
                                if (Build.VERSION.SDK_INT > 23) {
                                    String mOpt = mountOptions;
                                    // After Marshmallow the options are wrapped in parentheses
                                    mOpt = mOpt.replace("(", "");
                                    mOpt = mOpt.replace(")", "");
                                    mountOptions = mOpt;
                                }

                                // An option exactly equal to "rw" flags the mount; the break
                                // leaves only the option loop, so later paths are still scanned.
                                String[] splitOpts = mountOptions.split(",");
                                for (String splitOpt : splitOpts) {
                                    if (splitOpt.equalsIgnoreCase("rw")) {
                                        new StringBuilder()
                                                .append(pathToCheck)
                                                .append(" path is mounted with rw permissions! ")
                                                .append(line);

                                        TextTruncator.verbose();
                                        mountReturn = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                if (mountReturn) {
                    runOnUiThread(() -> exitOnRootedDevice());
                    return;
                }


                // Test keys are checked again here for devices that passed the earlier test-key
                // tests.
                boolean testKeys = Build.TAGS != null && Build.TAGS.contains("test-keys");
                if (testKeys) {
                    runOnUiThread(() -> exitOnRootedDevice());
                    return;
                }

                boolean suExists = false;
                Process process1 = null;

                try {
                    // Runs which without a full path, relying on the process search path.
                    String[] cmd = {"which", "su"};
                    process1 = Runtime.getRuntime().exec(cmd);
                    BufferedReader in1 = new BufferedReader(new InputStreamReader(process1.getInputStream()));
                    suExists = in1.readLine() != null;
                } catch (Throwable t) {
                } finally {
                    if (process1 != null) process1.destroy();
                }

                if (suExists) {
                    runOnUiThread(() -> exitOnRootedDevice());
                    return;
                }

                boolean nativeCheckResult = false;

                // The native test runs only when the RootBeer native library loaded; otherwise a
                // message is logged and only the magisk binary test applies.
                boolean foundNativeLib = new RootBeerNative().wasNativeLibraryLoaded();
                if (foundNativeLib) {
                    RootBeerNative rootBeerNative = new RootBeerNative();
                    try {
                        rootBeerNative.setLogDebugMessages(true);

                        String[] suPaths = RootConstants.getBinaryPaths();
                        // Each binary directory gets "su" appended, so checkForRoot receives full
                        // file paths; a result above zero marks root.
                        String[] all_mod = new String[suPaths.length];
                        for (int i1 = 0; i1 < suPaths.length; i1++) {
                            all_mod[i1] = suPaths[i1] + "su";
                        }

                        int resultCheckForRoot = rootBeerNative.checkForRoot(all_mod);
                        if (resultCheckForRoot > 0) nativeCheckResult = true;
                    } catch (UnsatisfiedLinkError e) {
                        // A link failure at call time counts as not rooted.
                        nativeCheckResult = false;
                    }
                } else {
                    TextTruncator.error("We could not load the native library to test for root");
                }

                // Either a positive native result or a magisk binary ends the process.
                if (nativeCheckResult || RootChecker.hasBinary("magisk")) {
                    runOnUiThread(() -> exitOnRootedDevice());
                    return;
                }


            } else {
                // Reached when any known root app is installed.
                runOnUiThread(() -> exitOnRootedDevice());
            }

        }

 }

    @Override
    public void setUserAppCategories(List<AppCategoryDataModel> categories) {
        // An empty or null category list, a stored category absent from the list, or any exception
        // opens PreferenceCategoryActivity; only a stored category found in the list opens
        // MainActivity.
        try {
            if (!AppUtils.isListNullOrEmpty(categories)) {
                if (!AppUtils.isCategoryInList(loginManager.getAppCategory(), categories)) {
                    startActivity( new Intent( this, PreferenceCategoryActivity.class) );
                } else {
                    startActivity( new Intent( this, MainActivity.class) );
                }
            } else {
                startActivity( new Intent( this, PreferenceCategoryActivity.class) );
            }
        } catch (Exception e) {
            e.printStackTrace();
            startActivity( new Intent( this, PreferenceCategoryActivity.class) );
        }
    }

    @Override
    public void userCategoryUpdated() {
    }

    private void onSplashAction(String action) {
        AppLogger.debug();
        // Any action other than "2", compared ignoring case, leaves the splash on screen.
        if (!action.equalsIgnoreCase("2")) return;
        launchNextActivity();
    }

    public void launchNextActivity() {
        // The Handler binds to the looper of the calling thread, here the main thread from the
        // LiveData observer.
        Handler handler     = new Handler( );

        System.currentTimeMillis( );
        AppLogger.debug( 500L, 1000L, 0L );

        // A zero delay still posts intentCall as a new message, so it runs after the current
        // observer call returns rather than inside it.
        handler.postDelayed(() -> intentCall(), 0);
    }

    @Override
    public void logoutFromFacebook() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();

        // With no current access token there is nothing to revoke, so the call returns early.
        if (accessToken == null) {
            return;
        }

        // A DELETE on the user's permissions asks the Graph API to revoke this app's permissions;
        // the local logout follows in the callback once the response arrives.
        new GraphRequest(
                accessToken,
                "/me/permissions/",
                null,
                HttpMethod.DELETE,
                response -> endFacebookSession(response)
        )
                .executeAsync( );
    }

    private static void endFacebookSession(GraphResponse session) {
        // Logs out of the Facebook login manager without looking at the response, so a failed
        // revoke still ends the local session.
        LoginManager.getInstance( ).logOut( );
    }

    public void setPlayerForMp4() {
        // Switches to full screen and replaces the splash layout with a new FrameLayout holding a
        // VideoView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        FrameLayout layout = new FrameLayout(this);
        layout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        VideoView videoView = new VideoView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        videoView.setLayoutParams(params);

        layout.addView(videoView);
        setContentView(layout);

        // The asset is copied into a cache file so it can be handed to the VideoView as a
        // path-based URI; a failed copy gives null.
        File mp4 = copyAssetToCache("splash.mp4");

        videoView.setVideoURI(Uri.parse(String.valueOf(mp4)));
        videoView.start();
    }

    private File copyAssetToCache(String assetName) {
        AssetManager assets = getAssets();

        // Any earlier cache file with the same name is overwritten.
        File file = new File(getCacheDir(), assetName);
        InputStream inputStream = null;

        try {
            inputStream = assets.open(assetName);
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    byte[] bArr = new byte[1024];
                    while (true) {
                        // Copies in 1024-byte chunks until read returns zero or less.
                        int read = inputStream.read(bArr);
                        if (read <= 0) {
                            break;
                        }
                        fileOutputStream.write(bArr, 0, read);
                    }
                    fileOutputStream.close();
                    inputStream.close();
                    return file;
                } catch (Throwable th) {
                    try {
                        fileOutputStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
            } catch (Throwable th) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void getNotificationData() {
        NotificationData notificationData = new NotificationData();

        // Each extra is copied only when present, so missing ones keep NotificationData's field
        // defaults.
        if (getIntent().hasExtra("notification_id")) {
            notificationData.id = getIntent().getIntExtra("notification_id", -1);
        }
        if (getIntent().hasExtra("title")) {
            // Title, body and notification title pass through replaceName to fill in the user's
            // name.
            notificationData.title = replaceName(getIntent().getStringExtra("title"));
        }
        if (getIntent().hasExtra("body")) {
            notificationData.message = replaceName(getIntent().getStringExtra("body"));
        }
        if (getIntent().hasExtra("textmsg")) {
            // textmsg is read after body, so when both are present textmsg wins.
            notificationData.message = getIntent().getStringExtra("textmsg");
        }
        if (getIntent().hasExtra("itemtype")) {
            notificationData.itemType = getIntent().getStringExtra("itemtype");
        }
        if (getIntent().hasExtra("itemid")) {
            notificationData.itemId = getIntent().getStringExtra("itemid");
        }
        if (getIntent().hasExtra("url")) {
            notificationData.url = getIntent().getStringExtra("url");
        }
        if (getIntent().hasExtra("image")) {
            notificationData.image = getIntent().getStringExtra("image");
        }
        if (getIntent().hasExtra("tile_type")) {
            notificationData.tileType = getIntent().getStringExtra("tile_type");
        }
        if (getIntent().hasExtra("notification_title")) {
            if (AppUtils.isStringNullOrEmpty(getIntent().getStringExtra("notification_title"))) {
                // An empty notification_title falls back to the item title for item type "0" and
                // to "Study Hub" otherwise, also when no itemtype was given.
                notificationData.notificationTitle = "0".equals(notificationData.itemType) ? notificationData.title : "Study Hub";
            } else {
                notificationData.notificationTitle = replaceName(getIntent().getStringExtra("notification_title"));
            }
        }
        if (getIntent().hasExtra("ongoing")) {
            // Only the string "1" turns ongoing and showBuy on; other values and null give false.
            notificationData.ongoing = Objects.equals( getIntent().getStringExtra("ongoing"), "1");
        }
        if (getIntent().hasExtra("show_buy")) {
            notificationData.showBuy = Objects.equals( getIntent().getStringExtra("show_buy"), "1");
        }
        if (getIntent().hasExtra("phone_number")) {
            notificationData.phoneNumber = getIntent().getStringExtra("phone_number");
        }
        if (getIntent().hasExtra("topic_url")) {
            notificationData.topicUrl = getIntent().getStringExtra("topic_url");
        }
        if (getIntent().hasExtra("dismiss_after")) {
            // dismiss_after arrives in seconds and is stored in milliseconds, so "30" gives 30000;
            // a non-numeric value throws NumberFormatException.
            notificationData.dismissAfter = Long.parseLong(getIntent().getStringExtra("dismiss_after")) * 1000;
        }

        if (!AppUtils.isStringNullOrEmpty(notificationData.topicUrl)) {
            String topicUid = notificationData.topicUrl;
            int    count    = 0;
            for (int i = 0; i < topicUid.length( ); i++) {
                if (topicUid.charAt( i ) == '/') {
                    count++;
                }
            }

            // A topic URL with exactly two slashes yields its third segment as the slug, as
            // "/topics/math" splits into "", "topics", "math" and gives "math"; the notification
            // is stored only when that slug is among the saved FIREBASE_SLUGS.
            if (count == 2) {
                topicUid = topicUid.split("/")[2];
                SharedPreferences sharedPreferences = getSharedPreferences(AppUtils.PREFERENCES, MODE_PRIVATE);
                PreferenceUtils.getInstance();
                Type    type    = new SlugListTypeToken( ).getType( );
                // Gson returns null for a missing FIREBASE_SLUGS entry, which becomes an empty
                // list, so the notification is not stored.
                List    slugs   = (List) new Gson().fromJson(sharedPreferences.getString("FIREBASE_SLUGS", null), type);
                List<String> items   = AppUtils.isListNullOrEmpty(slugs) ? new ArrayList< >( ) : slugs;
                if (CollectionsKt.toSet(items).contains(topicUid)) {
                    notificationViewModel.addNotifications( notificationData);
                }
            } else {
                // Topic URLs with any other slash count, and notifications with no topic URL, are
                // stored unconditionally.
                notificationViewModel.addNotifications( notificationData);
            }
        } else {
            notificationViewModel.addNotifications(notificationData);
        }

        Intent intent;
        // A missing itemType, unlisted values and the grouped cases open MainActivity.
        switch (notificationData.itemType == null ? 0 : Integer.parseInt(notificationData.itemType)) {
            case 1:
                intent = new Intent(this, SliderCourseActivity.class);
                intent.putExtra("type", notificationData.itemType);
                intent.putExtra("id", notificationData.itemId);
                intent.putExtra("url", notificationData.url);
                // Targets opened from a notification get is_notification set to true, except the
                // external view, case 8 and the MainActivity cases.
                intent.putExtra("is_notification", true);
                break;
            case 2:
                intent = new Intent(this, SliderTestSeriesActivity.class);
                intent.putExtra("type", notificationData.itemType);
                intent.putExtra("id", notificationData.itemId);
                intent.putExtra("is_notification", true);
                break;
            case 3:
                intent = new Intent(this, YoutubePlayer2Activity.class);
                intent.putExtra("title", notificationData.title);
                intent.putExtra("url", notificationData.url);
                intent.putExtra("is_notification", true);
                break;
            case 4:
                // URLs containing either meeting host open in an external app through ACTION_VIEW;
                // all other URLs open in the in-app WebViewActivity.
                if (!(notificationData.url.contains("meet.google.com") || notificationData.url.contains("zoom.us"))) {
                    intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("url", notificationData.url);
                    intent.putExtra("is_notification", true);
                    break;
                } else {
                    intent = new Intent("android.intent.action.VIEW", Uri.parse(notificationData.url));
                    break;
                }
            case 5:
            case 6:
            case 9:
            case 11:
            case 13:
            case 14:
            case 16:
            case 17:
            case 19:
            default:
                intent = new Intent(this, MainActivity.class);
                break;
            case 7:
                // A configuration switch picks between the explore screen and the detail screen
                // for folder courses.
                if (AppConfig.isFolderCourseExploreEnabled()) {
                    intent = new Intent(this, FolderCourseExploreActivity.class);
                } else {
                    intent = new Intent(this, FolderNewCourseDetailActivity.class);
                }
                intent.putExtra("type", notificationData.itemType);
                intent.putExtra("id", notificationData.itemId);
                intent.putExtra("is_notification", true);
                break;
            case 8:
                // The target activity comes from the notification's tile_type through TileType.
                intent = TileType.INSTANCE.getTileActivity(this, notificationData.tileType);
                break;
            case 10:
                intent = new Intent(this, TimeTableVideoActivity.class);
                intent.putExtra("is_notification", true);
                break;
            case 12:
                intent = new Intent(this, PDFNotesDynamicActivity.class);
                intent.putExtra("is_notification", true);
                break;
            case 15:
                intent = new Intent(this, AdminUserChatActivity.class);
                intent.putExtra("is_notification", true);
                break;
            case 18:
                intent = new Intent(this, FeedActivity.class);
                intent.putExtra("is_notification", true);
                // The feed opens with the id "-1".
                intent.putExtra("id", "-1");
                break;
        }

        startActivity(intent);
    }

    /**
     * Replaces every "{name}" with the logged-in user's name, or removes it when the name is
     * empty; for example "Hi {name}!" with no name becomes "Hi !".
     */
    private String replaceName(String str) {
        if (!AppUtils.isStringNullOrEmpty(str) && str.contains("{name}")) {
            if (!AppUtils.isStringNullOrEmpty(loginManager.getName())) {
                return str.replace("{name}", loginManager.getName());
            }
            str = str.replace("{name}", "");
        }
        return str;
    }
    private void intentCall() {
        AppLogger.debug();
        // The screenshot check starts before navigation; its remote config listeners may fire
        // after this activity has finished.
        verifyScreenshotAccess();
        if (!this.loginManager.isLoggedOut()) {
            AppLogger.debug();
            // A launch intent with an itemid extra is treated as a notification tap and routed
            // through getNotificationData.
            if (getIntent() != null && getIntent().hasExtra("itemid")) {
                AppLogger.debug();
                getNotificationData();
            } else {
                AppLogger.debug();
             Intent intent =   new Intent(activity, MainActivity.class);
                AppLogger.debug();
                startActivity( intent );
                AppLogger.debug();
            }
            // With either session timestamp missing, a new start time is stored; otherwise the
            // previous session length is computed and then the start time is reset, so
            // USER_START_SESSION ends up as now in both branches.
            if (sharedpreferences.getString("USER_END_SESSION", null) == null || sharedpreferences.getString("USER_START_SESSION", null) == null) {
                AppLogger.debug();
                sharedpreferences.edit().putString("USER_START_SESSION", String.valueOf(System.currentTimeMillis( ))).apply();
                AppLogger.debug( System.currentTimeMillis( ) );
            } else {
                AppLogger.debug();
                String.valueOf(TimeUnit.MILLISECONDS.toSeconds(Long.parseLong(sharedpreferences.getString("USER_END_SESSION", "0")) - Long.parseLong(sharedpreferences.getString("USER_START_SESSION", "0"))));
                sharedpreferences.edit().putString("USER_START_SESSION", String.valueOf(System.currentTimeMillis( ))).apply();
                AppLogger.debug( System.currentTimeMillis( ) );
            }
        } else {
            AppLogger.debug();
            sharedpreferences.edit().putString("USER_START_SESSION", String.valueOf(System.currentTimeMillis( ))).apply();
            AppLogger.debug( System.currentTimeMillis( ) );
            AppLogger.debug();
            // A logged-out user goes to OpeningActivity after the session start is recorded.
            Intent intent = new Intent(this, OpeningActivity.class);
            AppLogger.debug();
            startActivity(intent);
        }
        // Finishing removes the splash from the back stack so Back does not return to it.
        finish();
    }

    public void warnIfScreenNotSecure() {
        // The toast appears only when screenshots are not activated and the
        // window is not secure.
        int flag = (getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        if (!sharedpreferences.getBoolean("ACTIVATE_SCREENSHOT", false) && flag == 0) {
            // The toast text comes from crashViewModel.getLanguage().
            Toast.makeText(activity, crashViewModel.getLanguage(),
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void verifyScreenshotAccess() {
        // When screenshots are activated, their permission is checked against remote config;
        // otherwise only the secure-window warning runs.
        if (sharedpreferences.getBoolean("ACTIVATE_SCREENSHOT", false)) {
            // Gets the remote config instance named "firebase" from FirebaseApp's component
            // registry.
            FirebaseRemoteConfig remoteConfig = ((RemoteConfigComponent) FirebaseApp.getInstance().get(RemoteConfigComponent.class)).get("firebase");
            FirebaseRemoteConfigSettings.Builder configSettingsBuilder = new FirebaseRemoteConfigSettings.Builder();
            // The settings are built from a builder given the value 3600 and applied to the
            // instance through a task on its executor.
            configSettingsBuilder.a(3600L);
            FirebaseRemoteConfigSettings remoteConfigSettings = new FirebaseRemoteConfigSettings(configSettingsBuilder);
            Tasks.call(remoteConfig.b, new com.google.firebase.remoteconfig.a_2(0, remoteConfig, remoteConfigSettings));
            // The success listener compares codes and may revoke screenshot access; the failure
            // listener shows a toast.
            remoteConfig.a().addOnSuccessListener(activated -> onScreenshotConfigFetched(remoteConfig, activated)).addOnFailureListener(e -> showFetchFailed(e));
        } else {
            warnIfScreenNotSecure();
        }
    }

    private void onScreenshotConfigFetched(FirebaseRemoteConfig remoteConfig, Boolean task) {
        // The long returned for the key screenshot_enable_code is compared with the stored SS_PIN,
        // which is 0 when unset; a mismatch revokes access, a match allows screenshots app-wide.
        // The Boolean from the task is not consulted.
        if (remoteConfig.d("screenshot_enable_code") != sharedpreferences.getLong("SS_PIN", 0L)) {
            removeScreenshotAccess();
        } else {
            Appx.instance.allowScreenshots( );
        }
    }

    private void showFetchFailed(Exception exc) {
        Toast.makeText(this, "Fetch Failed", Toast.LENGTH_SHORT).show();
    }

    /**
     * Turns ACTIVATE_SCREENSHOT off and sets both ScreenSecurity flags, then starts a fresh
     * SplashActivity with CLEAR_TOP and NEW_TASK so its setSecurity applies FLAG_SECURE.
     */
    private void removeScreenshotAccess() {
        Toast.makeText(getApplicationContext(), "Screenshot Disabled. Restarting app", Toast.LENGTH_SHORT).show();
        AppUtils.getAppPreferences(getApplicationContext()).edit().putBoolean("ACTIVATE_SCREENSHOT", false).apply();
        ScreenSecurity.secureScreen = true;
        ScreenSecurity.secureRecording = true;
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        warnIfScreenNotSecure();
    }

    private void setSecurity() {
        // A fixed package string is compared with the bytes decoded from the Base64 constant
        // below; when they differ, a toast from crashViewModel is shown, and the decoded value
        // never changes this method's flow otherwise.
        String str = "com.exam.tricks";
        byte[] baseBytes = {};
        try {
            byte[] decodeBase64 = "Y29tLmV4YW0udHJpY2tz".getBytes("UTF-8");
            // The constant's UTF-8 bytes are decoded with Base64.DEFAULT; if the encoding were
            // unsupported, baseBytes would stay empty and the comparison would fail.
            baseBytes = Base64.decode(decodeBase64, Base64.DEFAULT);

        } catch (UnsupportedEncodingException ex) {
        }
        String pkg = new String(baseBytes);

        if (!str.equals(pkg)) {
            Toast.makeText(activity, crashViewModel.getLanguage(), Toast.LENGTH_SHORT).show();
        }
        // With screenshots activated both flags become false; in every other case both become
        // true.
        if (sharedpreferences.getBoolean("ACTIVATE_SCREENSHOT", false)) {
            ScreenSecurity.secureScreen = !sharedpreferences.getBoolean("ACTIVATE_SCREENSHOT", false);
            ScreenSecurity.secureRecording = !sharedpreferences.getBoolean("ACTIVATE_SCREENSHOT", false);
        } else {
            ScreenSecurity.secureScreen = true;
            ScreenSecurity.secureRecording = true;
        }
        // This only adds FLAG_SECURE to the window; nothing here clears it, so a window that
        // already has it keeps it.
        if (ScreenSecurity.secureScreen) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);

        }
    }

    private void upgradeSecurityProvider() {
        try {
            // Google Play services installs or updates the security provider in the background and
            // reports to SecurityProviderListener; a synchronous exception is passed to
            // ErrorLogger.
            ProviderInstaller.installIfNeededAsync(this, new SecurityProviderListener());
        } catch (Exception e) {
            ErrorLogger.log( new Object[0]);
        }
    }

}
