/*
 * Inflates the profile details layout and binds its views into a ProfileDetailsBinding. A refresh
 * asks the backend for the user by numeric id, and MultiCallback kind 2 receives the answer on the
 * main thread. The lock button rebuilds the shared topic registry from the stored user details and
 * then calls lockProfile. MultiCallback kind 4 handles that answer through a bare sheet host that
 * holds only a context.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.tornevo.core.R;
import com.tornevo.core.model.UserDetailsModel;

import app.layout.EmptyStateBinding;
import app.poll.AppConfig;
import app.poll.TopicRegistry;
import network.ApiClient;
import network.MainThreadCallback;
import retrofit2.Call;

/**
 * The profile details tab: the user as the backend keeps it (MultiCallback kind 2 fills it), with
 * pull to refresh (ActionHandler kind 21), and the final lock of the profile.
 */
public class FragmentTabContent extends RemoteListFragment {
    // What MultiCallback's kind 2 (the profile details answer) fills.
    public app.ui.binding.ProfileDetailsBinding binding;
    public com.tornevo.core.utils.PrefsHelper prefsHelper;
    public String userId;
    public boolean aadharEnabled;
    public android.content.Context appContext;
    public android.content.Context hostContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_details, container, false);
        binding = new app.ui.binding.ProfileDetailsBinding();
        // The parent's swipeRefresh field and the binding both point at this same widget.
        binding.swipeRefresh = swipeRefresh = view.findViewById(R.id.profileSwipeRefresh);
        binding.contentLayout = view.findViewById(R.id.profileContent);
        binding.errorLayout = view.findViewById(R.id.profileError);
        binding.actionButton = view.findViewById(R.id.profileLock);
        binding.nameText = view.findViewById(R.id.profileName);
        binding.phoneText = view.findViewById(R.id.profilePhone);
        binding.emailText = view.findViewById(R.id.profileEmail);
        binding.usernameText = view.findViewById(R.id.profileUsername);
        binding.passwordInput = view.findViewById(R.id.profilePassword);
        binding.passwordTitle = view.findViewById(R.id.profilePasswordTitle);
        binding.districtText = view.findViewById(R.id.profileDistrict);
        binding.infoOneText = view.findViewById(R.id.profileInfoOne);
        binding.infoTwoText = view.findViewById(R.id.profileInfoTwo);
        binding.aadharLayout = view.findViewById(R.id.profileAadhar);
        binding.aadharUploadButton = view.findViewById(R.id.profileAadharUpload);
        binding.aadharStatusText = view.findViewById(R.id.profileAadharStatus);
        binding.actionButton.setOnClickListener(v -> lock());
        prefsHelper = new com.tornevo.core.utils.PrefsHelper();
        // Both contexts are the inflater's context.
        appContext = hostContext = inflater.getContext();
        // Read once, when the view is created.
        aadharEnabled = AppConfig.isAadharCheckEnabled();
        return view;
    }

    /**
     * Integer.parseInt needs the stored user id to be a decimal integer: "42" gives 42, while
     * "abc" throws NumberFormatException before any call is made.
     */
    @Override
    public void refreshData() {
        ((Call) ApiClient.getInstance().createService().getUserById(Integer.parseInt(loginManager.getUserId()))).enqueue(MainThreadCallback.wrap(new MultiCallback(this, 2)));
    }

    /** Locks the profile; the answer subscribes the user's topics and shows the final-lock sheet. */
    private void lock() {
        // With no stored USER_DETAILS, the default "{}" yields a model with every field unset, so
        // topics is null and the registry stays empty.
        UserDetailsModel user = new Gson().fromJson(sharedPreferences.getString("USER_DETAILS", "{}"), UserDetailsModel.class);
        // The registry is cleared before the copy so that only this user's topics remain.
        TopicRegistry.topics.clear();
        if (user.topics != null) TopicRegistry.topics.addAll(user.topics);
        // The sheet host gets no views, only a context; requireContext throws if the fragment is
        // detached.
        EmptyStateBinding sheetHost = new EmptyStateBinding(null, null, null, null, null);
        sheetHost.context = requireContext();
        ((Call) ApiClient.getInstance().createService().lockProfile()).enqueue(MainThreadCallback.wrap(new MultiCallback(sheetHost, 4)));
    }

    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new ActionHandler(this, 21);
    }
}
