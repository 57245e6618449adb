package com.jakewharton.b;

import io.reactivex.n;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Subject variant which retains last-seen value and replays it to new subscribers.
 * <p>
 * Accepting {@code null} values is disallowed.
 * <p>
 * All methods are thread safe.
 */
@SuppressWarnings("NullableProblems") // Subject's API is non-null.
public final class b_2<T> extends d_2<T> {
  private static final Object[] g = new Object[0];
  /**
   * Shared empty array, used both as the starting subscriber list and after the last removal.
   */
  static final a_2[] c = new a_2[0];

  public static <T> b_2<T> a() {
    return new b_2<T>();
  }

  final Lock d;
  final Lock e;
  /**
   * Copy-on-write subscriber array: it is always replaced and never changed in place.
   */
  final AtomicReference<a_2<T>[]> b;
  /**
   * Latest value; null until the first a(T).
   */
  final AtomicReference<T> a;
  /** The version state for this Subject. Every mutating operation increment version. */
  long f;

  b_2() {
    ReadWriteLock lock = new ReentrantReadWriteLock();
    d = lock.readLock();
    e = lock.writeLock();

    b = new AtomicReference<>(c);
    a = new AtomicReference<>();
  }

  /**
   * The subscriber is added before the current value is read, so a value set in between still
   * reaches it. If it was disposed during observer.a, it is removed again.
   */
  @Override protected void a(n<? super T> observer) {
    a_2 subscriber = new a_2<>(observer, this);
    observer.a(subscriber);
    a(subscriber);
    if (subscriber.g) {
      b(subscriber);
    } else {
      subscriber.c();
    }
  }

  /**
   * The value and version are stored before fanning out. A subscriber whose c() already read this
   * version skips it in a(T, long).
   */
  @Override public void a(T value) {
    if (value == null) {
      throw new NullPointerException("value == null");
    }
    b(value);
    a_2<T>[] subs = this.b.get();
    for (a_2<T> subscriber : subs) {
      subscriber.a(value, f);
    }
  }

  /**
   * Retries until the swap wins against concurrent adds and removals.
   */
  void a(a_2<T> subscriber) {
    for (;;) {
      a_2<T>[] subs = this.b.get();
      int len = subs.length;

      @SuppressWarnings("unchecked")
      a_2<T>[] newArray = new a_2[len + 1];
      System.arraycopy(subs, 0, newArray, 0, len);
      newArray[len] = subscriber;

      if (this.b.compareAndSet(subs, newArray)) {
        break;
      }
    }
  }

  /**
   * Removes the first match. An empty list or an absent subscriber is a no-op, and removing the
   * only entry restores c.
   */
  void b(a_2<T> subscriber) {
    outer:
    for (;;) {
      a_2<T>[] subs = this.b.get();
      int len = subs.length;
      if (len == 0) {
        return;
      }
      for (int i = 0; i < len; i++) {
        if (subs[i] == subscriber) {
          if (len == 1) {
            if (this.b.compareAndSet(subs, c)) {
              return;
            }
            continue outer;
          }

          @SuppressWarnings("unchecked")
          a_2<T>[] newArray = new a_2[len - 1];
          System.arraycopy(subs, 0, newArray, 0, i);
          System.arraycopy(subs, i + 1, newArray, i, len - i - 1);
          if (this.b.compareAndSet(subs, newArray)) {
            break outer;
          }

          continue outer;
        }
      }
      return; // Not found skip.
    }
  }

  /**
   * Version and value change together under the write lock, so c() reads a matching pair under the
   * read lock.
   */
  void b(T value) {
    e.lock();
    f++;
    this.a.lazySet(value);
    e.unlock();
  }

  /**
   * The first value comes from c(). Values that arrive meanwhile are queued in e and drained by
   * d(), after which delivery takes the lock-free path.
   */
  static final class a_2<T> implements com.jakewharton.b.a_2.a_3<T>,
      io.reactivex.b.b_2 {
    final n<? super T> a;
    final b_2<T> b;

    /**
     * Read outside any lock, hence volatile.
     */
    volatile boolean g;

    /** Flag indicating that the initial value has been vetted and accepted. */
    boolean c;
    /** Set while the first value is being emitted; later values are queued meanwhile. */
    boolean d;
    /** Detect the fast path. */
    boolean f;
    /** Version number of the values we're at; needs synchronized(this). */
    long h;
    /** Queue holding up notifications while the first value is being emitted. */
    com.jakewharton.b.a_2<T> e;

    a_2(n<? super T> downstream, b_2<T> subject) {
      this.a = downstream;
      this.b = subject;
    }

    @Override public void a() {
      if (!g) {
        g = true;
        b.b(this);
      }
    }

    @Override public boolean b() {
      return g;
    }

    /**
     * Emits the current value of the subject, if there is one, with {@link #a(Object)} and then
     * drains the queued values.
     */
    void c() {
      // Cheap check first, then again under the lock.
      if (g) {
        return;
      }
      Object value;
      synchronized (this) {
        if (g) {
          return;
        }
        // vet the acceptance of the first value.
        if (c) {
          return;
        }

        b_2<T> subject = this.b;
        Lock readLock = subject.d;
        readLock.lock();
        h = subject.f;
        value = subject.a.get();
        readLock.unlock();
        // While d is true, a(T, long) queues values instead of emitting them.
        d = value != null;
        c = true;
      }
      // Emitted outside the lock, then queued values follow in arrival order.
      if (value != null) {
        a((T) value);
        d();
      }
    }

    void a(T value, long version) {
      if (g) {
        return;
      }
      if (!f) {
        synchronized (this) {
          if (g) {
            return;
          }
          // c() already read this version and replays it, so this would be a duplicate.
          if (h == version) {
            return;
          }
          // Queued while the first value is still being emitted, keeping order.
          if (d) {
            com.jakewharton.b.a_2<T> q = e;
            if (q == null) {
              q = new com.jakewharton.b.a_2<>(4);
              e = q;
            }
            q.a(value);
            return;
          }
          c = true;
        }
        // Later calls skip the lock entirely.
        f = true;
      }
      a(value);
    }

    @Override public boolean a(T value) {
      boolean cancelled = g;
      if (!cancelled) {
        a.a(value);
      }
      // Always false, so a buffer walk never stops early.
      return false;
    }

    /**
     * Clears d under the lock once the queue is empty, so later values go straight through.
     */
    void d() {
      while (!g) {
        com.jakewharton.b.a_2<T> q;
        synchronized (this) {
          q = e;
          if (q == null) {
            d = false;
            return;
          }
          e = null;
        }
        // Replayed outside the lock; values queued meanwhile form the next batch.
        q.a(this);
      }
    }
  }
}
