package com.tornevo.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tornevo.core.model.AppCategoryDataModel;

import java.util.List;

/** Small helpers shared by the screens. */
public final class AppUtils {
    /** The preference file that the app keeps its session and settings in. */
    public static final String PREFERENCES = "exam_tricks";

    private AppUtils() {
    }

    /** The backend's base URL: the system property "app.base_url" where set, else the built-in one. */
    public static String getBaseUrl() {
        // The property is read on every call, so a value set later takes effect on the next call.
        return System.getProperty("app.base_url", "https://backend.example/");
    }

    public static SharedPreferences getAppPreferences(Context context) {
        // MODE_PRIVATE keeps the file to this app, and every helper here reads this same file.
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static boolean isStringNullOrEmpty(String text) {
        // Blank text counts as empty: "  " is empty here, unlike in isNullOrEmpty.
        return text == null || text.trim().isEmpty();
    }

    public static SharedPreferences getPrefs(Context context) {
        return getAppPreferences(context);
    }

    public static boolean isEmpty(java.util.Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(String text) {
        return isStringNullOrEmpty(text);
    }

    public static boolean isListNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isCategoryInList(String categoryId, List<AppCategoryDataModel> categories) {
        // categories must not be null, and a null categoryId never matches.
        for (AppCategoryDataModel category : categories) {
            if (category.getId() != null && category.getId().equals(categoryId)) return true;
        }
        return false;
    }

    /** A string of the app's resources. */
    public static String getString(int resId) {
        // Appx.appContext must be set before the first call.
        return com.tornevo.core.Appx.appContext.getString(resId);
    }

    /** The bitmap as PNG bytes in Base64. */
    public static String toBase64(android.graphics.Bitmap bitmap) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 is ignored.
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        // NO_WRAP gives a single line with no line breaks.
        return android.util.Base64.encodeToString(out.toByteArray(), android.util.Base64.NO_WRAP);
    }

    public static boolean hasStoragePermission(Context context) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isNullOrEmpty(String text) {
        // Unlike isStringNullOrEmpty, "  " does not count as empty here.
        return text == null || text.isEmpty();
    }

    public static boolean isNullOrEmpty(java.util.Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /** Opens a Telegram link in the Telegram app where installed, else in the browser. */
    public static void openTelegram(Context context, String link) {
        openInApp(context, link, "org.telegram.messenger");
    }

    /** Opens a link in whatever app takes it. */
    public static void openLink(Context context, String link) {
        // This throws ActivityNotFoundException when no app takes the link, whereas openInApp
        // catches it.
        context.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link)));
    }

    /** Opens a WhatsApp link in WhatsApp where installed, else in the browser. */
    public static void openWhatsApp(Context context, String link) {
        openInApp(context, link, "com.whatsapp");
    }

    private static void openInApp(Context context, String link, String appPackage) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link));
        intent.setPackage(appPackage);
        // If the named app is not installed, the package is cleared so that any app, the browser
        // included, can take the link.
        if (intent.resolveActivity(context.getPackageManager()) == null) intent.setPackage(null);
        // A link that no app opens, such as one without a scheme, is told, not opened.
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            android.widget.Toast.makeText(context, "No app can open this link", android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** Whether the configuration turns on the search box of the test-series list. */
    public static boolean isSearchEnabled() {
        return app.poll.AppConfig.isSearchEnabled();
    }

    /** Tells the user, in a notification, which item the purchase started for. */
    public static void sendPurchaseNotification(Context context, com.tornevo.core.model.PurchaseNotificationModel model) {
        android.app.NotificationManager manager = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from API 26 on, and creating an existing channel again keeps the one
        // already there.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new android.app.NotificationChannel("purchase", "Purchases", android.app.NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The id is the item id's hash, so a second purchase of the same item replaces its
        // notification; a null item id uses 0.
        manager.notify(model.getItemId() == null ? 0 : model.getItemId().hashCode(), new androidx.core.app.NotificationCompat.Builder(context, "purchase")
                .setSmallIcon(android.R.drawable.stat_notify_more)
                .setContentTitle(model.getItemName())
                .setContentText(context.getString(com.tornevo.core.R.string.purchase_started))
                .build());
    }

    /** Whether the course is marked as not for sale. */
    public static boolean isPaymentDisabled(com.tornevo.core.model.CourseModel course) {
        // Only "1" disables payment; null or any other value leaves it on.
        return "1".equals(course.getPaymentDisabled());
    }

    public static boolean isRefreshOnOpenEnabled() {
        return app.poll.AppConfig.isRefreshOnOpenEnabled();
    }

    /** Opens the share sheet with the text. */
    public static void shareText(android.app.Activity activity, String text) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_TEXT, text);
        // A chooser with a null title shows the system's default sheet and asks every time, even
        // when a default app is set.
        activity.startActivity(android.content.Intent.createChooser(intent, null));
    }

    /** Whether the device has a connected network. */
    public static boolean isNetworkAvailable(Context context) {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager or no active network counts as offline.
        android.net.NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    // Current affairs and the merged callbacks (MultiCallback) call these forms.
    public static String getResourceString(int resId) {
        return getString(resId);
    }

    public static String getStringById(int resId) {
        return getString(resId);
    }

    public static String getResString(int resId) {
        return getString(resId);
    }

    /**
     * Same test as isListNullOrEmpty and isListEmpty.
     */
    public static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isStringEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /** A "yyyy-MM-dd HH:mm:ss" time as it is shown, such as "01 Dec 2026, 10:30 AM"; else as given. */
    public static String formatDateTime(String dateTime) {
        try {
            // Locale.US keeps month names and AM/PM in English on any device. dateTime must not be
            // null: parse throws on null rather than a ParseException.
            java.util.Date date = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).parse(dateTime);
            return new java.text.SimpleDateFormat("dd MMM yyyy, hh:mm a", java.util.Locale.US).format(date);
        } catch (java.text.ParseException e) {
            return dateTime;
        }
    }

    /** A stored choice as it is shown: its first letter in capitals. */
    public static String formatValue(String value) {
        // Only the first letter changes: "general" gives "General", and "mCQ" gives "MCQ".
        return value == null || value.isEmpty() ? "" : value.substring(0, 1).toUpperCase() + value.substring(1);
    }

    // The result screen (OverviewFragment) calls these forms.
    public static String getStringRes(int resId) {
        return getString(resId);
    }

    public static boolean isEmptyString(String text) {
        return text == null || text.isEmpty();
    }

    /** A percentage to two decimals: 66.6666 gives 66.67. */
    public static double roundPercent(double percent) {
        // Math.round returns a long, and dividing by 100.0 brings it back as a double with two
        // decimals.
        return Math.round(percent * 100.0) / 100.0;
    }
}
