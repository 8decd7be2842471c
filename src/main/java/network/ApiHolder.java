package network;

import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.SslConfig;

/**
 * Loading this class calls getBaseUrl once; the result is discarded and sslConfig is never set here.
 */
public final class ApiHolder {
    public SslConfig sslConfig;

    static {
       AppUtils.getBaseUrl();
    }
}
