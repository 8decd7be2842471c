// Stand-in for android-pdf-viewer's PDFView (not served): shows a PDF file's page, and which page of how many, with Android's PdfRenderer.
// Robolectric's PdfRenderer cannot open a file descriptor; there the pages are counted from the file's page objects and no page image is drawn.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

import java.io.File;
import java.io.IOException;

/**
 * Shows only one page image, drawn with Android's PdfRenderer, where the library's PDFView renders
 * a scrollable run of every page with Pdfium.
 */
public class PDFView extends LinearLayout {
    private final TextView pageInfo;
    private final ImageView pageImage;
    private File file;
    private int pageCount;
    private int currentPage;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pageInfo = new TextView(context);
        pageImage = new ImageView(context);
        pageImage.setAdjustViewBounds(true);
        addView(pageInfo);
        addView(pageImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    private void show(int page) throws IOException {
        try {
            render(page);
        } catch (LinkageError | RuntimeException unsupported) {
            String text = new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
            java.util.regex.Matcher pages = java.util.regex.Pattern.compile("/Type\\s*/Page(?![a-zA-Z])").matcher(text);
            pageCount = 0;
            while (pages.find()) pageCount++;
            if (pageCount == 0) throw new IOException("No pages in " + file);
            currentPage = Math.max(0, Math.min(page, pageCount - 1));
        }
        pageInfo.setText((currentPage + 1) + " / " + pageCount);
    }

    private void render(int page) throws IOException {
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
            pageCount = renderer.getPageCount();
            currentPage = Math.max(0, Math.min(page, pageCount - 1));
            try (PdfRenderer.Page shown = renderer.openPage(currentPage)) {
                Bitmap bitmap = Bitmap.createBitmap(shown.getWidth() * 2, shown.getHeight() * 2, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                shown.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                pageImage.setImageBitmap(bitmap);
            }
        }
    }

    public class Configurator {
        private final File source;
        private int defaultPage;
        private OnErrorListener onError;

        Configurator(File source) {
            this.source = source;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            onError = listener;
            return this;
        }

        /**
         * Reads and renders at once on the calling thread, unlike the library, which decodes the
         * document in the background; with no error listener a failure is dropped here, where the
         * library logs it.
         */
        public void load() {
            file = source;
            try {
                show(defaultPage);
            } catch (IOException | RuntimeException e) {
                if (onError != null) onError.onError(e);
            }
        }
    }
}
