// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which Maven does not serve: only the members this app calls.
package com.github.mikephil.charting.components;

/**
 * The horizontal axis.
 */
public class XAxis extends AxisBase {

    /** Where the labels go. */
    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;
    private float yOffset = 5f;
    private boolean avoidFirstLastClipping;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    /** Space in dp between the axis line and the labels. */
    public void setYOffset(float offset) {
        // Kept in dp here, whereas MPAndroidChart converts the offset to pixels.
        yOffset = offset;
    }

    public float getYOffset() {
        return yOffset;
    }

    /** Whether the first and last labels are moved inwards so they are not cut at the edges. */
    public void setAvoidFirstLastClipping(boolean enabled) {
        avoidFirstLastClipping = enabled;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return avoidFirstLastClipping;
    }
}
