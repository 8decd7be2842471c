// Shell for a Crashlytics continuation (callTask) under a minified name.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class d_2 implements Continuation<Object, Object> {
    public d_2(int kind, TaskCompletionSource<Object> source) {
    }

    public Object then(Task<Object> task) {
        return null;
    }
}
