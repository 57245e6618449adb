/*
 * Wraps the BottomSheetBehavior of a container and ties a separate sheet view to it: the sheet
 * fades with the slide offset, goes GONE when collapsed, and tapping it collapses the sheet.
 * attach() fetches the behavior, and from() throws if the container has none. The two-argument
 * form passes a listener that ignores slides.
 */
package com.zennevel.mydriveapp.widget;

import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

public class BottomSheetController {

    public interface SlideListener {

        void onSlide(float offset);

        class NoOpSlideListener implements SlideListener {
            @Override
            public void onSlide(float offset) {
                // do nothing
            }
        }
    }

    private final BottomSheetBehavior<View> behavior;

    public static BottomSheetController attach(View container, View sheet) {
        return attach(container, sheet, new SlideListener.NoOpSlideListener());
    }

    public static BottomSheetController attach(View container, View sheet, SlideListener listener) {
        BottomSheetBehavior from = BottomSheetBehavior.from(container);
        return new BottomSheetController(from, sheet, listener);
    }

    BottomSheetController(BottomSheetBehavior<View> behavior, View sheet, SlideListener listener) {
        this.behavior = behavior;
        // This replaces any callback already set on the behavior.
        this.behavior.setBottomSheetCallback(new SheetCallback(sheet, listener));
        sheet.setOnClickListener(v -> collapse());
    }

    public boolean isExpanded() {
        return behavior.getState() == BottomSheetBehavior.STATE_EXPANDED;
    }

    public final void collapse() {
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public void expand() {
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void setState(int state) {
        behavior.setState(state);
    }

    public void toggle() {
        // Any state other than expanded, such as dragging, settling or hidden, leads to expand().
        if (isExpanded()) {
            collapse();
        } else {
            expand();
        }
    }

    private static class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {

        private final View sheet;
        private final SlideListener listener;

        SheetCallback(View sheet, SlideListener listener) {
            this.sheet = sheet;
            this.listener = listener;
        }

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            // state changes are ignored
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
            // fade the view with the slide offset and hide it once fully collapsed
            float offset = Math.max(0, slideOffset);
            // slideOffset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded). Negatives
            // clamp to 0, so -0.5 gives alpha 0 and GONE, while 0.4 gives alpha 0.4 and VISIBLE.
            if (offset == 0) {
                sheet.setVisibility(View.GONE);
            } else {
                sheet.setVisibility(View.VISIBLE);
            }
            sheet.setAlpha(offset);
            // The listener gets the raw offset, so it still sees negative values.
            listener.onSlide(slideOffset);
        }
    }
}
