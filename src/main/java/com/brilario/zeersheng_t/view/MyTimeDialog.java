/*
 * Builds its whole layout in code in onCreate, reading mode, listener and default date once, so
 * the chained setters must run before the popup is shown. Two wheels are used for HM and three for
 * YMD. Every wheel change reports a live value, and the confirm button reports the final value
 * through chosen(), which starts from a clone of the default date and overwrites only the fields
 * the wheels show.
 */
package com.brilario.zeersheng_t.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.brilario.zeersheng_t.utils.ScreenUtil;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopupext.listener.TimePickerListener;

import java.util.Calendar;
import java.util.Date;

/**
 * Date or time picker popup: YMD shows year, month and day wheels, HM hour and minute wheels.
 * "确定" hands the chosen moment to the TimePickerListener and closes; "取消" only closes. The
 * fields a mode does not show keep the values of the default date.
 */
public class MyTimeDialog extends BasePopupView {

    public enum Mode {
        YMD, HM
    }

    private Mode mode = Mode.YMD;
    private TimePickerListener timePickerListener;
    /**
     * Starts at the current moment; setDefaultDate stores a clone, so the caller's Calendar is
     * never changed.
     */
    private Calendar date = Calendar.getInstance();
    /**
     * third stays null in HM mode, and every use of it checks for that.
     */
    private NumberPicker first, second, third;

    public MyTimeDialog(Context context) {
        super(context);
    }

    public MyTimeDialog setMode(Mode mode) {
        this.mode = mode;
        return this;
    }

    public MyTimeDialog setTimePickerListener(TimePickerListener listener) {
        this.timePickerListener = listener;
        return this;
    }

    public MyTimeDialog setDefaultDate(Calendar calendar) {
        this.date = (Calendar) calendar.clone();
        return this;
    }

    @Override
    protected void onCreate() {
        Context context = getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        // The dp2px value turns 12 dp into pixels for the corner radius.
        bg.setCornerRadius(ScreenUtil.dp2px(12));
        content.setBackground(bg);

        LinearLayout buttons = new LinearLayout(context);
        TextView cancel = button(context, "取消", Color.parseColor("#999999"));
        TextView confirm = button(context, "确定", Color.parseColor("#3C7CFC"));
        // Width 0 with weight 1 gives the cancel and confirm buttons equal halves of the row.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        content.addView(buttons);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        if (mode == Mode.HM) {
            first = wheel(context, 0, 23, date.get(Calendar.HOUR_OF_DAY));
            second = wheel(context, 0, 59, date.get(Calendar.MINUTE));
        } else {
            int year = date.get(Calendar.YEAR);
            // The year wheel spans ten years either side of the default year, so year Y gives Y-10
            // to Y+10.
            first = wheel(context, year - 10, year + 10, year);
            // Calendar.MONTH is 0-based, so the wheel shows 1 to 12 and chosen() subtracts 1
            // again.
            second = wheel(context, 1, 12, date.get(Calendar.MONTH) + 1);
            // The first day range comes from the default date's month; later changes recompute it.
            third = wheel(context, 1, date.getActualMaximum(Calendar.DAY_OF_MONTH), date.get(Calendar.DAY_OF_MONTH));
        }
        wheels.addView(first);
        wheels.addView(second);
        if (third != null) {
            wheels.addView(third);
        }
        content.addView(wheels);
        addView(content, new FrameLayout.LayoutParams(ScreenUtil.dp2px(300), FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        NumberPicker.OnValueChangeListener changed = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (third != null) {
                    // A month change limits the days to that month's length.
                    Calendar month = Calendar.getInstance();
                    // clear() empties every field, so the later set leaves no leftover time fields
                    // to affect the month computed.
                    month.clear();
                    month.set(first.getValue(), second.getValue() - 1, 1);
                    // Switching to month 2 in a non-leap year lowers the maximum to 28;
                    // NumberPicker then pulls a larger current day down to 28.
                    third.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
                }
                if (timePickerListener != null) {
                    // onTimeChanged fires on every wheel step, before any confirm.
                    timePickerListener.onTimeChanged(chosen());
                }
            }
        };
        first.setOnValueChangedListener(changed);
        second.setOnValueChangedListener(changed);
        if (third != null) {
            third.setOnValueChangedListener(changed);
        }
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timePickerListener != null) {
                    // chosen() is called again here, so the confirmed value matches the wheels at
                    // the moment of the tap.
                    timePickerListener.onTimeConfirm(chosen(), v);
                }
                // Closes after the listener call, and also when no listener is set.
                dismiss();
            }
        });
    }

    /** The default date with the shown fields replaced by the wheels' values. */
    private Date chosen() {
        // Works on a clone so the default date stays intact for later calls.
        Calendar c = (Calendar) date.clone();
        if (mode == Mode.HM) {
            c.set(Calendar.HOUR_OF_DAY, first.getValue());
            c.set(Calendar.MINUTE, second.getValue());
        } else {
            // The day is set to 1 first so the month's maximum is computed for the new year and
            // month; a wheel day of 31 with April chosen becomes 30 rather than rolling into May.
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.YEAR, first.getValue());
            c.set(Calendar.MONTH, second.getValue() - 1);
            c.set(Calendar.DAY_OF_MONTH, Math.min(third.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        // Seconds and milliseconds are zeroed, so the result is exact to the minute.
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    private static NumberPicker wheel(Context context, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        // Stops the picker's inner text field from taking focus, so no keyboard opens and values
        // change only by scrolling.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }

    private static TextView button(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        // The 14 dp padding on each side enlarges the tap area beyond the text.
        int pad = ScreenUtil.dp2px(14);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }
}
