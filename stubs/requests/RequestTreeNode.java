// Shell for Glide's RequestManagerTreeNode under a made-up name.
package requests;

public interface RequestTreeNode {
    java.util.Set<?> descendants();
}
