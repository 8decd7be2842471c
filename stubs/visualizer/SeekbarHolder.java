// Shell for the chat voice player's seek-bar holder (the player is not served; library inner work).
package visualizer;

public class SeekbarHolder {
    public Object seekbar;
}
