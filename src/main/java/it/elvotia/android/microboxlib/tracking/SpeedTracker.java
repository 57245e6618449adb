/*
 * Gathers driving statistics for one trip as samples arrive, and stores them. addSample runs
 * processSample, which adds distance and rush-hour time and counts sharp changes against the
 * previous sample, then stores the point with the resulting class code. update writes the running
 * counters, rounded distance and travel time to the trip record and mirrors them into the Trip2
 * listener. It then starts a background pass that measures how widely the stored points spread
 * around their mean. The DatabaseManager is static, so every instance shares the one passed to the
 * most recent constructor.
 */
package it.elvotia.android.microboxlib.tracking;

import android.location.Location;
import android.util.Log;

import it.elvotia.android.microboxlib.data.Sample;
import it.elvotia.android.microboxlib.database.Trip2;
import it.elvotia.android.microboxlib.database.TripPosition;
import it.elvotia.android.microboxlib.storage.DatabaseManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;

public class SpeedTracker {
	
	private static DatabaseManager dbManager         = null;
	int                            trackId           = 0;
	int                            baseTime          = 0;
	int                            lastUpdate        = 0;
	/**
	 * Counts sample pairs that reached the medium threshold; every high pair is counted here as
	 * well.
	 */
	int                            mediumSpeedCount  = 0;
	int                            highSpeedCount    = 0;
	double                         distanceMeters    = 0;
	/**
	 * Running sum of the gaps between consecutive samples, in milliseconds.
	 */
	double                         elapsedMs;
	/**
	 * Milliseconds of gaps whose later sample falls in a rush-hour window; update reports this in
	 * whole seconds.
	 */
	long                           rushHourTime;
	String                         lastResult        = "";
	String                         lastStatus        = "";
	Sample                         previousPoint     = null;
	String                         summary           = "";
	int                            sampleCount       = 0;
	Trip2                       listener         = null;

	/**
	 * Reads the trip id and start time from listener, so listener must not be null here, even
	 * though update checks it.
	 */
	public SpeedTracker(DatabaseManager dbManager, Trip2 listener) {
		SpeedTracker.dbManager   = dbManager;
		this.listener = listener;
		trackId = listener.getIdTravel();
		baseTime = listener.getStartDate();
		previousPoint = null;
	}

	public void update(double lon, double lat, int dt) {
		lastUpdate = dt;
		dbManager.setPointFlag(trackId, dt);
		// The summary text is medium;high;rushSeconds, for example 4;1;95 after 95400 ms of
		// rush-hour gaps.
		summary = mediumSpeedCount +";"+ highSpeedCount +";"+  (int) (rushHourTime / 1000);
		dbManager.setPointText(trackId, summary);
		BigDecimal bd = new BigDecimal(this.distanceMeters);
		// Rounds to one decimal and then intValue truncates, so 1234.56 becomes 1234.6 and is
		// stored as 1234.
		bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
		dbManager.setPointValue(trackId, bd.intValue());
		dbManager.setPointCount(trackId, dt - baseTime);
		// Starts a new background thread on every update; the thread reads whatever points are
		// stored at that moment.
		computeAverage(trackId);
		
		if(listener!=null) {
			listener.setEndDate(dt);
			listener.setFeedback(summary);
			listener.setDistance( bd.intValue() );
			listener.setTravelTime(dt - baseTime);			
		}
	}

	public int addSample(Sample point, int angle) {

		int drawStatus = processSample(point);
		// getSpeed and getHeading fill the latitude and longitude slots, getSeconds the speed
		// slot, angle the index slot, and the class code the userId slot.
		dbManager.insertPoint(trackId, point.getSpeed(), point.getHeading(), point.getSeconds(),
				angle, point.getSatellites(), drawStatus,
				point.getAccuracy(), point.getBatteryLevel());
		return drawStatus;
	}

