/*
 * Reads and writes rows of the travels table through a caller-supplied SQLiteDatabase, addressing
 * every column by its index in Trip2.getColumns(). insertTrip creates a trip, and each update
 * method rewrites one column of the row matched by idtravel. The find methods query by trip id or
 * by device and turn rows into Trip2 objects through readTrip. Failures are mostly absorbed:
 * insertTrip returns -1, updates return normally, and finders return null.
 */
package it.elvotia.android.microboxlib.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import it.elvotia.android.microboxlib.storage.Logger;

import java.util.ArrayList;

public class TripDao {

    private SQLiteDatabase database;

    public TripDao(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * A null idTravel leaves the key out so the AUTOINCREMENT primary key assigns the next id; a
     * given value is stored as is, and insert returns -1 if it collides. The same -1 comes back
     * when an exception is caught.
     */
    public long insertTrip(Integer idTravel, int startDate, int connectDate, int endDate, String startAddress, String endAddress, int distance, int travelTime, String feedback, double centroid, int deviceId) {

        try {
            ContentValues cVal = new ContentValues();

            if (idTravel != null) {
                cVal.put(Trip2.getColumns()[0], idTravel);
            }

            cVal.put(Trip2.getColumns()[1], startDate);
            // connectdate sits at index 10 and enddate at index 2; the order of the puts is
            // irrelevant, only the index-to-name mapping counts.
            cVal.put(Trip2.getColumns()[10], connectDate);
            cVal.put(Trip2.getColumns()[2], endDate);
            cVal.put(Trip2.getColumns()[3], startAddress);
            cVal.put(Trip2.getColumns()[4], endAddress);
            cVal.put(Trip2.getColumns()[5], distance);
            cVal.put(Trip2.getColumns()[6], travelTime);
            cVal.put(Trip2.getColumns()[7], feedback);
            cVal.put(Trip2.getColumns()[8], centroid);
            cVal.put(Trip2.getColumns()[9], deviceId);


            long result = database.insert(Trip2.getTableName(), null, cVal);

            return result;
        } catch (Exception e) {
            Logger.error("TripDAO", "Error inserting travel " , e);
        }
        return -1;

    }

    /**
     * Targets one row by idtravel and rewrites feedback (index 7). Exceptions are caught and
     * dropped, so a failed update or an unknown id returns normally with nothing changed; the
     * other update methods behave the same way.
     */
    public void updateFeedback(int id, String feedBack) {

        try {
            ContentValues cVal = new ContentValues();

            String where = Trip2.getColumns()[0] + " = ?";
            String[] warVal = {String.valueOf(id)};
            cVal.put(Trip2.getColumns()[7], feedBack);

            database.update(Trip2.getTableName(), cVal, where, warVal);
        } catch (Exception e) {

        }
    }

    /**
     * Rewrites enddate (index 2) of the matched trip only.
     */
    public void updateEndDate(int id, int endDate) {

        try {
            ContentValues cVal = new ContentValues();

            String where = Trip2.getColumns()[0] + " = ?";
            String[] warVal = {String.valueOf(id)};
            cVal.put(Trip2.getColumns()[2], endDate);

            database.update(Trip2.getTableName(), cVal, where, warVal);
        } catch (Exception e) {

        }
    }

    /**
     * Rewrites distance (index 5) of the matched trip only.
     */
    public void updateDistance(int id, int distance){
        try {
            ContentValues cVal = new ContentValues();

            String where = Trip2.getColumns()[0] + " = ?";
            String[] warVal = {String.valueOf(id)};
            cVal.put(Trip2.getColumns()[5], distance);

            database.update(Trip2.getTableName(), cVal, where, warVal);
        } catch (Exception e) {

        }
    }

    /**
     * Rewrites traveltime (index 6) of the matched trip only.
     */
    public void updateTravelTime(int id, int travelTime){
        try {
            ContentValues cVal = new ContentValues();

            String where = Trip2.getColumns()[0] + " = ?";
            String[] warVal = {String.valueOf(id)};
            cVal.put(Trip2.getColumns()[6], travelTime);

            database.update(Trip2.getTableName(), cVal, where, warVal);
        } catch (Exception e) {

        }
    }

    /**
     * Rewrites dev_standard_centroid (index 8) as a double.
     */
    public void updateCentroid(int id, double centroid) {
        try {
            ContentValues cVal = new ContentValues();

            String where = Trip2.getColumns()[0] + " = ?";
            String[] warVal = {String.valueOf(id)};
            cVal.put(Trip2.getColumns()[8], centroid);

            database.update(Trip2.getTableName(), cVal, where, warVal);
        } catch (Exception e) {

        }
    }

    /**
     * Returns the trip whose idtravel equals id, or null when no row matches or the query throws.
     */
    public Trip2 findTripById(int id) {

        Trip2 trip = null;
        Cursor cursor = null;

        String where = Trip2.getColumns()[0] + " = ?";
        String[] warVal = {String.valueOf(id)};

        try {
            cursor = database.query(Trip2.getTableName(), Trip2.getColumns(),
                    where, warVal, null, null, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                trip = readTrip(cursor);

            }
        } catch (SQLException e) {
            Log.e("Exception on query", e.toString());
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }

        return trip;
    }

    /**
     * id is matched against deviceid (index 9), and sorting by idtravel descending makes the first
     * row that device's highest-id trip; the result is null when the device has none.
     */
    public Trip2 findLatestTrip(int id) {

        Trip2 trip = null;
        Cursor cursor = null;

        String[] warVal = {String.valueOf(id)};

        try {
            cursor = database.query(Trip2.getTableName(), Trip2.getColumns(),
                    Trip2.getColumns()[9] + " = ?", warVal, null, null, Trip2.getColumns()[0] + " desc");
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                trip = readTrip(cursor);

            }
        } catch (SQLException e) {
            Log.e("Exception on query", e.toString());
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }

        return trip;
    }



