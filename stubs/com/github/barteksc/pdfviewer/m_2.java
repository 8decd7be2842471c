// Shell for the PDF viewer's RenderingHandler under a minified name.
package com.github.barteksc.pdfviewer;

public class m_2 {
    public Renderer c;

    public interface Renderer {
        void onBitmapRendered(pdf.PageSegment part);

        void onPageError(com.github.barteksc.pdfviewer.exception.PageRenderingException error);
    }
}
