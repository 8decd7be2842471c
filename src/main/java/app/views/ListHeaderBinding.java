package app.views;

/** The list header include (HomeBinding.carousel); its views come with the screens that use it. */
public final class ListHeaderBinding {
}
