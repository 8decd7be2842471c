/*
 * Abstract binding base that keeps the root view through BaseBinding and exposes one image view
 * for subclasses to fill.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import app.databinding.BaseBinding;

public abstract class ImageCardBinding extends BaseBinding {
    public final ImageView imageView;

    public ImageCardBinding(ImageView imageView, View view) {
        super(view);
        this.imageView = imageView;
    }
}
