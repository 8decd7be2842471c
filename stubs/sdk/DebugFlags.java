// Shell for the Facebook SDK's FacebookSdk settings (library inner work).
package sdk;

import android.content.Context;

import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class DebugFlags {
    public static final HashSet<Object> flagSet = new HashSet<>();
    public static Context appContext;
    public static String basePath = "";
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private DebugFlags() {
    }

    /**
     * One thread here, unlike the SDK's pooled default executor.
     */
    public static Executor getExecutor() {
        return EXECUTOR;
    }
}
