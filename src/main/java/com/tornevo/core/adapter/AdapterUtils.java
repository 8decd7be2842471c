package com.tornevo.core.adapter;

import android.content.Context;
import android.widget.Toast;

/** Helpers of the app's lists. */
public final class AdapterUtils {
    private AdapterUtils() {
    }

    /** Shows the string resource as a toast of the given length (0 short, 1 long). */
    public static void showToast(int resId, int length, Context context) {
        // A null context shows nothing.
        if (context != null) Toast.makeText(context, resId, length).show();
    }

    /** The item at this place counted from the end of the list: 1 is the last. */
    public static Object getItem(int fromEnd, java.util.List<?> list) {
        // fromEnd must be from 1 to the list size. For example, 1 in a list of 5 gives index 4,
        // and 0 or anything above 5 throws.
        return list.get(list.size() - fromEnd);
    }
}
