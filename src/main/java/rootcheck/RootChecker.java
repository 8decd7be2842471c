/*
 * Reports whether any package in a given list is installed, or whether a named file exists in any
 * folder that RootConstants gives.
 */
package rootcheck;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.List;

/** Looks for root apps and binaries on the device. */
public final class RootChecker {
    private final Context context;

    public RootChecker(Context context) {
        this.context = context;
    }

    public boolean isAnyPackageInstalled(List<String> packages) {
        PackageManager packageManager = context.getPackageManager();
        for (String packageName : packages) {
            try {
                // getPackageInfo throws NameNotFoundException for an absent package, so reaching
                // the return means it is installed. The first hit ends the search, and an empty
                // list gives false.
                packageManager.getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }

    public static boolean hasBinary(String name) {
        for (String path : RootConstants.getBinaryPaths()) {
            if (new File(path, name).exists()) return true;
        }
        return false;
    }
}
