// Shell for a Facebook SDK merged Runnable under a made-up name.
package tasks;

public class BackgroundTask implements Runnable {
    public BackgroundTask(int kind) {
    }

    @Override
    public void run() {
    }
}
