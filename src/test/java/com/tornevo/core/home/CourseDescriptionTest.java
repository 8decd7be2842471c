/*
 * Checks DisplayUtils.setCourseDescription: a text longer than the given limit is cut to that many
 * characters plus "... more", whose "more" is clickable and restores the whole text. When the
 * configuration's WEBVIEW_IN_COURSE_DESCRIPTION is "1" and a WebView is given, the text view hides
 * and the WebView loads the whole text as HTML. AppConfig holds the configuration statically, so
 * each test sets it first through webViewSwitch.
 */
package com.tornevo.core.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.ConfigurationModel;

import org.junit.Test;

import app.poll.AppConfig;
import app.share.DisplayUtils;

/** The course description: the first characters with "more", or the whole text in a WebView. */
public class CourseDescriptionTest extends HomeTestCase {
    /**
     * 63 characters: over the limit of 20 used below, under the limit of 80.
     */
    private static final String DESCRIPTION = "Forty lectures on quantitative aptitude with weekly mock tests.";

    /**
     * A configuration with nothing but the basic switch set to the given value.
     */
    private static void webViewSwitch(String value) {
        AppConfig.setConfiguration(new Gson().fromJson("{\"basic\": {\"WEBVIEW_IN_COURSE_DESCRIPTION\": \"" + value + "\"}}",
                ConfigurationModel.class));
    }

    @Test
    public void aCourseDetailShowsItsDescriptionCutWithMore() throws Exception {
        // Three copies and two spaces make 191 characters, enough to be cut on the course screen.
        String description = DESCRIPTION + " " + DESCRIPTION + " " + DESCRIPTION;
        backend.data().getAsJsonArray("courses").get(0).getAsJsonObject().addProperty("description", description);
        MainActivity main = startMain();
        // The trending tab lists course 1.
        assertTrue(showsText(main, COURSE_ROW));
        assertTrue(tap(main, COURSE_ROW));

        // The course screen cuts at 150 characters.
        assertTrue(showsText(main, description.substring(0, 150) + "... more"));
    }

    @Test
    public void longTextIsCutWithMoreThatShowsTheRest() {
        TextView text = new TextView(app);
        DisplayUtils.setCourseDescription(DESCRIPTION, text, 20, null);

        // The first 20 characters, "Forty lectures on qu", then "... more".
        assertEquals("Forty lectures on qu... more", text.getText().toString());
        Spanned shown = (Spanned) text.getText();
        ClickableSpan[] more = shown.getSpans(0, shown.length(), ClickableSpan.class);
        // The span covers "more" alone, not the dots before it.
        assertEquals("more", shown.subSequence(shown.getSpanStart(more[0]), shown.getSpanEnd(more[0])).toString());
        more[0].onClick(text);
        assertEquals(DESCRIPTION, text.getText().toString());

        // "Short." has 6 characters, within 20, so it shows uncut and replaces the expanded text
        // in the same view.
        DisplayUtils.setCourseDescription("Short.", text, 20, null);
        assertEquals("Short.", text.getText().toString());
    }

    @Test
    public void webViewShowsTheWholeTextWhenSwitchedOn() {
        TextView text = new TextView(app);
        WebView web = new WebView(app);
        webViewSwitch("1");
        DisplayUtils.setCourseDescription(DESCRIPTION, text, 20, web);

        assertEquals(View.GONE, text.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<body>" + DESCRIPTION));
        // The HTML sets dark text on a white background.
        assertTrue(html.contains("color: #212121; background-color: #FFFFFF"));
    }

    @Test
    public void withoutTheSwitchTheTextIsCutEvenWithAWebView() {
        TextView text = new TextView(app);
        WebView web = new WebView(app);
        // Both "0" and an empty value count as off.
        for (String value : new String[]{"0", ""}) {
            webViewSwitch(value);
            DisplayUtils.setCourseDescription(DESCRIPTION, text, 20, web);
            assertEquals(View.VISIBLE, text.getVisibility());
            assertEquals(View.GONE, web.getVisibility());
            assertEquals("Forty lectures on qu... more", text.getText().toString());
        }
        // With no configuration at all the switch is off too; a limit of 80 is above the 63
        // characters, so the text shows whole with no "more".
        AppConfig.setConfiguration(null);
        DisplayUtils.setCourseDescription(DESCRIPTION, text, 80, web);
        assertEquals(DESCRIPTION, text.getText().toString());
        assertEquals(View.GONE, web.getVisibility());
    }
}
