// Stand-in for MPAndroidChart (not served): a small working line chart with the members the app calls;
// it draws each data set as a line with its circles and value labels over the x labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPort = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private String description = "";
    private float extraLeft, extraRight, extraBottom;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTouchEnabled(boolean enabled) {
        setClickable(enabled);
    }

    public void setExtraLeftOffset(float offset) {
        extraLeft = offset;
    }

    public void setExtraRightOffset(float offset) {
        extraRight = offset;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottom = offset;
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

    public Legend getLegend() {
        return legend;
    }

    public void animateX(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getXValCount() == 0) {
            return;
        }
        float textSize = 10 * getResources().getDisplayMetrics().density;
        viewPort.left = extraLeft + getPaddingLeft();
        viewPort.top = getPaddingTop() + textSize;
        viewPort.right = getWidth() - extraRight - getPaddingRight();
        viewPort.bottom = getHeight() - extraBottom - getPaddingBottom() - textSize * 2;
        float dataMin = Float.MAX_VALUE, dataMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                dataMin = Math.min(dataMin, e.getVal());
                dataMax = Math.max(dataMax, e.getVal());
            }
        }
        float min = axisLeft.minFor(dataMin == Float.MAX_VALUE ? 0 : dataMin);
        float max = axisLeft.maxFor(dataMax == -Float.MAX_VALUE ? 1 : dataMax);
        float range = max > min ? max - min : 1;
        int steps = Math.max(1, data.getXValCount() - 1);
        float stepX = (viewPort.right - viewPort.left) / steps;

        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xff666666);
        for (int i = 0; i < data.getXValCount(); i += xAxis.getLabelsToSkip() + 1) {
            canvas.drawText(data.getXVals().get(i), viewPort.left + i * stepX, getHeight() - extraBottom - textSize / 2, paint);
        }
        for (ILineDataSet set : data.getDataSets()) {
            Entry previous = null;
            for (Entry e : set.getEntries()) {
                float x = viewPort.left + e.getXIndex() * stepX;
                float y = viewPort.bottom - (e.getVal() - min) / range * (viewPort.bottom - viewPort.top);
                if (previous != null) {
                    paint.setColor(set.getColor());
                    paint.setStrokeWidth(set.getLineWidth());
                    canvas.drawLine(viewPort.left + previous.getXIndex() * stepX,
                            viewPort.bottom - (previous.getVal() - min) / range * (viewPort.bottom - viewPort.top), x, y, paint);
                }
                if (set.getCircleRadius() > 0) {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, set.getCircleRadius(), paint);
                    paint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(x, y, set.getCircleRadius() / 2, paint);
                }
                if (set.isDrawValuesEnabled() && set.getValueTextSize() > 0) {
                    String label = set.getValueFormatter() != null
                            ? set.getValueFormatter().getFormattedValue(e.getVal(), e, data.getDataSets().indexOf(set), viewPort)
                            : String.valueOf(e.getVal());
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(set.getValueTextSize());
                    canvas.drawText(label, x, y - set.getCircleRadius() - 4, paint);
                    paint.setTextSize(textSize);
                }
                previous = e;
            }
        }
    }
}
