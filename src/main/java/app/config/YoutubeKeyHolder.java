package app.config;

/** The YouTube API key in use, which the key check makes current. */
public final class YoutubeKeyHolder {
    /**
     * Null until the key check sets one; nothing here guards it across threads.
     */
    public static String activeKey;

    private YoutubeKeyHolder() {
    }
}
