/*
 * Turns single taps on RecyclerView rows into item-click callbacks. Every touch event passes
 * through onInterceptTouchEvent, where a GestureDetector decides whether the event ends a single
 * tap. If it does and a row lies under the touch point, the listener gets that row's view and
 * adapter position. The list keeps handling all events itself.
 */
package com.zennevel.mydriveapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Listens for all touch events within a RecyclerView, delegating to a handler on item click.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

  private OnItemClickListener listener;

  private GestureDetector gestureDetector;

  public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
    this.listener = listener;
    // onSingleTapUp is the only callback here that returns true, so the detector reports the up
    // event of a single tap as handled.
    gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onSingleTapUp(MotionEvent e) {
        return true;
      }
    });
  }

  @Override
  public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
    View childView = view.findChildViewUnder(event.getX(), event.getY());
    // Both a row under the point and a listener must be present. getChildAdapterPosition can
    // return RecyclerView.NO_POSITION (-1) for a row with no adapter position, and that value is
    // passed on unchanged.
    if (childView != null && listener != null && gestureDetector.onTouchEvent(event)) {
      listener.onItemClick(childView, view.getChildAdapterPosition(childView));
    }
    // Returning false never claims the gesture, so scrolling and the rows' own click handling
    // still receive the events, and the RecyclerView does not route later events to onTouchEvent.
    return false;
  }

  @Override
  public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

  }

  @Override
  public void onTouchEvent(RecyclerView rv, MotionEvent e) {

  }


  public interface OnItemClickListener {
    void onItemClick(View view, int position);
  }
}
