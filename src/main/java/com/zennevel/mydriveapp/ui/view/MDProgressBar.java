package com.zennevel.mydriveapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Only the XML-inflation constructor is provided, so this bar is created from layouts.
 */
public class MDProgressBar extends ProgressBar {
  public MDProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The width spec is used for both dimensions, keeping the bar square.
    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
  }
}