    /**
     * Find all trips from database for given deviceId between fromDate (included) and toDate (not included) sorted in ascending order by id
     * @param deviceId id of the device the trips belong to
     * @param fromDate date expressed in milliseconds, can be null
     * @param toDate date expressed in milliseconds, can be null
     * @return List of trips from db, null if none was found
     */
    public ArrayList<Trip2> findTripsByDevice(int deviceId, Long fromDate,
                                              Long toDate) {
        ArrayList<Trip2> trips = null;
        Cursor cursor = null;

        // Conditions are appended in the same order as their arguments, so each ? lines up with
        // its entry in whereArgs.
        String where = Trip2.getColumns()[9] + " = ?";
        ArrayList<String> whereArgs = new ArrayList<>();
        whereArgs.add(String.valueOf(deviceId));

        if (fromDate != null) {
            // Milliseconds become whole seconds by integer division, so 90_500 ms gives 90;
            // startdate is compared in those units. The int cast keeps only the low 32 bits of a
            // larger quotient.
            int fromDateInt = (int)(fromDate / 1000);
            where += " and " + Trip2.getColumns()[1] + " >= ?";
            whereArgs.add(String.valueOf(fromDateInt));
        }

        if (toDate != null) {
            int toDateInt = (int)(toDate / 1000);
            where += " and " + Trip2.getColumns()[1] + " < ?";
            whereArgs.add(String.valueOf(toDateInt));
        }

        try {
            cursor = database.query(Trip2.getTableName(), Trip2.getColumns(),
                    where, whereArgs.toArray(new String[0]), null, null, Trip2.getColumns()[0] + " ASC");
            if (cursor.getCount() > 0) {
                trips = new ArrayList<>();
                // Rows arrive in ascending idtravel order and are appended in that order.
                while (cursor.moveToNext()) {
                    Trip2 trip = readTrip(cursor);
                    trips.add(trip);
                }
            }
        } catch (SQLException e) {
            Log.e("Exception on query", e.toString());
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }

        return trips;
    }


    /**
     * Reads by position to match the column array passed to query, so it is only valid for cursors
     * built from Trip2.getColumns().
     */
    private Trip2 readTrip(Cursor cursor) {
        Trip2 result = new Trip2();
        result.setIdTravel(cursor.getInt(0));
        result.setStartDate(cursor.getInt(1));
        result.setEndDate(cursor.getInt(2));
        result.setStartAddress(cursor.getString(3));
        result.setEndAddress(cursor.getString(4));
        result.setDistance(cursor.getInt(5));
        result.setTravelTime(cursor.getInt(6));
        result.setFeedback(cursor.getString(7));
        result.setCentroid(cursor.getDouble(8));
        result.setDeviceId(cursor.getInt(9));
        result.setConnectDate(cursor.getInt(10));

        return result;
    }
}
