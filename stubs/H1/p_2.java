// Shell for Glide's ModelLoader.LoadData (minified; library inner work).
package H1;

public class p_2 {
    public B1.e_2 a;
    public com.bumptech.glide.load.data.e_2 c;
}
