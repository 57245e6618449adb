package com.jakewharton.b;

import io.reactivex.c.h;

/**
 * Buffer between emits that grows when it fills.
 * <p />
 * Not thread safe.
 */
class a_2<T> {
  private final int a;

  private final Object[] b;
  private Object[] c;

  private int d;

  a_2(int capacity) {
    this.a = capacity;
    b = new Object[capacity + 1]; // last slot is next array reference.
    c = b;
  }

  void a(T value) {
    int cap = a;
    int s = d;

    // The current array is full, so a new array of the same size is linked through slot cap. With
    // capacity 4, the fifth value lands at index 0 of the second array.
    if (s == cap) {
      Object[] next = new Object[cap + 1]; // last slot is next array reference.
      c[cap] = next;
      c = next;
      s = 0;
    }

    c[s] = value;
    d = s + 1;
  }

  /**
   * Walks the arrays from the first, in write order; a null slot ends the scan of that array.
   */
  void a(a_3<? super T> predicate) {
    Object[] node = b;
    int cap = a;
    while (node != null) {
      @SuppressWarnings("unchecked") // index matches how we write the value.
      Object[] next = (Object[]) node[cap];

      for (int i = 0; i < cap; i++) {
        Object value = node[i];
        if (value == null || predicate.a((T) value)) {
          break;
        }
      }

      node = next;
    }
  }

  public interface a_3<T> extends h<T> {
    boolean a(T value);
  }
}
