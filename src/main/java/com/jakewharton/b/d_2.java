package com.jakewharton.b;

import io.reactivex.c.e;
import io.reactivex.j;

/**
 * Subjects extend j and also accept values through a(T).
 */
public abstract class d_2<T> extends j<T> implements e<T> {
  /** Passes {@code value} to all current subscribers. */
  @Override public abstract void a(T value);
}
