package app.ui.binding;

/** The banners include of the home layout (HomeBinding.banners); its views come with the screen that uses it. */
public final class BannersBinding {
}
