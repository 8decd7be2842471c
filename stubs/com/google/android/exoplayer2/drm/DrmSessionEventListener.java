// Shell for ExoPlayer's DrmSessionEventListener (ExoPlayer is not served).
package com.google.android.exoplayer2.drm;

public interface DrmSessionEventListener {
    void onDrmSessionManagerError(int windowIndex, Object mediaPeriodId, Exception error);

    class EventDispatcher {
        public int a;
        public Object b;
    }
}
