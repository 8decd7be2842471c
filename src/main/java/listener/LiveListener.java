package listener;

import java.util.List;

/** A live-class screen: the live and upcoming classes come as items, the earlier ones here. */
public interface LiveListener extends ListListener {
    /**
     * Arrives separately from setItems, so the two lists may show at different times.
     */
    void setPreviousLive(List items);
}
