package listener;

import java.util.ArrayList;

/** Receives a page of current-affairs bytes; an empty page is the last. */
public interface CurrentAffairsListener {
    /**
     * An empty list means there are no more pages to ask for.
     */
    void showItems(ArrayList list);
}
