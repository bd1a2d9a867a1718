// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which Maven does not serve: only the members this app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * What X and Y axes share: visibility, label text, axis line, grid lines, label count and
 * formatter, and an optional fixed range. Sizes are in dp.
 */
public abstract class AxisBase {

    private boolean enabled = true;
    private float textSize = 10f;
    private int textColor = Color.BLACK;
    private float axisLineWidth = 1f;
    private int axisLineColor = Color.GRAY;
    private boolean drawGridLines = true;
    private int labelCount = 6;
    private boolean forceLabels;
    private ValueFormatter valueFormatter;
    private boolean customMinimum;
    private boolean customMaximum;
    private float axisMinimum;
    private float axisMaximum;

    /** Whether the axis (line, labels and grid) is drawn. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Label text size in dp, kept between 6 and 24. */
    public void setTextSize(float size) {
        // Stored in dp here, while MPAndroidChart converts the size to pixels.
        textSize = Math.max(6f, Math.min(24f, size));
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    /** Whether a grid line is drawn across the chart at each label. */
    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    /** About how many labels to show (2 to 25), at rounded steps. */
    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    /**
     * How many labels to show (2 to 25). With force, exactly that many, evenly from the lowest to
     * the highest value of the axis; otherwise about that many at rounded steps.
     */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    /** Formats the labels; null uses the default format. */
    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        // Gives null when no formatter is set, unlike MPAndroidChart, which then creates and
        // returns a default formatter.
        return valueFormatter;
    }

    /** Fixes the lowest value of the axis instead of taking it from the data. */
    public void setAxisMinimum(float min) {
        customMinimum = true;
        axisMinimum = min;
    }

    /** Fixes the highest value of the axis instead of taking it from the data. */
    public void setAxisMaximum(float max) {
        customMaximum = true;
        axisMaximum = max;
    }

    public boolean isAxisMinimumCustom() {
        return customMinimum;
    }

    public boolean isAxisMaximumCustom() {
        return customMaximum;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }
}
