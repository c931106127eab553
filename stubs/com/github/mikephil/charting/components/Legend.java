package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Legend (com.github.PhilJay:MPAndroidChart, not served): drawn under the chart, a
 * form in each data set's colour (none for NONE) and the set's label.
 */
public class Legend extends ComponentBase {
    public enum LegendForm { NONE, SQUARE }

    private LegendForm form = LegendForm.SQUARE;

    public LegendForm getForm() {
        return form;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }
}
