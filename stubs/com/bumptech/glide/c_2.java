// Shell for EmojiCompat's DefaultEmojiCompatConfig under a minified name.
package com.bumptech.glide;

public final class c_2 {
    public Object b;

    public static c_2 c(android.content.Context context) {
        return null;
    }
}
