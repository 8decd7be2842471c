// Shell for AndroidX's LifecycleOwner / SavedStateRegistryOwner under a made-up name.
package viewtree;

public interface TreeOwner {
}
