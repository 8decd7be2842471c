/*
 * Shows the admin chat fragment inside a frame created in code.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.tornevo.core.R;

import app.ui.AdminUserChatFragment;

/** The chat with the admin, opened from a notification of the splash. */
public class AdminUserChatActivity extends CustomAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.menu_admin_chat);
        FrameLayout container = new FrameLayout(this);
        // The frame takes main_container's id so the transaction below can target it.
        container.setId(R.id.main_container);
        setContentView(container);
        // On recreation the fragment manager restores the fragment itself, so it is added only on
        // first creation to avoid a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.main_container, new AdminUserChatFragment()).commit();
        }
    }
}
