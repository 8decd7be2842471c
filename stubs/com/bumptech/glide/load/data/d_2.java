// Shell for Glide's DataFetcher.DataCallback (minified; library inner work).
package com.bumptech.glide.load.data;

public interface d_2 {
    void k(Object data);

    void a(Exception e);
}
