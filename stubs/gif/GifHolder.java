// Shell for Glide's GifDrawable under a made-up name: its state holds the GIF's source.
package gif;

public class GifHolder {
    public State state = new State();

    public static class State {
        public Object source;
    }
}
