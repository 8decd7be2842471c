// Shell for AndroidX core's font-request callback holder under a made-up name.
package captions;

public class CaptionBinding {
    public Object callback;
}
