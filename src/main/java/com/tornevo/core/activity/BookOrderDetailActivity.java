/*
 * Builds a form in code with the course name, the book price, and name, phone and address inputs.
 * Tapping the order button sends these with the course id through PaymentViewModel. The view model
 * answers through onPurchaseResult, where the first successful answer starts the course payment.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import listeners.PaymentListener;

/**
 * The book order of a course bought with its book (extra "courseModel"): the address is kept by
 * the backend, then the course and book are paid for.
 */
public class BookOrderDetailActivity extends CustomAppCompatActivity implements PaymentListener {
    private PaymentViewModel viewModel;
    private CourseModel course;
    /**
     * Set once the payment has been started, so a later successful answer does not start it again.
     */
    private boolean ordered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.book_order);
        viewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        // The extra is required, because course is read straight away below.
        course = (CourseModel) getIntent().getSerializableExtra("courseModel");
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(32, 32, 32, 32);
        TextView name = new TextView(this);
        name.setText(course.getCourseName());
        content.addView(name);
        TextView price = new TextView(this);
        price.setText(getString(R.string.price_label, course.getBookPrice()));
        content.addView(price);
        EditText nameInput = input(content, R.string.name_hint);
        EditText phoneInput = input(content, R.string.phone_hint);
        EditText addressInput = input(content, R.string.address_hint);
        Button order = new Button(this);
        order.setText(R.string.place_order);
        // The inputs are read at click time, so whatever text is typed then is sent, unchecked
        // here.
        order.setOnClickListener(v -> viewModel.orderBook(this, course.getId(), nameInput.getText().toString(),
                phoneInput.getText().toString(), addressInput.getText().toString()));
        content.addView(order);
        setContentView(content);
    }

    /**
     * Adds an empty input with the given hint string id to the form and returns it.
     */
    private EditText input(LinearLayout content, int hint) {
        EditText input = new EditText(this);
        input.setHint(hint);
        content.addView(input);
        return input;
    }

    /** The order kept, the course and its book are paid for; the payment's answer ends here. */
    @Override
    public void onPurchaseResult(boolean done, String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        // The first successful answer, the kept order, starts the payment. After that ordered is
        // true, so any later answer, such as the payment's own, only shows its message.
        if (done && !ordered) {
            ordered = true;
            viewModel.callPaymentApi(this, course, 1, 0, 0);
        }
    }
}
