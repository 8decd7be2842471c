// Shell for Glide's DataFetcher (minified; library inner work).
package com.bumptech.glide.load.data;

public interface e_2 {
    B1.a_2 getDataSource();
}
