package me.jessyan.autosize.internal;

/**
 * Stand-in for AndroidAutoSize's CustomAdapt (me.jessyan:autosize, not served): a screen's own design size for
 * density scaling. No scaling engine runs here; the screens declare their size through it.
 */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
