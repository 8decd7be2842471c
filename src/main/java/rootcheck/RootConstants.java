/*
 * Holds the fixed names the root checks compare against: package names, system folders, and,
 * through getBinaryPaths, the binary folders shared with the emulator detector.
 */
package rootcheck;

import emulator.EmulatorDetector;

/** Packages and paths that the root checks look for. */
public final class RootConstants {
    public static final String[] KNOWN_ROOT_APPS = {
            "com.noshufou.android.su", "com.noshufou.android.su.elite", "eu.chainfire.supersu",
            "com.koushikdutta.superuser", "com.thirdparty.superuser", "com.yellowes.su",
            "com.topjohnwu.magisk", "com.kingroot.kinguser", "com.kingo.root", "com.smedialink.oneclickroot",
            "com.zhiqupk.root.global", "com.alephzain.framaroot"};
    public static final String[] KNOWN_DANGEROUS_APPS = {
            "com.koushikdutta.rommanager", "com.koushikdutta.rommanager.license", "com.dimonvideo.luckypatcher",
            "com.chelpus.lackypatch", "com.ramdroid.appquarantine", "com.ramdroid.appquarantinepro",
            "com.android.vending.billing.InAppBillingService.COIN", "com.chelpus.luckypatcher"};
    /**
     * These system folders are kept apart from the binary folders that getBinaryPaths returns.
     */
    public static final String[] NOT_WRITABLE_PATHS = {
            "/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin", "/sbin", "/etc"};

    private RootConstants() {
    }

    /** The folders that an su or magisk binary is looked for in. */
    public static String[] getBinaryPaths() {
        // clone returns a fresh array each call, so a caller that edits the result leaves
        // EmulatorDetector.SU_PATHS unchanged for the other checks.
        return EmulatorDetector.SU_PATHS.clone();
    }
}
