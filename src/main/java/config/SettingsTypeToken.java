package config;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/** Gson type of the stored settings: a map of setting names to values. */
public class SettingsTypeToken extends TypeToken<Map<String, String>> {
}
