// Shell for a merged TimerTask; kind 8 is the Facebook SDK's UI-indexing tick (library inner work).
package com.tornevo.core.activity;

import java.util.TimerTask;

public final class ScheduledTask extends TimerTask {
    public final Object target;
    public final int kind;

    public ScheduledTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
