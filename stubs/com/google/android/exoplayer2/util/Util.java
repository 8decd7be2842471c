// Shell for ExoPlayer's Util (ExoPlayer is not served).
package com.google.android.exoplayer2.util;

public final class Util {
    public static int a;
}
