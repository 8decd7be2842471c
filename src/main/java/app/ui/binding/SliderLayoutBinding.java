package app.ui.binding;

import android.view.View;

import com.github.islamkhsh.CardSliderViewPager;
import com.tornevo.core.R;

/** The views of layout layout_card_slider: the card slider of the home banners. */
public final class SliderLayoutBinding {
    public final View root;
    public final CardSliderViewPager sliderPager;

    /**
     * Used by bind, but callers may also pass a pager they found themselves.
     */
    public SliderLayoutBinding(View root, CardSliderViewPager sliderPager) {
        this.root = root;
        this.sliderPager = sliderPager;
    }

    public static SliderLayoutBinding bind(View root) {
        // sliderPager is null if root has no R.id.sliderPager, and bind does not check.
        return new SliderLayoutBinding(root, root.findViewById(R.id.sliderPager));
    }
}
