// Shell for Retrofit's GsonConverterFactory under a made-up name.
package converter;

public final class GsonConverter {
    public static Object create(com.google.gson.Gson gson) {
        return gson;
    }
}
