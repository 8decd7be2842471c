// Stand-in for Fetch2's FetchConfiguration (Fetch2 is not served).
package com.tonyodev.fetch2;

import android.content.Context;

public class FetchConfiguration {
    public final Context context;

    FetchConfiguration(Context context) {
        this.context = context;
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public FetchConfiguration build() {
            // Keeps only the context, unlike Fetch2's builder, which also sets namespace,
            // concurrency and more.
            return new FetchConfiguration(context);
        }
    }
}
