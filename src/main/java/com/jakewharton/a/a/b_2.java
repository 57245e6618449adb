/*
 * Precondition checks: a null reference throws NullPointerException with the caller's message, and
 * the observer check passes only on the main looper's thread.
 */
package com.jakewharton.a.a;

import android.os.Looper;

import io.reactivex.b.c_2;
import io.reactivex.n;

public final class b_2 {

  public static void a(Object reference, String message) {
    if (reference == null) {
      throw new NullPointerException(message);
    }
  }

  public static boolean a(n<?> observer) {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      observer.a(c_2.a());

      String message = "Expected to be called on the main thread but was " + Thread.currentThread().getName();
      observer.a(new IllegalStateException(message));
      // False tells the caller to stop subscribing.
      return false;
    }
    return true;
  }
}