	private int processSample(Sample point) {
		float  deltaSpeed = 0;
		double elapsed    = 0;
		int    status     = 0;

		// The first sample only becomes the reference, so it always gets code 0.
		if (previousPoint != null) {
			// Heading is passed first, so distanceBetween takes getSpeed as the latitude and
			// getHeading as the longitude.
			addDistance(distanceBetween(point.getHeading(), point.getSpeed(), previousPoint.getHeading(), previousPoint.getSpeed()));
			addElapsed(point.getTimeMillis() - previousPoint.getTimeMillis());
			addRushHourTime(point.getTimeMillis(), point.getTimeMillis() - previousPoint.getTimeMillis());

			elapsed = point.getTimeMillis() - previousPoint.getTimeMillis();
			// only samples at most 1.2 s apart are compared; km/h difference converted to m/s
			if (elapsed <= 1200) {
				// The change is taken from getSatellites. For example, 50 to 80 gives 8.33, which
				// passes 7.848, so both counters rise; 50 to 65 gives 4.17, which raises the
				// medium counter only.
				deltaSpeed = (point.getSatellites() - previousPoint.getSatellites()) / 3.6f;
				if (Math.abs(deltaSpeed) >= 7.848000000000001) {
					incrementHigh();
					incrementMedium();
				} else if (Math.abs(deltaSpeed) >= 3.9240000000000004) {
					incrementMedium();
				}
			}
		}
		// The reference is updated even when the gap exceeds 1.2 s, so the next sample is compared
		// with this one.
		previousPoint = point;

		// deltaSpeed stays 0 for the first sample or for a gap over 1200 ms, which gives code 0.
		status = classifySpeed(Math.abs(deltaSpeed));

		return status;
	}

	private void addDistance(double d) {
		distanceMeters += d;
	}

	private void addElapsed(long dt) {
		elapsedMs += dt;
	}

	private void incrementMedium() {
		++mediumSpeedCount;
	}

	private void incrementHigh() {
		++highSpeedCount;
	}

	/**
	 * The whole gap is credited when the later sample falls in a window, even if the earlier one
	 * does not.
	 */
	private void addRushHourTime(long ts, long delta) {
		if (isRushHour(ts)) {
			rushHourTime += delta;
		}
	}

	/**
	 * Uses the device's default time zone. The windows are 07:00 to 08:59, 13:00 to 13:59 and
	 * 17:00 to 18:59.
	 */
	private static boolean isRushHour(long ts) {
		Calendar then = Calendar.getInstance();
		then.setTimeInMillis(ts);
		int hour = then.get(Calendar.HOUR_OF_DAY);
		return (hour >= 7 && hour < 9) || (hour >= 13 && hour < 14) || (hour >= 17 && hour < 19);
	}

	/**
	 * Each location takes its latitude from the second or fourth argument and its longitude from
	 * the first or third. The result is distanceTo in metres, or 0 if building the locations
	 * throws.
	 */
	public static double distanceBetween(double lat1, double lon1, double lat2, double lon2) {
		float distance;
		try {
			Location location1 = new Location("");

			location1.setLatitude(lon1);
			location1.setLongitude(lat1);

			Location location2 = new Location("");

			location2.setLatitude(lon2);
			location2.setLongitude(lat2);

			distance = location1.distanceTo(location2);
		} catch (Exception e) {
			Log.e("LocationAddress", "Errore onLocationChanged " + e.getMessage());
			e.printStackTrace();
			return 0;
		}
		return distance;

	}

