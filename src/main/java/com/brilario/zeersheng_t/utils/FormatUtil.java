package com.brilario.zeersheng_t.utils;

public class FormatUtil {
    /** double 保留两位小数**/
    public static String formatPriceTo2Point(double p) {
        // Rounds half up to cents, but the text is not padded: 3.456 gives "3.46", while 3.5 gives
        // "3.5" and 3.0 gives "3.0".
        return (Math.round(p * 100) / 100.0) + "";
    }
}
