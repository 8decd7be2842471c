// Shell for Glide's FactoryPools.Resetter under its minified name.
package Y1;

public interface c_2 {
    void e(Object object);
}
