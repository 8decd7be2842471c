/*
 * Holds an object id and puts it, under the key shown, into the Bundle passed to b; the
 * constructor forwards every argument to X_2.
 */
package app.share;

import android.content.Context;
import android.os.Bundle;

import com.facebook.internal.X_2;

public final class OpenGraphObjectParams extends X_2 {
    public String objectId;

    @Override
    public final void b(final Bundle b) {
        b.putString("com.facebook.platform.extra.OBJECT_ID", this.objectId);
    }

    public OpenGraphObjectParams(Context context, int requestCode, int replyCode, int version, String id) {
        super(context, requestCode, replyCode, version, id);
    }
}
