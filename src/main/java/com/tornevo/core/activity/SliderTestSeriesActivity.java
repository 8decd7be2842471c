package com.tornevo.core.activity;

/** A screen that the splash opens. */
public class SliderTestSeriesActivity extends CustomAppCompatActivity {
}
