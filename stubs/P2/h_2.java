// Shell for MPAndroidChart's LineData under its minified name: its largest and smallest values.
package P2;

public class h_2 {
    public float a;
    public float b;
}
