// Shell for the Facebook SDK's ShareOpenGraphAction under its minified name: its parameters bundle.
package F2;

import android.os.Bundle;

public class e_2 {
    public final Bundle a = new Bundle();
}
