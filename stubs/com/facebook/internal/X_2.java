// Shell for the Facebook SDK's PlatformServiceClient under its minified name: it fills a request bundle.
package com.facebook.internal;

import android.content.Context;
import android.os.Bundle;

public abstract class X_2 {
    public final Context context;
    public final int requestMessage;
    public final int replyMessage;
    public final int protocolVersion;
    public final String applicationId;

    public X_2(Context context, int requestMessage, int replyMessage, int protocolVersion, String applicationId) {
        this.context = context;
        this.requestMessage = requestMessage;
        this.replyMessage = replyMessage;
        this.protocolVersion = protocolVersion;
        this.applicationId = applicationId;
    }

    public abstract void b(Bundle bundle);
}
