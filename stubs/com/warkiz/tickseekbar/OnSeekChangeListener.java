package com.warkiz.tickseekbar;

/**
 * Stand-in for TickSeekBar (com.github.warkiz.tickseekbar, not served): what a TickSeekBar reports while
 * the user drags it.
 */
public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(TickSeekBar seekBar);

    void onStopTrackingTouch(TickSeekBar seekBar);
}
