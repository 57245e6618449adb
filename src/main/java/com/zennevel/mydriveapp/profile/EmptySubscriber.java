/*
 * An RxJava 1 Observer whose three callbacks do nothing, so values, completion and errors are all
 * discarded.
 */
package com.zennevel.mydriveapp.profile;

import rx.Observer;

class EmptySubscriber<T> implements Observer<T> {
  @Override public void onCompleted() {
  }

  @Override public void onError(Throwable e) {
  }

  @Override public void onNext(T drive) {
  }
}
