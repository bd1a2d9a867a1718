package com.brilario.zeersheng_t.utils;

public class FormatUtil {
    /** double 保留两位小数**/
    public static String formatPriceTo2Point(double p) {
        // Rounds half up to cents and always shows two places: 3.456 gives "3.46", 3.5 gives
        // "3.50" and 3.0 gives "3.00".
        return String.format(java.util.Locale.ROOT, "%.2f", Math.round(p * 100) / 100.0);
    }
}
