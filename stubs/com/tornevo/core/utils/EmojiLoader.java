// Shell for EmojiCompatInitializer's BackgroundDefaultLoader under an app name.
package com.tornevo.core.utils;

public class EmojiLoader {
    public android.content.Context context;
}
