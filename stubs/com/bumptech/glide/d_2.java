// Shell under a minified name that stands for kotlinx.coroutines' Channel factory (library inner work).
package com.bumptech.glide;

public final class d_2 {
    private d_2() {
    }

    public static Object a(int capacity, int onBufferOverflow, int flags) {
        return null;
    }

    public void g(Throwable error) {
    }
}
