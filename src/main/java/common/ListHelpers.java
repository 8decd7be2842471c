package common;

import java.util.List;

/** A list helper that the app's code calls: removes the last count elements of the list. */
public final class ListHelpers {
    private ListHelpers() {
    }

    /**
     * A count above the size throws once the list is empty; zero or less removes nothing.
     */
    public static void removeFromEnd(int count, List list) {
        for (int i = 0; i < count; i++) list.remove(list.size() - 1);
    }
}
