// Shell for Retrofit's GsonConverterFactory under its minified name.
package L6;

import com.google.gson.Gson;

public class a_2 {
    public final Gson gson;

    private a_2(Gson gson) {
        this.gson = gson;
    }

    public static a_2 c(Gson gson) {
        return new a_2(gson);
    }
}
