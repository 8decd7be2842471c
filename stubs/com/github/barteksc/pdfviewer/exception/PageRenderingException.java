// Shell for the PDF viewer's PageRenderingException (not served).
package com.github.barteksc.pdfviewer.exception;

public class PageRenderingException extends Exception {
}
