/*
 * Loads the image at the URL in the extra "image" with Glide into an ImageView that fills the
 * screen.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/** Shows the image whose URL the extra "image" gives, full screen. */
public class FullImageViewActivity extends AppCompatActivity {
    public ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageView = new ImageView(this);
        // FIT_CENTER scales the whole image to fit inside the view and keeps its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(imageView);
        Glide.with(this).load(getIntent().getStringExtra("image")).into(imageView);
    }
}
