/*
 * Multicasts each value to the observers subscribed at that moment and keeps none. Subscribers sit
 * in a copy-on-write array held by an AtomicReference: adding or removing builds a new array and
 * retries compareAndSet until no other thread has swapped it, so emission walks a snapshot without
 * locking. Each subscriber is an AtomicBoolean whose true state means disposed.
 */
package com.jakewharton.b;

import io.reactivex.n;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Subject variant which does not retain values and will pass them to current Observers.
 * <p />
 * Accepting {@code null} values is disallowed.
 * <p />
 * All methods are thread safe.
 */
public final class c_2<T> extends d_2<T> {
  public static <T> c_2<T> a() {
    return new c_2<>();
  }

  /**
   * Shared empty array; b is reset to this same instance when the last subscriber leaves, which
   * lets removal return early on an identity check.
   */
  static final a_2[] a = new a_2[0];

  final AtomicReference<a_2<T>[]> b;

  @SuppressWarnings("unchecked")
  c_2() {
    b = new AtomicReference<>(a);
  }

  @Override protected void a(n<? super T> observer) {
    a_2 subscriber = new a_2<>(observer, this);
    observer.a(subscriber);
    a(subscriber);
    // Disposal may happen inside observer.a before the add, when removal finds nothing, so
    // removing again here keeps a disposed subscriber out of the array.
    if (subscriber.b()) {
      b(subscriber);
    }
  }

  void a(a_2<T> subscriber) {
    for (;;) {
      a_2<T>[] subs = b.get();
      int len = subs.length;

      @SuppressWarnings("unchecked")
      a_2<T>[] newArray = new a_2[len + 1];
      System.arraycopy(subs, 0, newArray, 0, len);
      newArray[len] = subscriber;

      if (b.compareAndSet(subs, newArray)) {
        break;
      }
    }
  }

  void b(a_2<T> subscriber) {
    outer:
    for (;;) {
      a_2<T>[] subs = b.get();
      if (subs == a) {
        return;
      }
      int len = subs.length;
      for (int i = 0; i < len; i++) {
        if (subs[i] == subscriber) {
          // Removing the only member swaps back to the shared empty array instead of allocating a
          // zero-length one.
          if (len == 1) {
            if (b.compareAndSet(subs, a)) {
              return;
            }
            continue outer;
          }

          @SuppressWarnings("unchecked")
          a_2<T>[] newArray = new a_2[len - 1];
          System.arraycopy(subs, 0, newArray, 0, i);
          System.arraycopy(subs, i + 1, newArray, i, len - i - 1);
          if (b.compareAndSet(subs, newArray)) {
            break outer;
          }

          continue outer;
        }
      }
      return; // Not found skip.
    }
  }

  @Override public void a(T value) {
    if (value == null) {
      throw new NullPointerException("value == null");
    }
    // Subscribers added during this loop miss the value, and ones disposed mid-loop are skipped by
    // their own flag.
    a_2<T>[] subs = b.get();
    for (a_2<T> subscriber : subs) {
      subscriber.a(value);
    }
  }

  static final class a_2<T> extends AtomicBoolean implements io.reactivex.b.b_2 {
    final n<? super T> a;
    final c_2<T> b;

    a_2(n<? super T> downstream, c_2<T> subject) {
      this.a = downstream;
      this.b = subject;
    }

    public void a(T value) {
      if (!get()) {
        a.a(value);
      }
    }

    @Override public void a() {
      // compareAndSet makes only the first dispose call remove the subscriber.
      if (compareAndSet(false, true)) {
        b.b(this);
      }
    }

    @Override public boolean b() {
      return get();
    }
  }
}
