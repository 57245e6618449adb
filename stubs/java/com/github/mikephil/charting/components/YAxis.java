// Stand-in for MPAndroidChart (not served): a small working line chart with the members the app calls;
// the value axis; without set bounds it spans the data.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private boolean startAtZero = true;
    private Float axisMaxValue;
    private Float axisMinValue;

    public void setStartAtZero(boolean startAtZero) {
        this.startAtZero = startAtZero;
    }

    public void setAxisMaxValue(float max) {
        axisMaxValue = max;
    }

    public void setAxisMinValue(float min) {
        axisMinValue = min;
    }

    public void resetAxisMaxValue() {
        axisMaxValue = null;
    }

    public void resetAxisMinValue() {
        axisMinValue = null;
    }

    public float maxFor(float dataMax) {
        return axisMaxValue != null ? axisMaxValue : dataMax;
    }

    public float minFor(float dataMin) {
        return axisMinValue != null ? axisMinValue : (startAtZero ? Math.min(0f, dataMin) : dataMin);
    }
}
