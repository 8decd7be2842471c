// Stand-in for record-view's RecordPermissionHandler (not served): asked before a recording starts.
package com.devlomi.record_view;

public interface RecordPermissionHandler {
    boolean isPermissionGranted();
}
