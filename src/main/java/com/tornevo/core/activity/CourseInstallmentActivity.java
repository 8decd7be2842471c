/*
 * Shows PurchaseFragment in a frame made in code, under the instalments title.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.tornevo.core.R;

import app.ui.PurchaseFragment;

/** The instalment plans of the course kept under COURSE_INSTALLMENT_MODEL. */
public class CourseInstallmentActivity extends CustomAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.course_installments);
        FrameLayout container = new FrameLayout(this);
        // A generated id is unique in the view hierarchy, which the transaction needs to find the
        // frame.
        container.setId(android.view.View.generateViewId());
        setContentView(container);
        // The fragment is added only on first creation, because after recreation the fragment
        // manager puts back the one it had.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(container.getId(), new PurchaseFragment()).commit();
        }
    }
}
