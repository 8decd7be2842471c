// Shell for ExoPlayer's DecoderReuseEvaluation (ExoPlayer is not served).
package com.google.android.exoplayer2.decoder;

public class DecoderReuseEvaluation {
}
