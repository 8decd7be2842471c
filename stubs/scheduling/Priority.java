// Shell for Fetch2's Priority under a made-up name.
package scheduling;

public enum Priority {
    LOW, NORMAL, HIGH
}
