package app.payment;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/** The Gson type of a stored paid-status map: item id to its status. */
public class PaidStatusMapType extends TypeToken<Map<String, String>> {
}
