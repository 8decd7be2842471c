package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.tornevo.core.R;

import app.ui.WebViewFragment;

/** A web page in the app (extra "url"), which the splash opens for a link: it shows WebViewFragment. */
public class WebViewActivity extends CustomAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.web_view_container);
        setContentView(container);
        // The fragment is added only on first creation. After a recreation the fragment manager
        // restores the page fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.web_view_container, WebViewFragment.newInstance(getIntent().getStringExtra("url"))).commit();
        }
    }
}
