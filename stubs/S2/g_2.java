// Shell for MPAndroidChart's LineDataProvider under its minified name.
package S2;

public interface g_2 {
    float getYChartMax();

    float getYChartMin();

    P2.h_2 getLineData();
}
