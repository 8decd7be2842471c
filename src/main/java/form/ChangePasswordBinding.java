/*
 * Holds the change-password views as final fields that the constructor sets once. The container,
 * update button and new-password input are stored as Object although the constructor takes them
 * typed. Callers must therefore cast them back to RelativeLayout, Button and TextInputEditText
 * before use.
 */
package form;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.textfield.TextInputEditText;

/** Views of the change-password screen; passwordInput is the new password. */
public final class ChangePasswordBinding {
    public final LinearLayout root;
    public final Object container;
    public final ImageView confirmPasswordIcon;
    public final ImageView newPasswordIcon;
    public final ImageView oldPasswordIcon;
    public final Object updateButton;
    public final TextInputEditText confirmPasswordInput;
    public final Object passwordInput;
    public final TextInputEditText oldPasswordInput;

    /**
     * There are three ImageViews and three TextInputEditTexts in a row, so swapping two arguments
     * of the same type still compiles but binds the wrong view. No argument is checked.
     */
    public ChangePasswordBinding(LinearLayout root, RelativeLayout container, ImageView confirmPasswordIcon, ImageView newPasswordIcon,
                                 ImageView oldPasswordIcon, Button updateButton, TextInputEditText confirmPasswordInput,
                                 TextInputEditText passwordInput, TextInputEditText oldPasswordInput) {
        this.root = root;
        this.container = container;
        this.confirmPasswordIcon = confirmPasswordIcon;
        this.newPasswordIcon = newPasswordIcon;
        this.oldPasswordIcon = oldPasswordIcon;
        this.updateButton = updateButton;
        this.confirmPasswordInput = confirmPasswordInput;
        this.passwordInput = passwordInput;
        this.oldPasswordInput = oldPasswordInput;
    }
}
