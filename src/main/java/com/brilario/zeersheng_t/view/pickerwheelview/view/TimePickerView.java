/*
 * The constructor creates and wires the dialog once, with two number wheels for hour 0 to 23 and
 * minute 0 to 59, each shown with two digits. type decides which wheels are visible, and isDialog
 * decides whether the window sits centred or at the bottom. date supplies the day, the seconds and
 * the wheels' starting point; submit copies it, puts in the wheel values and formats the copy.
 * setDate moves the wheels to a given time.
 */
package com.brilario.zeersheng_t.view.pickerwheelview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.view.pickerwheelview.listener.OnTimeSelectListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Hour/minute picker in a dialog. "确定" hands the chosen time, formatted with the builder's
 * pattern, to OnTimeSelectListener.onTimeSelect; "取消" only closes.
 */
public class TimePickerView {

    private final OnTimeSelectListener listener;
    private final String format;
    private final Dialog dialog;
    private final TextView tvTitle;
    private final NumberPicker npHour;
    private final NumberPicker npMinute;
    /**
     * Starts as the time of construction; on submit its fields other than hour and minute, such as
     * the date, carry into the result.
     */
    private Calendar date = Calendar.getInstance();

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, boolean isDialog, String format) {
        this.listener = listener;
        this.format = format;
        dialog = new Dialog(context, R.style.PromptDialog);
        dialog.setContentView(R.layout.pickerview_time);
        Window window = dialog.getWindow();
        if (window != null) {
            // Full screen width, with the height of the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        }
        tvTitle = dialog.findViewById(R.id.tv_picker_title);
        npHour = dialog.findViewById(R.id.np_hour);
        npMinute = dialog.findViewById(R.id.np_minute);
        npHour.setMinValue(0);
        npHour.setMaxValue(23);
        npMinute.setMinValue(0);
        npMinute.setMaxValue(59);
        // Pads each value to two digits, so 7 shows as 07.
        NumberPicker.Formatter twoDigits = value -> String.format("%02d", value);
        npHour.setFormatter(twoDigits);
        npMinute.setFormatter(twoDigits);
        // A wheel is visible only if type is long enough and its flag is set, index 3 for the hour
        // and 4 for the minute; for example, {true,true,true,false,false,false} hides both.
        npHour.setVisibility(type.length > 3 && type[3] ? View.VISIBLE : View.GONE);
        npMinute.setVisibility(type.length > 4 && type[4] ? View.VISIBLE : View.GONE);
        dialog.findViewById(R.id.btn_picker_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.btn_picker_submit).setOnClickListener(v -> {
            // Works on a copy, so the stored date is left as set and a later submit starts from it
            // again.
            Calendar chosen = (Calendar) date.clone();
            chosen.set(Calendar.HOUR_OF_DAY, npHour.getValue());
            chosen.set(Calendar.MINUTE, npMinute.getValue());
            dialog.dismiss();
            // With format HH:mm, hour 9 and minute 5 give 09:05; the second argument is always
            // null here.
            if (this.listener != null)
                this.listener.onTimeSelect(new SimpleDateFormat(this.format).format(chosen.getTime()), null);
        });
    }

    /** The time the picker opens at. */
    public void setDate(Calendar date) {
        // A null date falls back to now, and the wheels then move to that hour and minute.
        this.date = date == null ? Calendar.getInstance() : date;
        npHour.setValue(this.date.get(Calendar.HOUR_OF_DAY));
        npMinute.setValue(this.date.get(Calendar.MINUTE));
    }

    public void show(boolean withAnim) {
        dialog.show();
    }

    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }
}
