/*
 * Stacks four buttons above the parent's list in a vertical layout. On every tap, a button builds
 * a fresh screen through its Supplier and opens it over this fragment. refreshData fetches the
 * notifications, maps each to its "title" string and passes the titles to setItems. An
 * unsuccessful answer, a null body or a failed call shows the no-connection layout instead. Pull
 * to refresh runs the same fetch again.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.tornevo.core.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import network.ApiClient;
import network.MainThreadCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The general list of the profile: the user's notifications, under the profile's own screens
 * (details, purchases, edit, photo), which open in place of the profile. The profile returns here
 * after a save.
 */
public class GdListFragment extends RemoteListFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        add(layout, R.string.profile_details, FragmentTabContent::new);
        add(layout, R.string.my_purchases, PurchasesFragment::new);
        add(layout, R.string.edit_profile, EditProfileFragment::new);
        add(layout, R.string.profile_photo, ImagePickerFragment::new);
        // Width -1 matches the parent, and height 0 with weight 1 lets the list take all the
        // height the buttons leave.
        layout.addView(super.onCreateView(inflater, container, savedInstanceState), new LinearLayout.LayoutParams(-1, 0, 1));
        return layout;
    }

    private void add(LinearLayout layout, int title, Supplier<Fragment> screen) {
        Button button = new Button(layout.getContext());
        button.setText(title);
        // screen.get() runs on every tap, so each tap opens a new instance instead of reusing one.
        button.setOnClickListener(v -> openOver(this, screen.get()));
        layout.addView(button);
    }

    @Override
    public void refreshData() {
        ApiClient.getInstance().createService().getNotifications().enqueue(MainThreadCallback.wrap(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                // Both an HTTP error status and a successful answer with no body count as no
                // connection.
                if (!response.isSuccessful() || response.body() == null) {
                    setLayoutForNoConnection();
                    return;
                }
                List<String> titles = new ArrayList<>();
                // Each element must be an object with a string "title": [{"title":"Exam today"}]
                // gives ["Exam today"], while a non-object element or one with no title throws
                // here.
                for (JsonElement notification : response.body()) titles.add(notification.getAsJsonObject().get("title").getAsString());
                setItems(titles);
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable error) {
                setLayoutForNoConnection();
            }
        }));
    }

    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return this::refreshData;
    }
}
