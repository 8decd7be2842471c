// Shell for androidx.loader's AsyncTaskLoader.LoadTask (library inner work).
package loaders;

import com.google.android.gms.auth.api.signin.internal.zbc;

import java.util.concurrent.atomic.AtomicBoolean;

public class LoadTask {
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public zbc loader;
    public int status;
}
