/*
 * Shows a PDF's title and url from the intent, then fetches the file at that url and displays it
 * below them. onCreate builds the text layout. onPostCreate runs after it, adds a PDFView to that
 * layout and starts the download through ApiClient's service. The response is copied to a cache
 * file and loaded into the view, and each failure path ends in a "not loaded" toast.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A PDF (extras "url", "title", "save_flag"): its title and address, and the PDF once it is downloaded. */
public class PdfViewerActivity extends CustomAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(32, 32, 32, 32);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("title"));
        content.addView(title);
        TextView url = new TextView(this);
        url.setText(getIntent().getStringExtra("url"));
        content.addView(url);
        setContentView(content);
    }

    /** The PDF itself, below its title and address, once it is downloaded. */
    public com.github.barteksc.pdfviewer.PDFView pdfView;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        pdfView = new com.github.barteksc.pdfviewer.PDFView(this, null);
        ((android.view.ViewGroup) ((android.view.ViewGroup) findViewById(android.R.id.content)).getChildAt(0)).addView(pdfView);
        String url = getIntent().getStringExtra("url");
        network.ApiClient.getInstance().createService().downloadFile(url).enqueue(new retrofit2.Callback<okhttp3.ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<okhttp3.ResponseBody> call, retrofit2.Response<okhttp3.ResponseBody> response) {
                // There is one fixed cache file, and each download overwrites the previous one.
                java.io.File file = new java.io.File(getCacheDir(), "viewer.pdf");
                try (java.io.InputStream in = response.body().byteStream()) {
                    java.nio.file.Files.copy(in, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                } catch (java.io.IOException | RuntimeException e) {
                    onFailure(call, e);
                    return;
                }
                // The PDF is loaded on the UI thread. A file that fails to open also shows the
                // not-loaded toast.
                runOnUiThread(() -> pdfView.fromFile(file).defaultPage(0).onError(t -> showNotLoaded()).load());
            }

            @Override
            public void onFailure(retrofit2.Call<okhttp3.ResponseBody> call, Throwable t) {
                runOnUiThread(() -> showNotLoaded());
            }
        });
    }

    private void showNotLoaded() {
        android.widget.Toast.makeText(this, com.tornevo.core.R.string.pdf_not_loaded, android.widget.Toast.LENGTH_SHORT).show();
    }
}
