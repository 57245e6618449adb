// Stand-in for MPAndroidChart (not served): a small working line chart with the members the app calls;
// the legend (not drawn).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
