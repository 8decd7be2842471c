package com.tornevo.core.activity;

/** A screen that the splash opens; its content comes with the jobs that it hosts. */
public class SliderTestSeriesActivity extends CustomAppCompatActivity {
}
