// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which Maven does not serve: only the members this app calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the lines of a LineData against an X axis and a left Y axis (the right Y axis, when
 * enabled, shows its own scale). Axis ranges come from the data, with 10% space added, unless
 * fixed with setAxisMinimum / setAxisMaximum; labels are formatted by the axes' ValueFormatters.
 *
 * Touch: a tap marks the nearest point (within the highlight distance) with a cross; with scaling
 * enabled two fingers zoom; with dragging enabled one finger pans a zoomed chart, or moves the mark
 * when not zoomed.
 */
public class LineChart extends View {

    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() {
    };
    private static final String NO_DATA_TEXT = "No chart data available.";
    private static final int GRID_COLOR = Color.rgb(220, 220, 220);
    /**
     * In this stub zoom stops at 20 times on each axis, whereas MPAndroidChart's viewport sets no
     * upper scale limit by default.
     */
    private static final float MAX_ZOOM = 20f;

    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private LineData data;

    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private float maxHighlightDistance = 500f;

    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    /** The plotting area and the value ranges shown in it, as of the last draw. */
    private final RectF content = new RectF();
    private float xMin;
    private float xRange = 1;
    private float leftMin;
    private float leftRange = 1;
    private float rightMin;
    private float rightRange = 1;

    /** Zoom factors (1 = all shown) and the start of the shown window as a share of the range. */
    private float zoomX = 1;
    private float zoomY = 1;
    private float viewX;
    private float viewY;

    private float phaseX = 1;
    private float phaseY = 1;
    private ValueAnimator animatorX;
    private ValueAnimator animatorY;

