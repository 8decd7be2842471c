package app.ui;

/** A screen that shows images; ActionHandler loads them into its views with Glide. */
public class ImageFragment extends BaseFragment {
}
