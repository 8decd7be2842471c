package W3;

import android.widget.ImageView;

/** Stands for the image viewer library's image loader: loads the image at the URL into the view. */
public interface a_2 {
    void c(ImageView imageView, String url);
}
