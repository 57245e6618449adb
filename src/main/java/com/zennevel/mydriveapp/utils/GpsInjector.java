/*
 * Turns a GPS warm-up into a progress stream: on a 50 ms interval on the given scheduler it emits
 * 5, 10 and so on up to 100, completing after 20 values. Meanwhile it sends assistance commands to
 * the gps provider until one attempt counts as warmed; that result only stops further commands and
 * never reaches subscribers.
 */
package com.zennevel.mydriveapp.utils;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;

public final class GpsInjector {

	public static Observable<Integer> createGpsWarmup(final Context context, final Scheduler scheduler) {
		final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

		return Observable.interval(50L, TimeUnit.MILLISECONDS, scheduler)
				.scan(false,
						(warmed, iteration) -> {
							if (warmed) {
								return true;
							}

							final Bundle extras = new Bundle();

							// Warmed only when the first two commands report false and the third
							// reports true; short-circuiting skips the rest once the result is
							// settled.
							return !sendGpsCommand(locationManager, "gps", "force_time_injection", null) &&
									!sendGpsCommand(locationManager, "gps", "force_xtra_injection", extras) &&
									sendGpsCommand(locationManager, "gps", "force_time_injection", extras);
						})
				.take(20)
				// each of the 20 ticks adds 5 to the progress, which reaches 100 with the last
				.zipWith(Observable.range(1, 20), (warmed, tick) -> tick * 5);
	}

	private static boolean sendGpsCommand(final LocationManager locationManager, final String provider,
			final String command, final Bundle arguments) {
		try {
			return locationManager.sendExtraCommand(provider, command, arguments);
		} catch (Exception ignored) {
			return false;
		}
	}
}
