// Shell for Glide's FactoryPools.Factory under its minified name.
package Y1;

public interface a_2 {
    Object create();
}
