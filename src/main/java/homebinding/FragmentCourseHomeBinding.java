/*
 * Holds the course home screen's views as final fields that the constructor sets once, in the
 * order of its parameters. sliderLayout is a nested binding, so its views are reached through it
 * rather than through fields here. The class itself does no work on any view.
 */
package homebinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.github.islamkhsh.CardSliderViewPager;
import com.google.android.material.tabs.TabLayout;
import com.smarteist.autoimageslider.SliderView;

import app.ui.binding.SliderLayoutBinding;

/** The views of layout fragment_course_home. */
public final class FragmentCourseHomeBinding {
    public final NestedScrollView rootView;
    /**
     * A nested binding object, not a view. Its own fields give the views inside it.
     */
    public final SliderLayoutBinding sliderLayout;
    public final TabLayout tabLayout;
    public final ViewPager2 tabViewPager;
    public final FrameLayout tabsContainer;
    /** The card around the auto-cycling banner slider. */
    public final CardView sliderCardView;
    public final ImageView testimonialsImage;
    /** The auto-cycling banner slider. */
    public final SliderView sliderView;
    /**
     * A card-slider pager, separate from the ViewPager2 in tabViewPager.
     */
    public final CardSliderViewPager testimonialsViewPager;
    /** The testimonials section. */
    public final RelativeLayout testimonialsLayout;
    /**
     * Typed as a plain ImageView, so here it offers only image-view behaviour whatever its name.
     */
    public final ImageView videoPlayer;

    /**
     * Several parameters share a type: two ImageViews, and the two pagers sit close together.
     * Swapping two arguments of the same type, such as testimonialsImage and videoPlayer, still
     * compiles but binds the wrong view. No argument is checked for null.
     */
    public FragmentCourseHomeBinding(NestedScrollView rootView, SliderLayoutBinding sliderLayout, TabLayout tabLayout, ViewPager2 tabViewPager, FrameLayout tabsContainer, CardView sliderCardView, ImageView testimonialsImage, SliderView sliderView, CardSliderViewPager testimonialsViewPager, RelativeLayout testimonialsLayout, ImageView videoPlayer) {
        this.rootView = rootView;
        this.sliderLayout = sliderLayout;
        this.tabLayout = tabLayout;
        this.tabViewPager = tabViewPager;
        this.tabsContainer = tabsContainer;
        this.sliderCardView = sliderCardView;
        this.testimonialsImage = testimonialsImage;
        this.sliderView = sliderView;
        this.testimonialsViewPager = testimonialsViewPager;
        this.testimonialsLayout = testimonialsLayout;
        this.videoPlayer = videoPlayer;
    }
}
