// Shell for Glide's SourceGenerator (minified; library inner work).
package D1;

/**
 * Fields only, though Glide's SourceGenerator also runs and caches fetches.
 */
public class J_2 {
    public Helper a;
    public Callback b;
    public Object e;
    public H1.p_2 f;
    public f_2 g;

    public static class Helper {
        public n_2 p;
    }

    public interface Callback {
        void e();

        void d(B1.e_2 key, Object data, com.bumptech.glide.load.data.e_2 fetcher, B1.a_2 source, f_2 originalKey);

        void c(f_2 key, Exception e, com.bumptech.glide.load.data.e_2 fetcher, B1.a_2 source);
    }
}