    private ILineDataSet highlightSet;
    private Entry highlightEntry;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // Only taps and scrolls are handled. Unlike MPAndroidChart, where both are on by default,
        // a double tap does not zoom in and a fling does not carry the pan on with deceleration.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap always marks the nearest point, even one that is already marked.
                // MPAndroidChart instead clears the mark when the tapped point is the one already
                // marked, and it reports each choice to an OnChartValueSelectedListener; this
                // chart offers no such listener.
                highlightAt(e.getX(), e.getY());
                performClick();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!dragEnabled || scaleDetector.isInProgress()) {
                    return false;
                }
                if (zoomX > 1 || zoomY > 1) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    viewX += distanceX / Math.max(1, content.width()) / zoomX;
                    viewY -= distanceY / Math.max(1, content.height()) / zoomY;
                    clampView();
                    invalidate();
                } else {
                    highlightAt(e2.getX(), e2.getY());
                }
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float fx = detector.getScaleFactor();
                float fy = fx;
                if (!pinchZoom) {
                    // Each axis follows the finger spread along it.
                    fx = ratio(detector.getCurrentSpanX(), detector.getPreviousSpanX());
                    fy = ratio(detector.getCurrentSpanY(), detector.getPreviousSpanY());
                }
                zoom(fx, fy, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    // ------------------------------------------------------------------ components and data

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** The chart's data, or null before setData. */
    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        if (data != null) {
            data.notifyDataChanged();
        }
        notifyDataSetChanged();
    }

    /**
     * Redraws after the data (or its lines' points) changed. A marked point is cleared.
     */
    public void notifyDataSetChanged() {
        highlightSet = null;
        highlightEntry = null;
        invalidate();
    }

    // ------------------------------------------------------------------ touch settings

    /** Whether the chart reacts to touch at all. */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** Whether one finger pans a zoomed chart (or moves the mark). */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /** Whether two fingers zoom. */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /** Whether two fingers zoom both axes alike, instead of each along its own direction. */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /** Whether the plotting area gets a light grey background. */
    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** How far in dp from a tap a point may be and still be marked. */
    public void setMaxHighlightDistance(float distance) {
        maxHighlightDistance = distance;
    }

    // ------------------------------------------------------------------ animation

    /**
     * Draws the lines growing from left to right over durationMillisX and from the bottom up over
     * durationMillisY; 0 means no animation in that direction.
     */
    public void animateXY(int durationMillisX, int durationMillisY) {
        animatorX = animatePhase(animatorX, durationMillisX, true);
        animatorY = animatePhase(animatorY, durationMillisY, false);
        invalidate();
    }

    private ValueAnimator animatePhase(ValueAnimator old, int duration, final boolean horizontal) {
        if (old != null) {
            old.cancel();
        }
        if (duration <= 0) {
            setPhase(horizontal, 1f);
            return null;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(null);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setPhase(horizontal, (Float) animation.getAnimatedValue());
                postInvalidateOnAnimation();
            }
        });
        setPhase(horizontal, 0f);
        animator.start();
        return animator;
    }

    private void setPhase(boolean horizontal, float value) {
        if (horizontal) {
            phaseX = value;
        } else {
            phaseY = value;
        }
    }

    // ------------------------------------------------------------------ touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        if (scaleEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private static float ratio(float current, float previous) {
        return previous > 0 && current > 0 ? current / previous : 1f;
    }

    private void zoom(float factorX, float factorY, float focusX, float focusY) {
        float fx = (focusX - content.left) / Math.max(1, content.width());
        float fy = (content.bottom - focusY) / Math.max(1, content.height());
        float atX = viewX + fx / zoomX;
        float atY = viewY + fy / zoomY;
        zoomX = Math.max(1f, Math.min(MAX_ZOOM, zoomX * factorX));
        zoomY = Math.max(1f, Math.min(MAX_ZOOM, zoomY * factorY));
        viewX = atX - fx / zoomX;
        viewY = atY - fy / zoomY;
        clampView();
        invalidate();
    }

    private void clampView() {
        viewX = Math.max(0f, Math.min(1f - 1f / zoomX, viewX));
        viewY = Math.max(0f, Math.min(1f - 1f / zoomY, viewY));
    }

    /** Marks the drawn point nearest to (x, y), or clears the mark when none is close enough. */
    private void highlightAt(float x, float y) {
        highlightSet = null;
        highlightEntry = null;
        float best = maxHighlightDistance * density;
        if (data != null) {
            for (ILineDataSet set : data.getDataSets()) {
                int count = visibleCount(set);
                for (int i = 0; i < count; i++) {
                    Entry e = set.getEntryForIndex(i);
                    float distance = (float) Math.hypot(px(e.getX()) - x, py(e.getY() * phaseY) - y);
                    if (distance <= best) {
                        best = distance;
                        highlightSet = set;
                        highlightEntry = e;
                    }
                }
            }
        }
        invalidate();
    }

    // ------------------------------------------------------------------ drawing

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || !data.hasEntries()) {
            textPaint.setTextSize(12 * density);
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(NO_DATA_TEXT, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        computeRanges();
        List<Float> leftValues = axisValues(axisLeft, leftMin + viewY * leftRange, leftRange / zoomY, 0);
        List<Float> rightValues = axisValues(axisRight, rightMin + viewY * rightRange, rightRange / zoomY, 0);
        List<Float> xValues = axisValues(xAxis, xMin + viewX * xRange, xRange / zoomX, 1);
        computeContent(leftValues, rightValues);

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawXAxis(canvas, xValues);
        drawYAxis(canvas, axisLeft, leftValues, true);
        drawYAxis(canvas, axisRight, rightValues, false);
        for (ILineDataSet set : data.getDataSets()) {
            drawDataSet(canvas, set);
        }
        drawHighlight(canvas);
        drawLegendAndDescription(canvas);
    }

    private void computeRanges() {
        float dataXMin = data.getXMin();
        float dataXMax = data.getXMax();
        float low = xAxis.isAxisMinimumCustom() ? xAxis.getAxisMinimum() : dataXMin;
        float high = xAxis.isAxisMaximumCustom() ? xAxis.getAxisMaximum() : dataXMax;
        if (high <= low) {
            // A single x: centre it in a range of 2.
            low -= 1;
            high = low + 2;
        }
        xMin = low;
        xRange = high - low;

        float[] left = yRange(axisLeft);
        leftMin = left[0];
        leftRange = left[1] - left[0];
        float[] right = yRange(axisRight);
        rightMin = right[0];
        rightRange = right[1] - right[0];
        clampView();
    }

    /** The axis's [min, max]: fixed values, or the data's extent with 10% space added. */
    private float[] yRange(YAxis axis) {
        float dataMin = data.getYMin();
        float dataMax = data.getYMax();
        float span = Math.abs(dataMax - dataMin);
        if (span == 0) {
            span = Math.max(1f, Math.abs(dataMax));
        }
        float min = axis.isAxisMinimumCustom() ? axis.getAxisMinimum() : dataMin - span * 0.1f;
        float max = axis.isAxisMaximumCustom() ? axis.getAxisMaximum() : dataMax + span * 0.1f;
        if (max <= min) {
            if (axis.isAxisMaximumCustom()) {
                min = max - 1;
            } else {
                max = min + 1;
            }
        }
        return new float[]{min, max};
    }

    /**
     * The label values inside [min, min + range]: with forced labels exactly the label count,
     * evenly spread; otherwise rounded steps (1, 2 or 5 times a power of ten, at least
     * granularity when it is above 0).
     */
    private static List<Float> axisValues(AxisBase axis, float min, float range, float granularity) {
        List<Float> values = new ArrayList<>();
        int count = axis.getLabelCount();
        if (axis.isForceLabelsEnabled()) {
            float step = range / (count - 1);
            for (int i = 0; i < count; i++) {
                values.add(min + i * step);
            }
            return values;
        }
        double raw = range / count;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double digit = raw / magnitude;
        // Steps are rounded up to 1, 2, 5 or 10 times a power of ten. MPAndroidChart instead
        // rounds the raw interval to one significant digit and moves to 10 times the power only
        // when that digit is above 5, so its steps can also be 3, 4 or 5 times the power.
        double step = digit > 5 ? 10 * magnitude : digit > 2 ? 5 * magnitude : digit > 1 ? 2 * magnitude : magnitude;
        if (granularity > 0 && step < granularity) {
            step = granularity;
        }
        double max = min + range;
        double first = Math.ceil(min / step) * step;
        for (double v = first; v <= max + step * 1e-4 && values.size() < 100; v += step) {
            values.add((float) v);
        }
        return values;
    }

    private String label(AxisBase axis, float value) {
        ValueFormatter formatter = axis.getValueFormatter() != null ? axis.getValueFormatter() : DEFAULT_FORMATTER;
        // Turns -0 into 0, so it is not written with a minus sign.
        return formatter.getFormattedValue(value == 0f ? 0f : value);
    }

    private void setTextStyle(AxisBase axis) {
        textPaint.setTextSize(axis.getTextSize() * density);
        textPaint.setColor(axis.getTextColor());
    }

    private void computeContent(List<Float> leftValues, List<Float> rightValues) {
        float pad = 10 * density;
        float left = pad;
        float right = pad;
        float top = pad;
        float bottom = pad;
        if (axisLeft.isEnabled() && axisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            left += maxLabelWidth(axisLeft, leftValues) + 5 * density;
        }
        if (axisRight.isEnabled() && axisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            right += maxLabelWidth(axisRight, rightValues) + 5 * density;
        }
        if (xAxis.isEnabled()) {
            setTextStyle(xAxis);
            float height = textPaint.getFontSpacing() + xAxis.getYOffset() * density;
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom += height;
            } else {
                top += height;
            }
        }
        if (legend.isEnabled() || description.isEnabled()) {
            bottom += 15 * density;
        }
        content.set(left, top, Math.max(left + 1, getWidth() - right), Math.max(top + 1, getHeight() - bottom));
    }

    private float maxLabelWidth(AxisBase axis, List<Float> values) {
        setTextStyle(axis);
        float width = 0;
        for (float v : values) {
            String text = label(axis, v);
            if (text != null) {
                width = Math.max(width, textPaint.measureText(text));
            }
        }
        return width;
    }

    private float px(float x) {
        return content.left + (x - (xMin + viewX * xRange)) / (xRange / zoomX) * content.width();
    }

    private float py(float y) {
        return content.bottom - (y - (leftMin + viewY * leftRange)) / (leftRange / zoomY) * content.height();
    }

    private float pyRight(float y) {
        return content.bottom - (y - (rightMin + viewY * rightRange)) / (rightRange / zoomY) * content.height();
    }

    private void drawXAxis(Canvas canvas, List<Float> values) {
        if (!xAxis.isEnabled()) {
            return;
        }
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (xAxis.isDrawGridLinesEnabled()) {
            // Grid lines always use this fixed light grey at 1 dp, whereas MPAndroidChart draws
            // them in each axis's own grid colour and width (grey by default).
            strokeStyle(GRID_COLOR, density);
            for (float v : values) {
                float x = px(v);
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
        }
        strokeStyle(xAxis.getAxisLineColor(), xAxis.getAxisLineWidth() * density);
        float lineY = bottom ? content.bottom : content.top;
        canvas.drawLine(content.left, lineY, content.right, lineY, paint);

        setTextStyle(xAxis);
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float offset = xAxis.getYOffset() * density;
        float baseline = bottom ? content.bottom + offset - fm.ascent : content.top - offset - fm.descent;
        for (float v : values) {
            String text = label(xAxis, v);
            if (text == null || text.isEmpty()) {
                continue;
            }
            float x = px(v);
            if (xAxis.isAvoidFirstLastClippingEnabled()) {
                float half = textPaint.measureText(text) / 2;
                x = Math.max(half, Math.min(getWidth() - half, x));
            }
            canvas.drawText(text, x, baseline, textPaint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, List<Float> values, boolean isLeft) {
        if (!axis.isEnabled()) {
            return;
        }
        if (axis.isDrawGridLinesEnabled()) {
            strokeStyle(GRID_COLOR, density);
            for (float v : values) {
                float y = isLeft ? py(v) : pyRight(v);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
        }
        float min = isLeft ? leftMin + viewY * leftRange : rightMin + viewY * rightRange;
        float max = min + (isLeft ? leftRange : rightRange) / zoomY;
        if (axis.isDrawZeroLineEnabled() && min <= 0 && max >= 0) {
            strokeStyle(Color.GRAY, density);
            float y = isLeft ? py(0) : pyRight(0);
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
        strokeStyle(axis.getAxisLineColor(), axis.getAxisLineWidth() * density);
        float lineX = isLeft ? content.left : content.right;
        canvas.drawLine(lineX, content.top, lineX, content.bottom, paint);

        setTextStyle(axis);
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        // Outside labels sit against the axis from outside, inside ones from inside.
        boolean alignRight = isLeft == outside;
        textPaint.setTextAlign(alignRight ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float gap = 5 * density;
        float x = alignRight ? lineX - gap : lineX + gap;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (float v : values) {
            String text = label(axis, v);
            if (text == null || text.isEmpty()) {
                continue;
            }
            float y = isLeft ? py(v) : pyRight(v);
            canvas.drawText(text, x, y - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    private int visibleCount(ILineDataSet set) {
        int count = set.getEntryCount();
        return Math.min(count, (int) Math.ceil(count * phaseX));
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        int count = visibleCount(set);
        if (count == 0) {
            return;
        }
        Path line = new Path();
        float[] xs = new float[count];
        float[] ys = new float[count];
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            xs[i] = px(e.getX());
            // Every line is placed by the left axis through py, and the right axis only shows its
            // own scale. MPAndroidChart instead plots each data set against the axis named by its
            // AxisDependency.
            ys[i] = py(e.getY() * phaseY);
            if (i == 0) {
                line.moveTo(xs[i], ys[i]);
            } else {
                line.lineTo(xs[i], ys[i]);
            }
        }

        canvas.save();
        canvas.clipRect(content);
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            // The fill always reaches down to the bottom of the left axis range. MPAndroidChart's
            // default fill formatter fills to zero when a line has values on both sides of it.
            float base = py(leftMin);
            fill.lineTo(xs[count - 1], base);
            fill.lineTo(xs[0], base);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
                canvas.restore();
            } else {
                paint.setStyle(Paint.Style.FILL);
                // The fill takes the line's own colour at alpha 85. MPAndroidChart uses the data
                // set's separate fill colour, which defaults to a light blue rather than the line
                // colour.
                paint.setColor(set.getColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
        }
        strokeStyle(set.getColor(), set.getLineWidth() * density);
        canvas.drawPath(line, paint);
        canvas.restore();

        float radius = set.getCircleRadius() * density;
        float holeRadius = set.getCircleHoleRadius() * density;
        textPaint.setTextSize(set.getValueTextSize() * density);
        textPaint.setColor(set.getValueTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            if (xs[i] < content.left - 1 || xs[i] > content.right + 1) {
                continue;
            }
            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(xs[i], ys[i], radius, paint);
                if (set.isDrawCircleHoleEnabled() && holeRadius > 0 && holeRadius < radius) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(xs[i], ys[i], holeRadius, paint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                // Values are written with the default formatter rather than the data set's own
                // value formatter, and they are written however many points there are.
                // MPAndroidChart uses the set's formatter and draws values only while the entry
                // count is below the chart's maximum visible count times the X zoom.
                String text = DEFAULT_FORMATTER.getFormattedValue(set.getEntryForIndex(i).getY());
                float lift = (set.isDrawCirclesEnabled() ? radius : 0) + 4 * density;
                canvas.drawText(text, xs[i], ys[i] - lift, textPaint);
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (highlightSet == null || highlightEntry == null) {
            return;
        }
        float x = px(highlightEntry.getX());
        float y = py(highlightEntry.getY() * phaseY);
        if (!content.contains(x, y)) {
            return;
        }
        strokeStyle(highlightSet.getHighLightColor(), density);
        canvas.drawLine(x, content.top, x, content.bottom, paint);
        canvas.drawLine(content.left, y, content.right, y, paint);
    }

    private void drawLegendAndDescription(Canvas canvas) {
        float baseline = getHeight() - 4 * density;
        textPaint.setTextSize(10 * density);
        textPaint.setColor(Color.DKGRAY);
        if (legend.isEnabled()) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            float square = 8 * density;
            float x = 10 * density;
            for (ILineDataSet set : data.getDataSets()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                canvas.drawRect(x, baseline - square, x + square, baseline, paint);
                x += square + 4 * density;
                String text = set.getLabel() == null ? "" : set.getLabel();
                canvas.drawText(text, x, baseline, textPaint);
                x += textPaint.measureText(text) + 10 * density;
            }
        }
        if (description.isEnabled()) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - 10 * density, baseline, textPaint);
        }
    }

    private void strokeStyle(int color, float width) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
    }
}
