// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which Maven does not serve: only the members this app calls.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/**
 * Turns a value into the text shown for it on an axis or above a data point. Subclasses override
 * getFormattedValue; returning null or "" leaves that label out.
 */
public abstract class ValueFormatter {

    /**
     * The text for value. By default: up to two decimals, without trailing zeros.
     */
    public String getFormattedValue(float value) {
        // MPAndroidChart returns String.valueOf(value), so 2 gives "2.0"; this stub gives "2".
        return new DecimalFormat("0.##").format(value);
    }
}
