package com.github.mikephil.charting.interfaces.datasets;

/**
 * Stand-in for MPAndroidChart's IBarDataSet (com.github.PhilJay:MPAndroidChart, not served): the type of a bar
 * chart's data sets; BarDataSet is its one implementation.
 */
public interface IBarDataSet {
}
