/*
 * Builds a material tab page whose settings travel in its argument Bundle, so the fragment can be
 * recreated from those arguments alone.
 */
package app.ui;

import android.os.Bundle;

/** The study-material tabs of a course detail (pages of TabPagerAdapter kind 0). */
public class CourseMaterialFragment extends BaseFragment {
    /**
     * The page reads back the keys "courseid", "secondMaterial" and "standalone"; the two flags
     * are stored exactly as given.
     */
    public static CourseMaterialFragment newInstance(String courseId, boolean secondMaterial, boolean standalone) {
        CourseMaterialFragment fragment = new CourseMaterialFragment();
        Bundle arguments = new Bundle();
        arguments.putString("courseid", courseId);
        arguments.putBoolean("secondMaterial", secondMaterial);
        arguments.putBoolean("standalone", standalone);
        fragment.setArguments(arguments);
        return fragment;
    }
}