	/**
	 * Runs on its own thread and returns nothing; the result reaches the trip only through
	 * setPointAverage. The stored value is the square root of the mean squared scaled distance of
	 * the valid points from their average position, or 0 when no point qualifies.
	 */
	public static void computeAverage(final int idViaggio) {
		// si crea un thread per eseguire un possibile lungo calcolo e non
		// intasare il ui thread
		new Thread() {
			public void run() {
				try {
					double meanDistanceSquared = 0;
					int count = 0;
					double d = 0;
					double d2 = 0;
					float meanLat2 = 0;
					float meanLon2 = 0;

					ArrayList<TripPosition> dbBuffer = dbManager.loadPoints(idViaggio);

					float[] res = loadAverageCoordinates(idViaggio, dbBuffer);
					if (res != null) {
						// averageCoordinates returns the longitude first and the latitude second.
						meanLon2 = res[0];
						meanLat2 = res[1];
					}

					for (int i = 0; i < dbBuffer.size(); i++) {
						if (dbBuffer.get(i).getLatitude() > 0 && dbBuffer.get(i).getLongitude() > 0) {
							try {
								float lat1 = dbBuffer.get(i).getLatitude();
								float lon1 = dbBuffer.get(i).getLongitude();

								Sample p = new Sample();
								p.setSpeed(lat1);
								p.setHeading(lon1);
								p.setSeconds(dbBuffer.get(i).getDate());
								p.setSatellites(dbBuffer.get(i).getSpeed());

								// Excludes 0 and 255 in either coordinate, the same values
								// averageCoordinates skips.
								if (p.getSpeed() != 0 && p.getSpeed() != 255 && p.getHeading() != 0
										&& p.getHeading() != 255) {
									// Coordinates are multiplied by 100000 before squaredDistance,
									// which divides latA back down to take the cosine.
									d = squaredDistance(p.getSpeed() * 100000, p.getHeading() * 100000,
											meanLat2 * 100000, meanLon2 * 100000);
									d2 += d;
									count++;
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
					meanDistanceSquared = 0;
					if (count != 0) {
						// For example, squared distances of 200 and 800 over two points give
						// sqrt(500), about 22.36.
						meanDistanceSquared = (float) Math.sqrt(d2 / count);
					}
					dbManager.setPointAverage(idViaggio, meanDistanceSquared);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}.start();

	}

	/**
	 * Averages the positions whose two coordinates are both positive and neither equals 255.
	 * Returns {meanLongitude, meanLatitude}, or {0, 0} when no position qualifies.
	 */
	public static float[] averageCoordinates(ArrayList<TripPosition> dbBuffer) {
		float[] ret = new float[2];

		double meanLat = 0;
		double d = 0;
		int count = 0;

		for (int i = 0; i < dbBuffer.size(); i++) {
			if (dbBuffer.get(i).getLatitude() > 0 && dbBuffer.get(i).getLongitude() > 0) {
				try {
					double lat2 = dbBuffer.get(i).getLatitude();
					double lon2 = dbBuffer.get(i).getLongitude();
					if (lat2 != 0 && lat2 != 255 && lon2 != 0 && lon2 != 255) {
						d += lon2;
						meanLat += lat2;

						count++;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		if (count != 0) {
			ret[0] = (float) (d / count);
			ret[1] = (float) (meanLat / count);
		}
		return ret;
	}

	/**
	 * Inputs are degrees times 100000. Longitude differences are scaled by alpha, which is beta
	 * times the cosine of latA's latitude; latitude differences are scaled by beta. Both are
	 * squared and summed. For example, a point 100 units north of the mean at the same longitude
	 * gives (100 × 1.111385)², about 12351.8.
	 */
	public static float squaredDistance(double latA, double lonA, double latm_t_1, double lonm_t_1) {

		float result = 0;
		double latA2 = latA / 100000;
		double beta = 1.111385;

		double alpha = beta * Math.cos(Math.toRadians(latA2));

		float lonA2 = (float) (lonA * alpha);
		float lonm_t_12 = (float) (lonm_t_1 * alpha);

		float latA3 = (float) (latA * beta);
		float latm_t_13 = (float) (latm_t_1 * beta);

		result = (float) (Math.pow((lonA2 - lonm_t_12), 2) + Math.pow((latA3 - latm_t_13), 2));

		return result;

	}

	public static float[] loadAverageCoordinates(int idViaggio, ArrayList<TripPosition> dbBuffer) {

		// Delegates straight to averageCoordinates with the list passed in.
		return averageCoordinates(dbBuffer);
	}

	/**
	 * Classifies the magnitude of a speed change into a numeric code from 0 to 6.
	 *
	 * @return numeric code
	 */
	private int classifySpeed(double measuredSpeed) {

		// Bands are about 0.98 wide, starting at 3.92. For example, 4.17 gives 1, 8.33 gives 5,
		// and anything below 3.92 gives 0.
		if (measuredSpeed >= 3.9200000000000004 && measuredSpeed < 4.9) {
			return 1;
		} else if (measuredSpeed >= 4.9 && measuredSpeed < 5.88) {
			return 2;
		} else if (measuredSpeed >= 5.88 && measuredSpeed < 6.86) {
			return 3;
		} else if (measuredSpeed >= 6.86 && measuredSpeed < 7.840000000000001) {
			return 4;
		} else if (measuredSpeed >= 7.840000000000001 && measuredSpeed < 8.82) {
			return 5;
		} else if (measuredSpeed >= 8.82) {
			return 6;
		}
		return 0;
	}
	
}
