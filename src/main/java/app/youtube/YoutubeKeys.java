package app.youtube;

/** The YouTube API key that the player's key check found working. */
public final class YoutubeKeys {
    /**
     * Null until something assigns it. It is not final, so any code may replace it.
     */
    public static String current;

    private YoutubeKeys() {
    }
}
