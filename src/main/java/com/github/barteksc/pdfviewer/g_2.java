package com.github.barteksc.pdfviewer;

import app.ui.CourseFragment2;

/** The app's delayed steps, one per kind: 12 ends CourseFragment2's wait once its start is done. */
public final class g_2 implements Runnable {
    public final Object target;
    public final int kind;

    public g_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12:
                ((CourseFragment2) target).dismissPleaseWaitDialog();
                break;
            default:
                break;
        }
    }
}
