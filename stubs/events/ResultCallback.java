// Shell for the Facebook SDK's FacebookCallback under a made-up name.
package events;

public interface ResultCallback {
}
