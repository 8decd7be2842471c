package listeners;

/** Receives a course's like count and whether the user likes it now. */
public interface LikeListener {
    /**
     * The count and the liked state arrive together, so the screen can show both consistently.
     */
    void setLikes(int likes, boolean liked);
}
