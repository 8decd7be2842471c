package listener;

/** Told the URL of a file that ImageHelperViewModel uploaded. */
public interface DoubtListView {
    void uploadedSuccessfully(String path);
}
