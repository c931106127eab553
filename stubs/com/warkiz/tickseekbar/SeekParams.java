package com.warkiz.tickseekbar;

/**
 * Stand-in for TickSeekBar (com.github.warkiz.tickseekbar, not served): the state passed to
 * OnSeekChangeListener.onSeeking while the user drags.
 */
public class SeekParams {
    public final int progress;

    SeekParams(int progress) {
        this.progress = progress;
    }
}
