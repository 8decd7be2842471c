// Shell for ExoPlayer's MediaSourceEventListener (ExoPlayer is not served).
package com.google.android.exoplayer2.source;

public interface MediaSourceEventListener {
    void e(int windowIndex, Object mediaPeriodId, MediaLoadData data);

    class EventDispatcher {
        public int a;
        public Object b;
    }
}
