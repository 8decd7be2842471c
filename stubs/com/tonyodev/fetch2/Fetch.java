// Stand-in for Fetch2's downloader (not served): downloads each request over HTTP on a worker thread into its file, reporting progress and the end on the main thread.
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class Fetch {
    private static final AtomicInteger IDS = new AtomicInteger();
    private final List<AbstractFetchListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static class Impl {
        public static Fetch getInstance(FetchConfiguration configuration) {
            // The configuration is ignored and each call builds a new downloader in this stub,
            // unlike Fetch2, which applies it to the instance it returns.
            return new Fetch();
        }
    }

    public Fetch addListener(AbstractFetchListener listener) {
        listeners.add(listener);
        return this;
    }

    public Fetch enqueue(Request request) {
        Item item = new Item(IDS.incrementAndGet(), request);
        new Thread(() -> item.fetch()).start();
        return this;
    }

    private final class Item implements Download {
        final int id;
        final Request request;
        volatile long downloaded;
        volatile long total = -1;

        Item(int id, Request request) {
            this.id = id;
            this.request = request;
        }

        void fetch() {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
                if (connection.getResponseCode() != 200) throw new java.io.IOException("HTTP " + connection.getResponseCode());
                total = connection.getContentLengthLong();
                File file = new File(request.file);
                file.getParentFile().mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long reported = 0;
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        downloaded += n;
                        if (downloaded - reported >= 16384) {
                            reported = downloaded;
                            // This stub passes -1 for the time left and the speed, where Fetch2
                            // reports its estimates.
                            main.post(() -> { for (AbstractFetchListener l : listeners) l.onProgress(this, -1, -1); });
                        }
                    }
                }
                main.post(() -> { for (AbstractFetchListener l : listeners) l.onCompleted(this); });
            } catch (Exception e) {
                main.post(() -> { for (AbstractFetchListener l : listeners) l.onError(this, e); });
            }
        }

        public int getId() { return id; }

        public String getUrl() { return request.url; }

        public String getFile() { return request.file; }

        public long getDownloaded() { return downloaded; }

        public long getTotal() { return total; }

        public int getProgress() { return total > 0 ? (int) (downloaded * 100 / total) : -1; }
    }
}
