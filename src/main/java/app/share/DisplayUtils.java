/*
 * Static helpers with no state of their own: dp/px conversion, showing a course description as
 * truncated text or as an HTML page in a WebView, recursive conversion of parameter maps to
 * org.json values, resource-name lookups with fallback strings, and small numeric and character
 * checks. The JSON converters call each other through toJsonValue, which handles nested lists and
 * bundles. Each of them returns null instead of throwing, both when conversion fails and when
 * DisplayUtils.class is already in w2.a_2.a.
 */
package app.share;

import android.content.Context;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.tornevo.core.utils.CourseTextCallback;
import com.tornevo.core.utils.JsonSerializer;
import com.tornevo.core.utils.AppUtils;

import app.poll.AppConfig;
import strings.StringConcat;
import text.TextTruncator;

import java.io.EOFException;
import java.util.List;

import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class DisplayUtils {
    public static int dpToPx(float dp, Context context){
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the truncating cast rounds half up for non-negative input: 10 dp at
        // density 2.625 gives 26.25 + 0.5 = 26.75, so 26 px.
        return (int) ((dp * density) + 0.5f);
    }

    public static int pxToDp(float px, Context context){
        float density = context.getResources().getDisplayMetrics().density;
        // The same rounding applies in the other direction: 100 px at density 3 gives 33.33 + 0.5,
        // so 33 dp.
        return (int) ((px / density) + 0.5f);
    }

    public static void setCourseDescription(String courseDescription, TextView tv, int length, WebView courseDescriptionWebView){
        String.valueOf(courseDescription.length() <= 500 ? courseDescription.length() / 2 : 500);
        Q6.a_2.c();
        // Without a WebView the description is always shown as truncated text, whatever the config
        // says.
        if (courseDescriptionWebView == null){
            int shownLength = length;
            // With length 200, a 300-character description is cut to 200 and flagged as truncated,
            // while a 150-character one keeps all 150 characters and is not flagged.
            boolean truncated = courseDescription.length() > length;
            if (courseDescription.length() <= length){
                shownLength = courseDescription.length();
            }
            TextTruncator.setTruncatedText(tv, courseDescription, shownLength, truncated, new CourseTextCallback(tv.getContext(), tv));
        } else if (AppConfig.hasConfig() && !AppUtils.isNullOrEmpty(AppConfig.getConfig().getBasic().getWEBVIEW_IN_COURSE_DESCRIPTION()) && "1".equals(AppConfig.getConfig().getBasic().getWEBVIEW_IN_COURSE_DESCRIPTION())){
            // Only one of the two views is visible at a time, so the TextView is hidden before the
            // page is shown.
            tv.setVisibility(View.GONE);
            courseDescriptionWebView.setVisibility(View.VISIBLE);
            courseDescriptionWebView.getSettings().setJavaScriptEnabled(true);
            courseDescriptionWebView.setWebChromeClient(new WebChromeClient());
            courseDescriptionWebView.getSettings().setDomStorageEnabled(true);
            courseDescriptionWebView.getSettings().setLoadWithOverviewMode(true);
            // The description is wrapped in a page whose viewport fits the device width and whose
            // images shrink to fit. Text and background colors come from two color resources,
            // masked with 0xffffff to drop alpha and formatted as #RRGGBB. The case-sensitive
            // replacements turn &#39; into an apostrophe and strip "height:100%;" and "width:100%"
            // from the markup. No base URL is given.
            courseDescriptionWebView.loadDataWithBaseURL(null, StringsKt.replace(StringsKt.replace(StringsKt.replace("<html><head><meta name='viewport' content='width=device-width, initial-scale=1.0'><style>img { max-width: 100%; height: auto; } " + "body{" + "color" + ": " + String.format("#%06X", courseDescriptionWebView.getContext().getColor(2131100978) & 0xffffff) + "; background-color: " + String.format("#%06X", courseDescriptionWebView.getContext().getColor(2131100977) & 0xffffff)
                            + ";" + "}</style>" + "</head><body>" + courseDescription +
                            "<body></html>", "&#39;", "'", false), "height:100%;", "", false),
                    "width:100%", "", false), "text/html", "utf-8", null);
        } else{
            // This branch resets visibility, so a screen that last showed the WebView switches
            // back to the text view.
            tv.setVisibility(View.VISIBLE);
            courseDescriptionWebView.setVisibility(View.GONE);
            int shownLength = length;
            boolean truncated = courseDescription.length() > length;
            if (courseDescription.length() <= length){
                shownLength = courseDescription.length();
            }
            TextTruncator.setTruncatedText(tv, courseDescription, shownLength, truncated, new CourseTextCallback(tv.getContext(), tv));
        }
    }

    public static JSONObject convertParamsToJson(F2.e_2 eventParams, JsonSerializer jsonSerializer) {
        // When DisplayUtils.class is in w2.a_2.a, no conversion is attempted and null is returned.
        if (w2.a_2.a.contains(DisplayUtils.class)) {
            return null;
        }
        try {
            JSONObject jSONObject = new JSONObject();
            // Each key keeps its name, and its value goes through toJsonValue. A nested value that
            // fails conversion comes back null, and JSONObject.put with a null value leaves that
            // key out.
            for (String str : eventParams.a.keySet()) {
                jSONObject.put(str, toJsonValue(eventParams.a.get(str), jsonSerializer));
            }
            return jSONObject;
        } catch (Throwable th2) {
            w2.a_2.a(DisplayUtils.class, th2);
            return null;
        }
    }

    /**
     * Applies the same steps as convertParamsToJson to the keys of paramsBundle.a; toJsonValue
     * calls it for nested F2.g_2 values.
     */
    public static JSONObject convertBundleToJson(F2.g_2 paramsBundle, JsonSerializer jsonSerializer) {
        if (w2.a_2.a.contains(DisplayUtils.class)) {
            return null;
        }
        try {
            JSONObject jSONObject = new JSONObject();
            for (String str : paramsBundle.a.keySet()) {
                jSONObject.put(str, toJsonValue(paramsBundle.a.get(str), jsonSerializer));
            }
            return jSONObject;
        } catch (Throwable th2) {
            w2.a_2.a(DisplayUtils.class, th2);
            return null;
        }
    }

    public static Object toJsonValue(Object obj, JsonSerializer jsonSerializer) {
        if (w2.a_2.a.contains(DisplayUtils.class)) {
            return null;
        }

        try {
            // A null value becomes JSONObject.NULL, so it stays as an explicit JSON null instead
            // of removing the entry.
            if (obj == null) {
                return JSONObject.NULL;
            }
            // Only these six wrapper types pass through unchanged; other types, such as Short or
            // Character, reach the exception below.
            if ((obj instanceof String) || (obj instanceof Boolean) || (obj instanceof Double) || (obj instanceof Float) || (obj instanceof Integer) || (obj instanceof Long)) {
                return obj;
            }
            if (obj instanceof F2.i) {
                return JsonSerializer.toJson((F2.i) obj);
            }
            if (obj instanceof F2.g_2) {
                return convertBundleToJson((F2.g_2) obj, jsonSerializer);
            }
            // An unsupported type throws here, but the outer catch reports it and returns null, so
            // callers never see the exception.
            if (!(obj instanceof List)) {
                throw new IllegalArgumentException("Invalid object found for JSON serialization: " + obj.toString());
            }

            if (w2.a_2.a.contains(DisplayUtils.class)) {
                return null;
            }
            try {
                // Elements are converted one by one, recursing into nested lists and bundles; a
                // list of 1, null and "a" becomes the JSON array [1, null, "a"].
                JSONArray jSONArray = new JSONArray();
                for (Object obj2 : (List) obj) {
                    jSONArray.put(toJsonValue(obj2, jsonSerializer));
                }
                return jSONArray;
            } catch (Throwable th2) {
                w2.a_2.a(DisplayUtils.class, th2);
                return null;
            }
        } catch (Throwable th3) {
            w2.a_2.a(DisplayUtils.class, th3);
            return null;
        }
    }

    public static String getViewResourceName(View view) {
        try {
            return view.getContext().getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return "UNKNOWN";
        }
    }

    public static String getResourceName(Context context, int resourceId) {
        try {
            // An id of -1 is reported as "UNKNOWN" without a lookup; other ids with no entry yield
            // the id joined with "?".
            if (resourceId == -1){
                return "UNKNOWN";
            }
            return context.getResources().getResourceEntryName(resourceId);
        } catch (Exception e) {
            return StringConcat.join(resourceId, "?");
        }
    }

    public static String getMotionLayoutResourceName(MotionLayout motionLayout, int resourceId) {
        // Unlike the two methods above, ids other than -1 are looked up without a guard, so an id
        // with no entry lets the lookup exception propagate.
        if (resourceId == -1) {
            return "UNDEFINED";
        }
        return motionLayout.getContext().getResources().getResourceEntryName(resourceId);
    }

    public static void logCallerLocation() {
        Throwable t = new Throwable();
        StackTraceElement[] stackTrace = t.getStackTrace();
        // Index 0 is this method's own frame, so index 1 is the method that called it.
        StackTraceElement caller = stackTrace[1];
        String fileName = caller.getFileName();
        int lineNumber = caller.getLineNumber();
        String methodName = caller.getMethodName();
    }

    public static void logCallerFileLine() {
        Throwable t = new Throwable();
        StackTraceElement[] stackTrace = t.getStackTrace();
        StackTraceElement caller = stackTrace[1];
        String fileName = caller.getFileName();
        int lineNumber = caller.getLineNumber();
    }

    public static void checkRadix(int radix) {
        // Accepts 2 to 36 inclusive; 1 or 37 throws with a message naming the range 2..36.
        if (2 > radix || radix >= 37) {
            throw new IllegalArgumentException(StringConcat.builder(radix, "radix ", " was not in valid range ").append(new IntRange(2, 36)).toString());
        }
    }

    public static int floatToIntRoundDown(float floatValue) {
        // Shifting by 16384 makes the truncating cast act as floor for values above -16384: -2.5
        // becomes 16381.5, truncates to 16381 and gives -3.
        return ((int) (floatValue + 16384.0)) - 16384;
    }

    public static int floatToIntRoundUp(float value) {
        // Adding just under 16385 turns truncation into ceiling: 2.1 gives 3, while 2.0 gives
        // 16386.999999999996, which truncates to 16386 and gives 2.
        return ((int) (value + 16384.999999999996)) - 16384;
    }

    /** Returns true if the first bytes of the buffer look like UTF-8 text. */
    public static final boolean isProbablyUtf8(U5.g_2 $this$isProbablyUtf8) {
        // A null receiver fails here, before anything is read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$isProbablyUtf8, "$this$isProbablyUtf8");
        try {
            U5.g_2 prefix = new U5.g_2();
            // The count passed is b, capped at 64.
            $this$isProbablyUtf8.e(prefix, 0, $this$isProbablyUtf8.b > 64 ? 64 : $this$isProbablyUtf8.b);
            // At most 16 values are inspected. The result is true once P() reports true, false on
            // an ISO control character that is not whitespace (tab passes, 0 fails), and true
            // after 16 acceptable values.
            for (int i = 0; i < 16; i++) {
                if (prefix.P()) {
                    return true;
                }
                int codePoint = prefix.n();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    public static final boolean isBlankChar(char c) {
        // isSpaceChar adds characters that isWhitespace leaves out, such as the no-break space
        // U+00A0.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static final boolean charsEqual(char c, char c2, boolean z) {
        if (c == c2) {
            return true;
        }
        // Without z the comparison is exact, so 'a' and 'A' differ.
        if (!z) {
            return false;
        }
        // With z, 'a' and 'A' match through their upper-case forms; comparing the lower case of
        // those forms also catches letters whose upper-case mappings differ but whose lower-case
        // ones agree.
        char upperCase = Character.toUpperCase(c);
        char upperCase2 = Character.toUpperCase(c2);
        return (upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2)) ? true : false;
    }
}
