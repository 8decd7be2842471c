package app.ui;

/** The image picker tab of a course detail (a page of TabPagerAdapter kind 0). */
public class ImagePickerFragment extends BaseFragment {
}
