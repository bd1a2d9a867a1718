/*
 * Turns a list of majors into one integer total per major in setData, keeps their grand total, and
 * asks for a redraw. getSweeps converts those totals into degrees, and onDraw paints them as
 * wedges of a circle centred in the padded area. values and sum are the shared state: only setData
 * writes them, and both getSweeps and onDraw read them. A grand total of zero draws a plain grey
 * disc instead of wedges.
 */
package com.brilario.zeersheng_t.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.brilario.zeersheng_t.ui.main.bean.MajorModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Pie chart of a user's majors: one slice per MajorModel, sized by the sum of the frequencies in
 * its list, in a fixed cycle of colours and in the list's order, starting at 12 o'clock.
 */
public class PieChartView extends View {

    /**
     * Seven colours; slice i takes COLORS[i % 7], so the eighth slice repeats the first colour.
     */
    private static final int[] COLORS = {
            0xFF3C7CFC, 0xFFFF9F43, 0xFF2ECC71, 0xFFF04B4B, 0xFF8A5CF6, 0xFF1ABC9C, 0xFFF7C948
    };

    /**
     * The paint and the oval are reused on every draw, so onDraw allocates neither.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * One total per major, in input order, kept even when it is zero so the index still matches
     * the major and its colour.
     */
    private final List<Integer> values = new ArrayList<>();
    private int sum;

    public PieChartView(Context context) {
        super(context);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<MajorModel> majors) {
        // The old data is cleared first, so a null list leaves an empty chart with sum 0.
        values.clear();
        sum = 0;
        if (majors != null) {
            for (MajorModel major : majors) {
                int value = 0;
                // A major with no list counts as zero but still gets its own entry.
                if (major.getList() != null) {
                    for (MajorModel.ListBean bean : major.getList()) {
                        value += bean.getFrequency();
                    }
                }
                values.add(value);
                sum += value;
            }
        }
        invalidate();
    }

    /** The sweep of each slice in degrees, in the order of the majors given to setData. */
    public List<Float> getSweeps() {
        List<Float> sweeps = new ArrayList<>();
        for (int value : values) {
            // Example: totals 1 and 3 give sum 4 and sweeps of 90 and 270; a zero sum gives 0 for
            // each slice rather than dividing by zero.
            sweeps.add(sum == 0 ? 0f : 360f * value / sum);
        }
        return sweeps;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // size is the side of the largest square inside the padding; for example, a 300 by 200
        // view with no padding gives 200.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        // Centres that square in the padded area; for the same example, left is 50 and top is 0.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        oval.set(left, top, left + size, top + size);
        paint.setStyle(Paint.Style.FILL);
        // No data or all-zero totals: a full light-grey disc stands in for the chart.
        if (sum == 0) {
            paint.setColor(Color.parseColor("#EEEEEE"));
            canvas.drawOval(oval, paint);
            return;
        }
        float start = -90f;
        List<Float> sweeps = getSweeps();
        for (int i = 0; i < sweeps.size(); i++) {
            paint.setColor(COLORS[i % COLORS.length]);
            // useCenter true closes each arc to the centre, giving wedges, and start moves on by
            // each sweep so the slices meet edge to edge.
            canvas.drawArc(oval, start, sweeps.get(i), true, paint);
            start += sweeps.get(i);
        }
    }
}
