// Shell for ExoPlayer's VideoRendererEventListener (ExoPlayer is not served).
package com.google.android.exoplayer2.video;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

public interface VideoRendererEventListener {
    /**
     * Abstract here, unlike ExoPlayer's empty default.
     */
    void onVideoInputFormatChanged(Format format, DecoderReuseEvaluation evaluation);

    class EventDispatcher {
        public VideoRendererEventListener b;
    }
}
