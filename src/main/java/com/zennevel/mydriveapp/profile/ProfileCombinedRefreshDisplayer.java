/*
 * Turns the swipe-to-refresh gesture into an RxJava 1 event stream and shows or hides the spinner
 * while a profile refresh runs. The stream is built with RxJava 2 and converted by the interop
 * library. onStart and onEnd toggle the spinner. onDestroy also hides the spinner, then clears the
 * layout's drawing cache and animation.
 */
package com.zennevel.mydriveapp.profile;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.BackpressureStrategy;
import io.reactivex.ObservableOnSubscribe;

import rx.Observable;

public class ProfileCombinedRefreshDisplayer implements ProfileEvents {
  /**
   * One shared marker object is emitted for every gesture, so subscribers learn only that a
   * refresh was asked for.
   */
  private static final Object REFRESH_SIGNAL = new Object();

  @BindView(R.id.profile_swipe_refresh) SwipeRefreshLayout swipeToRefresh;

  private final Observable<Object> refreshEvents;

  public ProfileCombinedRefreshDisplayer(View view) {
    ButterKnife.bind(this, view);
    // Emits a signal on each swipe-to-refresh gesture and detaches the listener when cancelled.
    refreshEvents = RxJavaInterop.toV1Observable(io.reactivex.Observable.create((ObservableOnSubscribe<Object>) emitter -> {
      SwipeRefreshLayout.OnRefreshListener listener = () -> emitter.onNext(REFRESH_SIGNAL);
      // When the last shared subscriber goes, upstream is disposed and the listener is removed, so
      // the layout no longer holds the emitter.
      emitter.setCancellable(() -> swipeToRefresh.setOnRefreshListener(null));
      swipeToRefresh.setOnRefreshListener(listener);
    }).share(), BackpressureStrategy.LATEST);
  }

  @Override
  public Observable<Object> observeEvents() {
    return refreshEvents;
  }

  @Override
  public void onStart() {
    swipeToRefresh.setRefreshing(true);
  }

  @Override
  public void onEnd() {
    swipeToRefresh.setRefreshing(false);
  }

  @Override
  public void onDestroy() {
    // Stops any running spinner before the cache and animation are cleared.
    onEnd();
    swipeToRefresh.destroyDrawingCache();
    swipeToRefresh.clearAnimation();
  }
}
