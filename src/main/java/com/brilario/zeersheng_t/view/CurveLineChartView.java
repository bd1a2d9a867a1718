/*
 * Configures a line chart once in the constructors: no legend or description, touch, drag and
 * pinch zoom on, and a left axis starting at zero with 6 evenly forced labels and the x axis at
 * the bottom. setData turns each bean into an entry whose x is its list index and whose y is its
 * cost. The x labels map that index back to the bean's name, and the left-axis labels print whole
 * numbers followed by 元. The first call builds and styles a filled dataset. Later calls swap the
 * values into that same dataset, so its styling is kept. Each call ends with a 500 ms y animation.
 */
package com.brilario.zeersheng_t.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.ui.main.bean.ConsultingTrendsBean;

import java.util.ArrayList;
import java.util.List;

public class CurveLineChartView extends LineChart {
    public CurveLineChartView(Context context) {
        // Delegates so both constructors run initView.
        this(context, null);
    }

    public CurveLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // 获取右下方的 label
        getLegend().setEnabled(false); // 是否显示

        //设置描述
        getDescription().setEnabled(false);

        //触摸手势
        setTouchEnabled(true);
        setDragEnabled(true);
        setScaleEnabled(true);
        setPinchZoom(true);
        setDrawGridBackground(false);
        //设置高亮区域最大距离
        setMaxHighlightDistance(300);

        //获取左侧y轴
        YAxis yAxisLeft = getAxisLeft();
        yAxisLeft.setEnabled(true);

        //获取右侧y轴
        YAxis yAxisRight = getAxisRight();
        yAxisRight.setEnabled(false);

        //设置左侧y轴最小值
        yAxisLeft.setAxisMinimum(0f);
        //是否y=0处画线
        yAxisLeft.setDrawZeroLine(true);
        yAxisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxisLeft.setTextSize(12f);
        yAxisLeft.setDrawGridLines(false);
        yAxisLeft.setTextColor(Color.parseColor("#4C4C4C"));
        yAxisLeft.setAxisLineWidth(1f);
        yAxisLeft.setAxisLineColor(Color.parseColor("#878787"));
        // Forced count spreads labels evenly from min to max: an axis of 0..500 reads 0, 100, 200,
        // 300, 400, 500.
        yAxisLeft.setLabelCount(6, true);
        //x轴的设置
        XAxis xAxis = getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(12f);
        xAxis.setYOffset(2.0f);
        xAxis.setLabelCount(6);
        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineColor(Color.parseColor("#00B0EC"));

        YAxis yAxisRight1 = getAxisRight();
        yAxisRight1.setLabelCount(6, true);
        yAxisRight1.setTextColor(Color.parseColor("#4C4C4C"));
        yAxisRight1.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxisRight1.setDrawGridLines(false);
        yAxisRight1.setAxisLineColor(Color.parseColor("#878787"));
        yAxisRight1.setAxisLineWidth(1f);
        yAxisRight1.setAxisMaximum(100f);
        yAxisRight1.setAxisMinimum(0f);
        yAxisRight1.setTextSize(12);
        yAxisRight1.setDrawZeroLine(true);
    }

    public void setData(List<ConsultingTrendsBean> dataList) {
        //设置最大值
        float maxValue = 100f;
        for (ConsultingTrendsBean bean : dataList) {
            if (bean.getCost() > maxValue) {
                maxValue = bean.getCost();
            }
        }

        ValueFormatter xValueFormatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Axis values are truncated to an index matching the entry x; out-of-range
                // positions return null and get no label.
                int position = (int) value;

                if (position >= dataList.size() || position < 0) {
                    return null;
                }
                return dataList.get(position).getName();
            }
        };
        // 500, or the highest cost when it is above 500, so every cost is drawn inside the axis.
        getAxisLeft().setAxisMaximum(Math.max(500f, maxValue));
        List<Entry> yValue = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            float yVal = dataList.get(i).getCost();
            // maxValue is at least every cost, so Math.min leaves each value as it is.
            Entry yEntry = new Entry(i, Math.min(yVal, maxValue));
            yValue.add(yEntry);
        }

        getXAxis().setValueFormatter(xValueFormatter);

        ValueFormatter yAxisFormatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Truncates, so 250.0 shows as 250元 and 99.9 as 99元.
                return (int) value + "元";
            }
        };
        getAxisLeft().setValueFormatter(yAxisFormatter);

        LineDataSet lineDataSet;
        // Updates go from dataset to data to chart so each layer recomputes its min and max before
        // the redraw.
        if (getData() != null && getData().getDataSetCount() > 0) {
            lineDataSet = (LineDataSet) getData().getDataSetByIndex(0);
            lineDataSet.setValues(yValue);
            lineDataSet.notifyDataSetChanged();
            getData().notifyDataChanged();
            notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            lineDataSet = new LineDataSet(yValue, "Set");
            lineDataSet.setLineWidth(1.5f);
            lineDataSet.setDrawCircles(true);
            lineDataSet.setDrawCircleHole(true);
            lineDataSet.setValueTextColor(Color.parseColor("#878787"));
            lineDataSet.setColor(Color.parseColor("#00B0EC"));
            lineDataSet.setCircleColor(Color.parseColor("#00B0EC"));
            lineDataSet.setHighLightColor(Color.parseColor("#00B0EC"));
            lineDataSet.setValueTextSize(10f);
            lineDataSet.setCircleHoleRadius(3f);
            lineDataSet.setCircleRadius(3f);
            lineDataSet.setDrawValues(true);
            //设置折线图填充
            lineDataSet.setDrawFilled(true);
            Drawable drawable = getResources().getDrawable(R.drawable.shape_gradient_skin_change);
            lineDataSet.setFillDrawable(drawable);
            // create a data object with the datasets
            List<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(lineDataSet);
            LineData data = new LineData(dataSets);
            // Calls the LineChart overload that takes LineData, not this list-based method.
            setData(data);
        }
        // X animation time is 0, so only the y values grow in, over 500 ms.
        animateXY(0, 500);
        invalidate();
    }
}
