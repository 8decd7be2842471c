/*
 * Holds every view of the home screen layout as final fields: lists for courses, live classes,
 * materials and other sections, their container groups, text and image views, cards, a slider, and
 * several nested bindings. Each field is set once in the constructor and never reassigned, so the
 * binding keeps pointing at the views it was built with.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderView;

import app.indicator.ProgressBarBinding;
import app.layout.EmptyStateBinding;
import app.views.ListHeaderBinding;

public final class HomeBinding {
    public final LinearLayout root;
    public final RecyclerView courses;
    /**
     * banner and extras share the SliderLayoutBinding type, so the compiler cannot catch them
     * being swapped in the constructor call.
     */
    public final SliderLayoutBinding banner;
    public final FrameLayout frame;
    public final LinearLayout notices;
    public final RecyclerView liveClasses;
    public final LinearLayout tests;
    public final RecyclerView materials;
    public final TextView title;
    public final LinearLayout group;
    public final RecyclerView recentList;
    public final LinearLayout bottomGroup;
    public final RecyclerView bottomList;
    public final TextView subtitle;
    public final LinearLayout footer;
    public final TextView footerText;
    public final ImageView icon;
    public final ListHeaderBinding carousel;
    public final RelativeLayout overlay;
    public final CardView badgeCard;
    public final LinearLayout badgeGroup;
    public final RecyclerView badgeList;
    /**
     * banners, carousel, sliderItems, emptyState and loader are bindings of their own, reached
     * through their fields rather than as plain views.
     */
    public final BannersBinding banners;
    public final CardView promoCard;
    public final TextView promoTitle;
    public final TextView promoText;
    /**
     * slider is the image slider view from the autoimageslider library, separate from the
     * sliderItems binding and the sliderGroup container.
     */
    public final SliderView slider;
    public final LinearLayout sliderGroup;
    public final SliderTabsBinding sliderItems;
    public final SliderLayoutBinding extras;
    public final EmptyStateBinding emptyState;
    public final RecyclerView extraList;
    public final ProgressBarBinding loader;
    public final TextView empty;

    /**
     * There are thirty-five parameters, assigned in order except the first. That LinearLayout is
     * not stored, so root is the only outer layout kept. Many parameters share a type, for example
     * seven RecyclerViews, so a call that swaps two of them compiles but binds the wrong views.
     */
    public HomeBinding(LinearLayout layout, LinearLayout root, RecyclerView courses, SliderLayoutBinding banner, FrameLayout frame, LinearLayout notices, RecyclerView liveClasses, LinearLayout tests, RecyclerView materials, TextView title, LinearLayout group, RecyclerView recentList, LinearLayout bottomGroup, RecyclerView bottomList, TextView subtitle, LinearLayout footer, TextView footerText, ImageView icon, ListHeaderBinding carousel, RelativeLayout overlay, CardView badgeCard, LinearLayout badgeGroup, RecyclerView badgeList, BannersBinding banners, CardView promoCard, TextView promoTitle, TextView promoText, SliderView slider, LinearLayout sliderGroup, SliderTabsBinding sliderItems, SliderLayoutBinding extras, EmptyStateBinding emptyState, RecyclerView extraList, ProgressBarBinding loader, TextView empty) {
        this.root = root;
        this.courses = courses;
        this.banner = banner;
        this.frame = frame;
        this.notices = notices;
        this.liveClasses = liveClasses;
        this.tests = tests;
        this.materials = materials;
        this.title = title;
        this.group = group;
        this.recentList = recentList;
        this.bottomGroup = bottomGroup;
        this.bottomList = bottomList;
        this.subtitle = subtitle;
        this.footer = footer;
        this.footerText = footerText;
        this.icon = icon;
        this.carousel = carousel;
        this.overlay = overlay;
        this.badgeCard = badgeCard;
        this.badgeGroup = badgeGroup;
        this.badgeList = badgeList;
        this.banners = banners;
        this.promoCard = promoCard;
        this.promoTitle = promoTitle;
        this.promoText = promoText;
        this.slider = slider;
        this.sliderGroup = sliderGroup;
        this.sliderItems = sliderItems;
        this.extras = extras;
        this.emptyState = emptyState;
        this.extraList = extraList;
        this.loader = loader;
        this.empty = empty;
    }
}
