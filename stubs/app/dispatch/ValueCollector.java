// Shell for kotlinx.coroutines' FlowCollector under a made-up name: what a flow hands its values to.
package app.dispatch;

public interface ValueCollector {
}
