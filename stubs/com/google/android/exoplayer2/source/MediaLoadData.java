// Shell for ExoPlayer's MediaLoadData (ExoPlayer is not served).
package com.google.android.exoplayer2.source;

public class MediaLoadData {
}
