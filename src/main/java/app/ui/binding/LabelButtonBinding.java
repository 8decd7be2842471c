package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import app.databinding.BaseBinding;

/** The data binding of a button with a label (its variable: text). */
public abstract class LabelButtonBinding extends BaseBinding {
    public final MaterialButton background;
    /**
     * Only LabelButtonBindingImpl.invalidateAll reads this, so setting it shows nothing until that
     * runs.
     */
    public String text;

    /**
     * The root comes first, then the button.
     */
    protected LabelButtonBinding(View root, MaterialButton background) {
        super(root);
        this.background = background;
    }
}
