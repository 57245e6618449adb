package com.jakewharton.a.b;

import android.view.View;

import io.reactivex.j;

/** Operators for views. */
public final class a_2 {
  /**
   * Click events for {@code view}. Used for any click events on the view.
   */
  public static j<Object> a(View view) {
    // A null view fails here when the call is made, not later at subscribe time.
    com.jakewharton.a.a.b_2.a(view, "view == null");
    return new b_2(view);
  }
}
