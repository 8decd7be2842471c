package listener;

import java.util.List;

/** Receives the combos that the backend answered. */
public interface ComboListener {
    /**
     * Raw List, so the element type is not checked at compile time.
     */
    void setCombos(List combos);
}
