// Shell for the PDF viewer's PagePart under a made-up name.
package pdf;

public class PageSegment {
}
