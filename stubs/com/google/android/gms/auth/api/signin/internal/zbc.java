// Shell for Google Sign-In's internal loader (play-services-auth is not served; library inner work).
package com.google.android.gms.auth.api.signin.internal;

import livedata.LoaderResultData;
import loaders.LoadTask;

public class zbc {
    public LoaderResultData b;
    public boolean d;
    public LoadTask h;
    public LoadTask i;

    public void b() {
    }
}
