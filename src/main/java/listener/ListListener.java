package listener;

import java.util.List;

/** What a plain list screen is told by its view model: the items loaded, or that the call failed. */
public interface ListListener {
    void setItems(List items);

    /**
     * Called instead of setItems when the call failed.
     */
    void setLayoutForNoConnection();
}
