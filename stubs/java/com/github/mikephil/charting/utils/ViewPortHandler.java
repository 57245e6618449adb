// Stand-in for MPAndroidChart (not served): a small working line chart with the members the app calls;
// the drawing area of a chart.
package com.github.mikephil.charting.utils;

public final class ViewPortHandler {
    public float left, top, right, bottom;
}
