// Shell for outlined library helpers under a minified name: the linear blend that FloatArrayInterpolator uses, and string joins.
package com.google.firebase.crashlytics.internal.model;

public final class a_2 {
    private a_2() {
    }

    /** (to - from) * fraction + base. */
    public static float d(float to, float from, float fraction, float base) {
        return (to - from) * fraction + base;
    }

    /** The builder with a and b appended, as a string. */
    public static String n(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    /** a followed by b. */
    public static String i(String a, String b) {
        return a + b;
    }

    /** Puts the string in the preferences and applies it. */
    public static void r(android.content.SharedPreferences.Editor editor, String key, String value) {
        editor.putString(key, value).apply();
    }
}
