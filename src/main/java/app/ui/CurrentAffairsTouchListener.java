package app.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the bytes pager: when a touch ends on the last card loaded, the next page is asked
 * for, unless an empty page has ended the bytes or a page is on its way.
 */
public class CurrentAffairsTouchListener implements View.OnTouchListener {
    public final CurrentAffairsFragment fragment;

    public CurrentAffairsTouchListener(CurrentAffairsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        CurrentAffairsFragment f = fragment;
        // Only the lifting of the finger is checked. Returning false lets the pager still handle
        // every touch itself.
        if (event.getAction() != MotionEvent.ACTION_UP) return false;
        f.currentPosition = f.viewPager.getCurrentItem();
        // The visible progress view serves as the in-flight flag. The current item count is the
        // offset of the next page asked for.
        if (!f.reachedEnd && f.progressLayout.getVisibility() != View.VISIBLE && f.currentPosition == f.items.size() - 1) {
            f.progressLayout.setVisibility(View.VISIBLE);
            f.currentAffairsViewModel.currentAffairBytes(f, f.items.size());
        }
        return false;
    }
}
