// Shell for MPAndroidChart's LineDataSet under its minified name: its largest and smallest values.
package P2;

public class m_2 {
    public float p;
    public float q;
}
