/*
 * Lets a signed-in user change their password. When the view is created, the layout is bound by
 * hand into a ChangePasswordBinding, a wait dialog is shown and the user record is requested, with
 * the reply handled by ActionRowBinding kind 6; the update button gets FragmentClickListener kind
 * 15. changePassword checks connectivity, then the new password's length or strength, and only
 * then sends the request, handing a progress dialog to ChangePasswordCallback kind 28. It relies
 * on the activity field, which onViewCreated fills, so it must not run before the view exists.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.tornevo.core.Appx;
import com.tornevo.core.R;
import com.tornevo.core.activity.DialogClickListener;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.UserPreferences;
import com.google.android.material.textfield.TextInputEditText;

import java.util.regex.Pattern;

import common.SessionStore;
import form.ChangePasswordBinding;
import views.ViewBinder;
import support.ChangePasswordCallback;
import app.poll.AppConfig;
import app.handlers.ActionRowBinding;
import network.ApiClient;

public class ChangePasswordFragment extends BaseFragment {

    /**
     * Needs at least one capital A to Z, at least one of @ # $ % ^ & + ! -, and six or more
     * characters overall, with no line breaks since the dot does not match them. Example: "Abc@12"
     * passes; "abc@12" fails for lack of a capital; "Abc@1" fails at five characters.
     */
    public static final Pattern PASSWORD_PATTERN = Pattern.compile("^(?=.*[A-Z])(?=.*[@#$%^&+!-]).{6,}$");

    /**
     * Filled in onViewCreated from getActivity(); changePassword reads resources and builds its
     * toasts and dialogs through it.
     */
    public FragmentActivity activity;


    public boolean isLoaded;
    /** Set while the user fetched is blank (ActionRowBinding kind 6). */
    public boolean busy;
    /**
     * Read once when the fragment is constructed, so a config change afterwards does not alter
     * which rule an existing fragment applies.
     */
    public final boolean strongPasswordRequired = AppConfig.isStrongPasswordEnabled();
    /**
     * Sent unchanged in the change-password request; the checks in changePassword look at the
     * trimmed text of the binding's password input, not at these three fields.
     */
    public String newPassword;
    public String oldPassword;
    public String confirmPassword;
    public ChangePasswordBinding binding;

    public void changePassword() {
        ConnectivityManager connectivityManager = (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as offline and leads to the alert in the else branch; any
        // non-null network goes on to validation.
        if (connectivityManager.getActiveNetworkInfo() != null) {
            // Trimmed first, so leading or trailing spaces count neither toward the six-character
            // minimum nor toward the pattern.
            String password = ((TextInputEditText) this.binding.passwordInput).getText().toString().trim();
            // With the strong rule on, the password must match PASSWORD_PATTERN; otherwise six
            // characters are enough. Example: "abcdef" passes the plain rule but fails the strong
            // one. Either failure shows a toast chosen by the same flag and sends nothing.
            if (this.strongPasswordRequired ? (AppUtils.isNullOrEmpty(password) || !PASSWORD_PATTERN.matcher(password).matches()) : (AppUtils.isNullOrEmpty(password) || password.length() < 6)) {
                if (this.strongPasswordRequired) {
                    Toast.makeText(this.activity, this.activity.getResources().getString(2132018240), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this.activity, this.activity.getResources().getString(2132018239), Toast.LENGTH_LONG).show();
                }
            } else {
                // Shown before the request is queued and passed to the callback along with this
                // fragment; this method keeps no other reference to it, so closing it is left to
                // the code that handles the reply.
                ProgressDialog mDialog = new ProgressDialog(this.activity);
                mDialog.setTitle(this.activity.getResources().getString(2132018704));
                mDialog.setMessage(this.activity.getResources().getString(2132018319));
                mDialog.show();
                // The user id here comes from UserPreferences, while onViewCreated reads it from
                // the session store; the call runs asynchronously and its outcome goes to
                // ChangePasswordCallback kind 28.
                ApiClient.getInstance().createService().changePassword(UserPreferences.getInstance().getUserId(), this.oldPassword, this.newPassword, this.confirmPassword).enqueue(new ChangePasswordCallback(28, this, mDialog));
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setMessage(this.activity.getResources().getString(2132018158));
            // A cancelable alert whose single button uses DialogClickListener kind 12.
            builder.setCancelable(true).setPositiveButton(this.activity.getResources().getString(2132017156), new DialogClickListener(12)).create().show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the root is later cast to LinearLayout, so the layout's root
        // must be one.
        View view = inflater.inflate(2131558969, null, false);

        // id always holds the last id looked up, so when a lookup returns null the exception below
        // names exactly that view. The four text views checked in this chain must exist but are
        // not kept in the binding.
        int id = R.id.changePasswordLayout;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBinder.findChildViewById(id, view);

        if (relativeLayout != null) {
            id = R.id.constraintLayout9;
            TextView textView1 = (TextView) ViewBinder.findChildViewById(id, view);

            if (textView1 != null) {
                id = R.id.constraintLayout91;
                TextView textView2 = (TextView) ViewBinder.findChildViewById(id, view);

                if (textView2 != null) {
                    id = R.id.constraintLayout92;
                    TextView textView3 = (TextView) ViewBinder.findChildViewById(id, view);

                    if (textView3 != null) {
                        id = R.id.imageView39;
                        ImageView updateConfirmPass = (ImageView) ViewBinder.findChildViewById(id, view);

                        if (updateConfirmPass != null) {
                            id = R.id.imageView40;
                            ImageView updateNewPass = (ImageView) ViewBinder.findChildViewById(id, view);

                            if (updateNewPass != null) {
                                id = R.id.imageView42;
                                ImageView updatePass = (ImageView) ViewBinder.findChildViewById(id, view);

                                if (updatePass != null) {
                                    id = R.id.payment_id;
                                    TextView textView5 = (TextView) ViewBinder.findChildViewById(id, view);

                                    if (textView5 != null) {
                                        id = R.id.progress;
                                        Button updatePasswordButton = (Button) ViewBinder.findChildViewById(id, view);

                                        if (updatePasswordButton != null) {
                                            id = R.id.updateConfirmPassEDT;
                                            TextInputEditText updateConfirmPassEDT = (TextInputEditText) ViewBinder.findChildViewById(id, view);

                                            if (updateConfirmPassEDT != null) {
                                                id = R.id.updateNewPassEDT;
                                                TextInputEditText updateNewPassEDT = (TextInputEditText) ViewBinder.findChildViewById(id, view);

                                                if (updateNewPassEDT != null) {
                                                    id = R.id.updatePassEDT;
                                                    TextInputEditText updatePassEDT = (TextInputEditText) ViewBinder.findChildViewById(id, view);

                                                    if (updatePassEDT != null) {
                                                        LinearLayout linearLayout = (LinearLayout)view;
                                                        this.binding = new ChangePasswordBinding(
                                                                linearLayout,
                                                                relativeLayout,
                                                                updateConfirmPass,
                                                                updateNewPass,
                                                                updatePass,
                                                                updatePasswordButton,
                                                                updateConfirmPassEDT,
                                                                updateNewPassEDT,
                                                                updatePassEDT
                                                        );
                                                        return linearLayout;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only if some lookup returned null; getResourceName turns the stored id into its
        // resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must be set before the click listener can fire changePassword, which depends on it.
        this.activity = getActivity();
        showPleaseWaitDialog();
        // parseInt throws NumberFormatException if the stored user id is not a plain integer
        // string, which would stop view creation before the click listener below is set.
        SessionStore sessionStore = Appx.sessionStore;
        ((retrofit2.Call) ApiClient.getInstance().createService().getUserById(Integer.parseInt(sessionStore.getUserId()))).enqueue(network.MainThreadCallback.wrap(new ActionRowBinding(this, 6)));
        ((Button) this.binding.updateButton).setOnClickListener(new FragmentClickListener(this, 15));
    }
}
