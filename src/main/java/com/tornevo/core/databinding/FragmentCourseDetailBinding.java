/*
 * Inflates fragment_course_detail and looks up each of its views once, so a screen can reach them
 * as fields. The private constructor is reached only through inflate. It takes the layout's root
 * and finds every other view beneath it, including the no-internet and content pair, the player
 * views and the buy buttons.
 */
package com.tornevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.tornevo.core.R;

/** The views of fragment_course_detail. */
public final class FragmentCourseDetailBinding {
    public final FrameLayout root;
    public final View noInternetLayout;
    public final Button retryButton;
    public final View contentLayout;
    public final RelativeLayout relativeLayout;
    public final PlayerView playerView;
    public final ImageView fullScreenButton;
    public final TextView courseName;
    public final TextView coursePrice;
    public final TextView courseDescription;
    public final android.webkit.WebView courseDescriptionWeb;
    public final TextView likeCount;
    public final Button likeButton;
    public final Button freeButton;
    public final Button buyButton;
    public final Button installmentButton;
    public final Button openButton;
    public final Button demoPdfButton;
    public final FrameLayout buySheetContainer;

    /**
     * Each lookup's result is cast to its field's type on assignment, so a view whose id matches
     * but whose class differs throws ClassCastException here. An id absent from the layout leaves
     * its field null.
     */
    private FragmentCourseDetailBinding(FrameLayout root) {
        this.root = root;
        noInternetLayout = root.findViewById(R.id.no_internet_layout);
        retryButton = root.findViewById(R.id.retry_button);
        contentLayout = root.findViewById(R.id.content_layout);
        relativeLayout = root.findViewById(R.id.player_container);
        playerView = root.findViewById(R.id.player_view);
        fullScreenButton = root.findViewById(R.id.full_screen_button);
        courseName = root.findViewById(R.id.course_name);
        coursePrice = root.findViewById(R.id.course_price);
        courseDescription = root.findViewById(R.id.course_description);
        courseDescriptionWeb = root.findViewById(R.id.course_description_web);
        likeCount = root.findViewById(R.id.like_count);
        likeButton = root.findViewById(R.id.like_button);
        freeButton = root.findViewById(R.id.free_button);
        buyButton = root.findViewById(R.id.buy_button);
        installmentButton = root.findViewById(R.id.installment_button);
        openButton = root.findViewById(R.id.open_button);
        demoPdfButton = root.findViewById(R.id.demo_pdf_button);
        buySheetContainer = root.findViewById(R.id.buy_sheet_container);
    }

    public static FragmentCourseDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflated view is cast to FrameLayout, so the layout's root must be one. With
        // attachToParent true, LayoutInflater returns parent instead of the new view, so the cast
        // and every lookup would then run on parent.
        return new FragmentCourseDetailBinding((FrameLayout) inflater.inflate(R.layout.fragment_course_detail, parent, attachToParent));
    }
}
