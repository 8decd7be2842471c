package com.tornevo.core.affairs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.activity.MainActivity;

import org.junit.Test;

import java.util.Arrays;

import app.ui.CurrentAffairsTabsFragment;

/** M3: current affairs from the home's menu, each tab showing what the backend stand-in holds. */
public class CurrentAffairsTest extends AffairsTestCase {
    @Test
    public void sectionsShowAsTabsInTheConfiguredOrder() throws Exception {
        MainActivity main = startMain();
        tapWhenShown(main, "Current Affairs");
        CurrentAffairsTabsFragment screen = fragment(main, CurrentAffairsTabsFragment.class);
        // The seed moves the quiz to position 4 and then the bytes to position 0.
        assertEquals(Arrays.asList("Bytes", "Daily", "Monthly", "PDF", "Quiz"), screen.tabTitles);
        // The first tab, Bytes, is shown on opening.
        assertTrue(shows(main, "Byte 1: GDP grows 7.2%"));

        tapWhenShown(main, "Daily");
        // Daily is the second tab, at index 1.
        assertEquals(1, ((ViewPager) screen.binding.viewPager).getCurrentItem());
        assertTrue(shows(main, "Repo rate kept at 6.5%"));
        tapWhenShown(main, "Monthly");
        assertTrue(shows(main, "November in review"));
        tapWhenShown(main, "PDF");
        assertTrue(shows(main, "Current Affairs November Monthly"));
        tapWhenShown(main, "Quiz");
        assertTrue(shows(main, "Weekly Quiz December Week 1"));
        // The quiz tab loads from quizzes/titles.
        assertTrue(backend.paths().contains("quizzes/titles"));
    }
}
