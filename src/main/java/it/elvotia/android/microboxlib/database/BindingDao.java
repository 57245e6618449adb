/*
 * Looks up binding rows in the given database and maps each one to a BindingRecord. Single-row
 * lookups filter on a column picked by its position in BindingRecord.getColumns() and return the
 * first match or null, while findAll returns every row in a list that is empty when there are
 * none. Each method closes its cursor in finally.
 */
package it.elvotia.android.microboxlib.database;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

public class BindingDao {

    private SQLiteDatabase database;

    public BindingDao(SQLiteDatabase database) {
        this.database = database;
    }

    public BindingRecord findByAddress(String lastAddress) {
        BindingRecord record = null;
        Cursor cursor = null;

        // Index 4 of getColumns() is address, so reordering COLUMNS changes which column this
        // filters on.
        String whereClause = BindingRecord.getColumns()[4] + " = ?";
        String[] whereArgs = {lastAddress};

        try {
            //cerco su db
            cursor = database.query(BindingRecord.getTableName(), BindingRecord.getColumns(), whereClause, whereArgs, null, null, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                record = readRow(cursor);
            }
        } catch (Throwable e) {
            Log.e("Exception on query", e.toString());
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }

        return record;
    }

    public BindingRecord findByDeviceId(int deviceId) {
        BindingRecord record = null;
        Cursor cursor = null;

        // Index 0 is deviceid; the int goes in as a string bind argument.
        String whereClause = BindingRecord.getColumns()[0] + " = ?";
        String[] whereArgs = {String.valueOf(deviceId)};

        try {
            //cerco su db
            cursor = database.query(BindingRecord.getTableName(), BindingRecord.getColumns(), whereClause, whereArgs, null, null, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                record = readRow(cursor);
            }
        } catch (SQLException e) {
            Log.e("Exception on query", e.toString());
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }

        return record;
    }

    public ArrayList<BindingRecord> findAll() {
        ArrayList<BindingRecord> items = new ArrayList<>();

        Cursor cursor = null;

        try {
            //cerco su db
            cursor = database.query(BindingRecord.getTableName(), BindingRecord.getColumns(), null, null, null, null, null);
            if (cursor.getCount() > 0) {

                // A fresh cursor sits before the first row, so moveToNext visits each row once,
                // starting with the first.
                while (cursor.moveToNext()) {
                    BindingRecord record = readRow(cursor);
                    items.add(record);
                }
            }
        } catch (SQLException e) {
            Log.e("Exception on query", e.toString());
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }


        return items;
    }

    /**
     * Reads by index, so it relies on the query projecting getColumns() in order: index 2 is
     * phonenumber and 3 is phoneid, matching the setters here.
     */
    private BindingRecord readRow(Cursor cursor) {
        BindingRecord bindingRecord = new BindingRecord();

        bindingRecord.setDeviceId(cursor.getInt(0));
        bindingRecord.setVoucherId(cursor.getInt(1));
        bindingRecord.setPhoneNumber(cursor.getString(2));
        bindingRecord.setPhoneId(cursor.getString(3));
        bindingRecord.setAddress(cursor.getString(4));
        bindingRecord.setCalibration(cursor.getInt(5));
        return bindingRecord;
    }
}
