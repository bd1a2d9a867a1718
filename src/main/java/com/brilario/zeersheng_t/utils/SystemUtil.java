/*
 * Puts text on the system clipboard as plain text with no label, using the application-wide
 * context so callers need no Context of their own.
 */
package com.brilario.zeersheng_t.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.brilario.zeersheng_t.base.MyApplication;

public class SystemUtil {

    public static void copy(String text) {
        ClipboardManager cm = (ClipboardManager) MyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
    }


}
