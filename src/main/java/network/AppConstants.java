package network;

import com.tornevo.core.utils.AppUtils;

public final class AppConstants {
    public static final String apiKey;

    static {
        // Despite its name, apiKey holds the base URL, fixed when the class first loads.
        apiKey = AppUtils.getBaseUrl();
    }
}
