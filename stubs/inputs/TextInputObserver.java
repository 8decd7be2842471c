// Shell for the Facebook SDK's MetadataViewObserver under a made-up name.
package inputs;

public class TextInputObserver {
    public void observe(android.view.View view) {
    }
}
