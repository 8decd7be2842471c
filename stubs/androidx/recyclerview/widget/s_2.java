// Shell for DiffUtil's PostponedUpdate under a minified name.
package androidx.recyclerview.widget;

public class s_2 {
    public int b;

    public s_2(int position, int currentPosition, boolean removal) {
        this.b = currentPosition;
    }
}
