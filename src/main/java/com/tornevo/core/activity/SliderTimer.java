package com.tornevo.core.activity;

import com.github.islamkhsh.CardSliderViewPager;

import java.util.TimerTask;

import app.dispatch2.TaskRunnable;

/** Moves a card slider on to its next card each time the timer fires, back to the first after the last. */
public class SliderTimer extends TimerTask {
    public final CardSliderViewPager slider;

    public SliderTimer(CardSliderViewPager slider) {
        this.slider = slider;
    }

    @Override
    public void run() {
        // A TimerTask runs on the timer's thread, so the move to the next card is posted to the
        // slider's UI thread.
        slider.post(new TaskRunnable(26, this, slider.getAdapter()));
    }
}
