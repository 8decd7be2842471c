// Stand-in for android-browser-helper's TwaLauncher (not served): hands the url on as a VIEW intent.
package com.google.androidbrowserhelper.trusted;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.dispatch.TaskDispatcher;
import launcher.LauncherCallback;
import session.SessionHolder;

public class TwaLauncher {
    private final Context context;

    public TwaLauncher(Context context) {
        this.context = context;
    }

    public void launch(Uri uri) {
        new Handler(Looper.getMainLooper()).post(new TaskDispatcher(this, new SessionHolder(uri), (LauncherCallback) () -> { }, 18));
    }

    public void a(SessionHolder builder, LauncherCallback completion) {
        // The library opens a Custom Tab or Trusted Web Activity instead.
        Intent intent = new Intent(Intent.ACTION_VIEW, builder.uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // As the phone does, a link that this app handles opens in the app.
        android.content.pm.ResolveInfo handler = context.getPackageManager().resolveActivity(intent, 0);
        if (handler != null && context.getPackageName().equals(handler.activityInfo.packageName)) {
            intent.setClassName(context, handler.activityInfo.name);
        }
        context.startActivity(intent);
        completion.run();
    }
}
