package com.brilario.zeersheng_t.view.pickerwheelview.builder;

import android.content.Context;

import com.brilario.zeersheng_t.view.pickerwheelview.listener.OnTimeSelectListener;
import com.brilario.zeersheng_t.view.pickerwheelview.view.TimePickerView;

/**
 * Builds a TimePickerView: which columns it shows (year, month, day, hour, minute, second; only hour
 * and minute are drawn here), whether it opens centred as a dialog or at the bottom, and the
 * pattern the chosen time is handed over in.
 */
public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;
    /**
     * Slots in order: year, month, day, hour, minute, second. The default turns on year, month and
     * day.
     */
    private boolean[] type = new boolean[]{true, true, true, false, false, false};
    /**
     * False by default, which means the bottom placement.
     */
    private boolean isDialog;
    private String format = "HH:mm";

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        // The array is stored, not copied, so later changes by the caller reach the next build().
        this.type = type;
        return this;
    }

    public TimePickerBuilder isDialog(boolean isDialog) {
        this.isDialog = isDialog;
        return this;
    }

    public TimePickerBuilder setFormat(String format) {
        this.format = format;
        return this;
    }

    /**
     * Each call makes a new view from the current settings, so the builder can be reused.
     */
    public TimePickerView build() {
        return new TimePickerView(context, listener, type, isDialog, format);
    }
}
