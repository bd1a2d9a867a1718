// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which Maven does not serve: only the members this app calls.
package com.github.mikephil.charting.components;

/**
 * A line of text in the chart's bottom right corner.
 */
public class Description {

    private boolean enabled = true;
    private final String text = "Description Label";

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getText() {
        return text;
    }
}
