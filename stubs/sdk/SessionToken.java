// Shell for the Facebook SDK's AccessToken (library inner work).
package sdk;

import java.util.Date;

public class SessionToken {
    public static final Date DEFAULT_DATE = new Date(Long.MAX_VALUE);
}
