package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's XAxis (com.github.PhilJay:MPAndroidChart, not served): the horizontal axis, its
 * labels above or below the plot; the label at the selected position is drawn in the selected text colour.
 */
public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition position = XAxisPosition.TOP;
    private int selTextColor = getTextColor();
    private int selPosition = -1;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public int getSelTextColor() {
        return selTextColor;
    }

    public void setSelTextColor(int color) {
        selTextColor = color;
    }

    /** The x value whose label takes the selected text colour; -1 for none. */
    public int getSelPosition() {
        return selPosition;
    }

    public void setSelPosition(int position) {
        selPosition = position;
    }
}
