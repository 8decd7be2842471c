// Shell for the Facebook SDK's OpenGraphJSONUtility.PhotoJSONProcessor, under the name the app gives it.
package com.tornevo.core.utils;

import org.json.JSONObject;

public class JsonSerializer {
    public static JSONObject toJson(F2.i photo) {
        return null;
    }
}
