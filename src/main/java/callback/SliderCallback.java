package callback;

/** Told when the home banners have been loaded, to draw them from the data source. */
public interface SliderCallback {
    /**
     * Takes no data, so the banners must already be in the data source when this is called.
     */
    void setupSlider();
}
