// Stand-in for ChatKit's ImageLoader (the chat list library is not served): loads a message's picture.
package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, String url, Object payload);
}
