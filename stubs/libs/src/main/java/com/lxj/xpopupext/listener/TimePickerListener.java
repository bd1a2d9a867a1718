// Stand-in for XPopupExt (com.lxj.xpopupext), which Maven does not serve: only the members this app calls.
package com.lxj.xpopupext.listener;

import android.view.View;

import java.util.Date;

/**
 * Receives the choices of a time picker popup.
 */
public interface TimePickerListener {

    /** The user confirmed date; view is the view that confirmed it. */
    void onTimeConfirm(Date date, View view);

    /** The wheels were turned to date, not yet confirmed. */
    void onTimeChanged(Date date);
}
