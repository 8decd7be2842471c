package app.ui;

/** Holds the screen that is open, for answers that update it. */
public class ScreenHolder {
    /**
     * Typed as Object, so a reader must cast it to the screen it expects.
     */
    public Object target;
}
