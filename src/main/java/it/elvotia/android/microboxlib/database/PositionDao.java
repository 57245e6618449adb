package it.elvotia.android.microboxlib.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import it.elvotia.android.microboxlib.storage.Logger;

import java.util.ArrayList;

/**
 * Reads and writes the positions table. Positions come back ordered by date. input 0 and 1 are
 * positions not yet queued for the server; queuing adds 2 to it.
 */
public class PositionDao {

    private SQLiteDatabase database;

    public PositionDao(SQLiteDatabase database) {
        this.database = database;
    }

    public long insert(int idTrip, float latitude, float longitude, int date, int connectDate, int speed, int accLevel, int fix, int input) {
        try {
            return database.insert(TripPosition.getTableName(), null,
                    values(idTrip, latitude, longitude, date, connectDate, speed, accLevel, fix, input));
        } catch (Exception e) {
            Logger.error("PositionDAO", "Error inserting position", e);
        }
        return -1;
    }

    /** The row is found by its date, the table's key. */
    public void updatePosition(int idTrip, float latitude, float longitude, int date, int connectDate, int speed, int accLevel, int fix, int input) {
        try {
            database.update(TripPosition.getTableName(),
                    values(idTrip, latitude, longitude, date, connectDate, speed, accLevel, fix, input),
                    "date = ?", new String[]{String.valueOf(date)});
        } catch (Exception e) {
            Logger.error("PositionDAO", "Error updating position", e);
        }
    }

    public ArrayList<TripPosition> findByTrack(int idTrip) {
        return query("idtrip = ?", String.valueOf(idTrip));
    }

    public ArrayList<TripPosition> findPositionsByTrip(int idTrip) {
        return query("idtrip = ?", String.valueOf(idTrip));
    }

    public ArrayList<TripPosition> findPendingPositionsByTrip(int idTrip) {
        return query("idtrip = ? AND input IN (0, 1)", String.valueOf(idTrip));
    }

    /** Positions whose date lies between from and to, both included. */
    public ArrayList<TripPosition> findRange(int from, int to) {
        return query("date >= ? AND date <= ?", String.valueOf(from), String.valueOf(to));
    }

    private ContentValues values(int idTrip, float latitude, float longitude, int date, int connectDate, int speed, int accLevel, int fix, int input) {
        String[] c = TripPosition.getColumns();
        ContentValues cVal = new ContentValues();
        cVal.put(c[0], idTrip);
        cVal.put(c[1], latitude);
        cVal.put(c[2], longitude);
        cVal.put(c[3], date);
        cVal.put(c[4], speed);
        cVal.put(c[5], accLevel);
        cVal.put(c[6], input);
        cVal.put(c[7], fix);
        cVal.put(c[8], connectDate);
        return cVal;
    }

    private ArrayList<TripPosition> query(String where, String... args) {
        ArrayList<TripPosition> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.query(TripPosition.getTableName(), TripPosition.getColumns(), where, args, null, null, "date");
            while (cursor.moveToNext()) {
                TripPosition p = new TripPosition();
                p.setIdTrip(cursor.getInt(0));
                p.setLatitude(cursor.getFloat(1));
                p.setLongitude(cursor.getFloat(2));
                p.setDate(cursor.getInt(3));
                p.setSpeed(cursor.getInt(4));
                p.setAccLevel(cursor.getInt(5));
                p.setInput(cursor.getInt(6));
                p.setFix(cursor.getInt(7));
                p.setConnectDate(cursor.getInt(8));
                result.add(p);
            }
        } catch (Exception e) {
            Logger.error("PositionDAO", "Error reading positions", e);
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return result;
    }
}
