// Shell for ExoPlayer's AudioRendererEventListener (ExoPlayer is not served).
package com.google.android.exoplayer2.audio;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

public interface AudioRendererEventListener {
    /**
     * Abstract here, where the library gives it an empty default body.
     */
    void onAudioInputFormatChanged(Format format, DecoderReuseEvaluation evaluation);

    class EventDispatcher {
        public AudioRendererEventListener b;
    }
}
