package app.poll;

import java.util.ArrayList;

/** The messaging topics that the user's device subscribes to once the user is known. */
public final class TopicRegistry {
    /**
     * ArrayList is not synchronized; use it from one thread only.
     */
    public static final ArrayList<String> topics = new ArrayList<>();

    private TopicRegistry() {
    }
}
