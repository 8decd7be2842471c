// Shell for the Facebook SDK's MetadataIndexer under a made-up name.
package analytics;

public final class FeatureInitializer {
}
