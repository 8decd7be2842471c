/*
 * Dispatches a click by kind. Kind 15 reads the change-password screen's three inputs, trimmed,
 * into the fragment's fields and only then calls changePassword, so the fields are current when it
 * runs. Any other kind does nothing.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

/** A button of a fragment (kind 15: the change-password screen's update button). */
public final class FragmentClickListener implements View.OnClickListener {
    public final Object fragment;
    public final int kind;

    public FragmentClickListener(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 15) {
            // The fragment given with kind 15 must be a ChangePasswordFragment; any other type
            // makes this cast throw ClassCastException.
            ChangePasswordFragment f = (ChangePasswordFragment) fragment;
            f.oldPassword = text(f.binding.oldPasswordInput);
            f.newPassword = text(f.binding.passwordInput);
            f.confirmPassword = text(f.binding.confirmPasswordInput);
            f.changePassword();
        }
    }

    private static String text(Object input) {
        // Leading and trailing whitespace is removed, so "  abc " becomes "abc".
        return ((EditText) input).getText().toString().trim();
    }
}
