package network;

import com.tornevo.core.utils.AppUtils;

public final class AppConstants {
    public static final String baseUrl;

    static {
        // Fixed when the class first loads.
        baseUrl = AppUtils.getBaseUrl();
    }
}
