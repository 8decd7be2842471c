// Shell for the Facebook SDK's ShareOpenGraphObject under its minified name: its parameters bundle.
package F2;

import android.os.Bundle;

public class g_2 {
    public final Bundle a = new Bundle();
}
