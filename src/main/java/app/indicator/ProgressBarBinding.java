package app.indicator;

/** The loader include of the home layout (HomeBinding.loader); its views come with the screen that uses it. */
public final class ProgressBarBinding {
}
