/*
 * Inflates the edit-profile layout and prefills the name and email from the login manager. On
 * Save, the trimmed values go to the backend's updateProfile call while a progress dialog shows.
 * The answer is delivered on the main thread to DownloadUnzipHelper, which gets this fragment and
 * the dialog. containerId records the fragment's id once the view exists.
 */
package app.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.tornevo.core.R;

import app.download.DownloadUnzipHelper;
import network.ApiClient;
import network.MainThreadCallback;

/** The edit-profile screen: the user's name and email, saved to the backend (DownloadUnzipHelper answers). */
public class EditProfileFragment extends BaseFragment {
    public Binding binding;
    /** The container the screen is shown in, where the list returns after a save. */
    public int containerId;

    /** The screen's name and email inputs. */
    public static final class Binding {
        /**
         * Both inputs are held as Object, so every use casts them to EditText.
         */
        public Object nameInput;
        public Object emailInput;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        binding = new Binding();
        binding.nameInput = view.findViewById(R.id.editProfileName);
        binding.emailInput = view.findViewById(R.id.editProfileEmail);
        ((EditText) binding.nameInput).setText(loginManager.getName());
        ((EditText) binding.emailInput).setText(loginManager.getEmail());
        view.findViewById(R.id.editProfileSave).setOnClickListener(v -> save());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // For a fragment added to a container, getId returns that container view's id.
        containerId = getId();
    }

    private void save() {
        // requireActivity needs the fragment to be attached; the dialog is handed on to the
        // callback together with this fragment.
        ProgressDialog dialog = new ProgressDialog(requireActivity());
        dialog.setMessage(getString(R.string.please_wait));
        dialog.show();
        ApiClient.getInstance().createService()
                .updateProfile(((EditText) binding.nameInput).getText().toString().trim(), ((EditText) binding.emailInput).getText().toString().trim())
                .enqueue(MainThreadCallback.wrap(new DownloadUnzipHelper(this, dialog)));
    }
}
