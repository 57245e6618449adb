// Stand-in for MPAndroidChart (not served): a small working line chart with the members the app calls;
// the easing names of an animation.
package com.github.mikephil.charting.animation;

public final class Easing {
    public enum EasingOption { Linear, EaseInOutQuart }

    private Easing() {
    }
}
