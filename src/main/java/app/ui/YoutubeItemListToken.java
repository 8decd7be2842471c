/*
 * Holds List<YoutubeApiResponseItem> as a runtime type so Gson can read that list.
 */
package app.ui;

import com.tornevo.core.model.YoutubeApiResponseItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class YoutubeItemListToken extends TypeToken<List<YoutubeApiResponseItem>> {
    public YoutubeItemListToken() {}
}
