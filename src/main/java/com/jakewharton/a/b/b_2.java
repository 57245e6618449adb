/*
 * Subscribing on the main thread installs a click listener on the view, which forwards each click
 * to the observer as one fixed object until disposal clears the listener.
 */
package com.jakewharton.a.b;

import android.view.View;

import io.reactivex.j;
import io.reactivex.n;

final class b_2 extends j<Object> {
  private final View a;

  b_2(View view) {
    this.a = view;
  }

  @Override protected void a(n<? super Object> observer) {
    // Off the main thread the observer already has its error, so no listener is installed.
    if (!com.jakewharton.a.a.b_2.a(observer)) {
      return;
    }
    a_2 listener = new a_2(a, observer);
    // The observer receives the disposable before the listener goes live.
    observer.a(listener);
    a.setOnClickListener(listener);
  }

  static final class a_2 extends io.reactivex.a.a_2 implements View.OnClickListener {
    private final View a;
    private final n<? super Object> b;

    a_2(View view, n<? super Object> observer) {
      this.a = view;
      this.b = observer;
    }

    @Override public void onClick(View v) {
      if (!b()) {
        b.a(com.jakewharton.a.a.a_2.INSTANCE);
      }
    }

    @Override protected void l_() {
      a.setOnClickListener(null);
    }
  }
}
