/*
 * Collects a name, phone and test centre for the offline test series held by this screen's
 * TestSeriesViewModel. It submits them with the test series id through ApiClient's service. The
 * reply's "message" field is shown in a toast: it is read from the body on success, or parsed from
 * the error body otherwise. The screen closes only on a successful response.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tornevo.core.R;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The form of an offline test series (the one TestSeriesViewModel.setOfflineTestSeries kept): the
 * user's name, phone and test centre, sent to the backend, which answers with its message.
 */
public class OfflineTestFormActivity extends CustomAppCompatActivity {
    /**
     * Network callbacks post their UI work through this handler to the main thread.
     */
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.offline_test_form);
        TestSeriesModel testSeries = new ViewModelProvider(this).get(TestSeriesViewModel.class).getOfflineTestSeries();
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(testSeries.getTitle());
        form.addView(title);
        // field appends each input as it is made, so the inputs appear in the order of these
        // calls, between the title and the submit button.
        EditText name = field(form, "Name", InputType.TYPE_CLASS_TEXT);
        EditText phone = field(form, "Phone", InputType.TYPE_CLASS_PHONE);
        EditText centre = field(form, "Test centre", InputType.TYPE_CLASS_TEXT);
        Button submit = new Button(this);
        submit.setText(R.string.submit);
        form.addView(submit);
        setContentView(form);
        // The field texts are read at click time, so each tap sends what is typed at that moment
        // and starts a new request.
        submit.setOnClickListener(v -> ApiClient.getInstance().createService()
                .submitOfflineTestForm(testSeries.getId(), name.getText().toString(), phone.getText().toString(), centre.getText().toString())
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        String message;
                        try {
                            // An error reply is expected to be JSON too, so its raw body is parsed
                            // into an object.
                            JsonObject answer = response.isSuccessful() ? response.body()
                                    : JsonParser.parseString(response.errorBody().string()).getAsJsonObject();
                            message = answer.get("message").getAsString();
                        } catch (Exception e) {
                            message = getString(R.string.something_went_wrong);
                        }
                        // message is assigned on two paths, so it is copied into an effectively
                        // final local for the lambda.
                        String shown = message;
                        mainThread.post(() -> {
                            Toast.makeText(OfflineTestFormActivity.this, shown, Toast.LENGTH_SHORT).show();
                            // Only a successful response closes the form. After an error message,
                            // the user can correct the fields and submit again.
                            if (response.isSuccessful()) finish();
                        });
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // When no response arrives at all, such as on a network failure,
                        // connection_failed is shown and the form stays open.
                        mainThread.post(() -> Toast.makeText(OfflineTestFormActivity.this, R.string.connection_failed, Toast.LENGTH_SHORT).show());
                    }
                }));
    }

    /**
     * Makes an input with the given hint and input type, and appends it to the form.
     */
    private EditText field(LinearLayout form, String hint, int inputType) {
        EditText field = new EditText(this);
        field.setHint(hint);
        field.setInputType(inputType);
        form.addView(field);
        return field;
    }
}
