package app.ui.binding;

/** The slider items include of the home layout (HomeBinding.sliderItems); its views come with the screen that uses it. */
public final class SliderTabsBinding {
}
