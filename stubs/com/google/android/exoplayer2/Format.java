// Shell for ExoPlayer's Format (ExoPlayer is not served).
package com.google.android.exoplayer2;

public class Format {
}
