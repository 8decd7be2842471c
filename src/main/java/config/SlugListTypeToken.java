package config;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Gson type of the stored FIREBASE_SLUGS list. */
public class SlugListTypeToken extends TypeToken<List<String>> {
}
