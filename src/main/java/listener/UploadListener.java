package listener;

/** Told the URL of a file that ImageHelperViewModel uploaded. */
public interface UploadListener {
    /**
     * path is the uploaded file's URL, not a local file path.
     */
    void uploadedSuccessfully(String path);
}
