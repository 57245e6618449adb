/*
 * Stores and reads rows of the request table through a caller-supplied SQLiteDatabase, turning
 * each row into a RequestRecord. insertRequest writes one row from explicit column values, and
 * updateRequestState and deleteAllForDevice change rows by id or by device. findFirstRequest and
 * getPendingRequests read rows back through readRequest, which maps cursor columns purely by
 * position. The database handle is owned by the caller and is never opened or closed here, and
 * both read methods close their cursor in a finally block.
 */
package it.elvotia.android.microboxlib.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import it.elvotia.android.microboxlib.storage.Logger;

import java.util.ArrayList;

public class RequestDao {

    /**
     * Caller-provided handle used by every method; no method here begins or ends a transaction of
     * its own.
     */
    private SQLiteDatabase database;

    public RequestDao(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Maps each argument to its named column and returns the row id from SQLiteDatabase.insert,
     * which is -1 when the insert fails instead of throwing. No id value is put, so the row id
     * comes from the table itself.
     */
    public long insertRequest(int requestType, int connect, int deviceId, int voucherId,
                              String phoneId, String subNumber, String so, String apiLevel,
                              String pModel, String fw, String sdkv,
                              int GPSStatus, int netStatus, int phoneBattery, int mainBattery,
                              int startLat, int endLat,
                              int startLon, int endLon,
                              int startTime, int endTime,
                              int x, int y, int z,
                              int alarm, int isCrash, int isMoving, int isDetached, int p1,
                              String p2, String p3, String numPolizza, int state) {


        ContentValues cVal = new ContentValues();
        cVal.put("requesttype", requestType);
        cVal.put("connect", connect);
        cVal.put("deviceid", deviceId);
        cVal.put("voucherid", voucherId);
        cVal.put("phoneid", phoneId);
        cVal.put("ntel", subNumber);
        cVal.put("so", so);
        cVal.put("apilevel", apiLevel);
        cVal.put("pmodel", pModel);
        cVal.put("fw", fw);
        cVal.put("sdkv", sdkv);
        cVal.put("gps", GPSStatus);
        cVal.put("net", netStatus);
        cVal.put("pbatt", phoneBattery);
        cVal.put("mbatt", mainBattery);
        cVal.put("slat", startLat);
        cVal.put("elat", endLat);
        cVal.put("slon", startLon);
        cVal.put("elon", endLon);
        cVal.put("stime", startTime);
        cVal.put("etime", endTime);
        cVal.put("x", x);
        cVal.put("y", y);
        cVal.put("z", z);
        cVal.put("talarm", alarm);
        cVal.put("iscrash", isCrash);
        cVal.put("ismoving", isMoving);
        cVal.put("isdetach", isDetached);
        cVal.put("p1", p1);
        cVal.put("p2", p2);
        cVal.put("p3", p3);
        cVal.put("numPolizza", numPolizza);
        cVal.put("state", state);

        return database.insert(RequestRecord.getTableName(), null, cVal);
    }

    public void deleteOldRequests(int deviceId) {

        try {
            // The text selects, for this device, rows with state 1 whose id is not among the
            // device's 100 highest ids of any state; deviceId is concatenated into the SQL rather
            // than bound.
            String sql = "delete from request where deviceID=" + deviceId
                    + " and state = 1 and id not in (select id from request where deviceID=" + deviceId
                    + " order by id desc LIMIT 0, 100)";
            // the statement is only logged, not executed
            Logger.debug("TableRequestDAO", "delete old requests for device: " + sql);
        } catch (Exception e) {
            Log.e("Exception on query", e.getMessage());
        }
    }

    public void deleteAllForDevice(int deviceId) {
        Logger.debug("TableRequestDAO", "Delete all requests for device " + deviceId);
        // Index 3 of the record's column list is the same position readRequest reads as the device
        // id, and the value is bound as a string argument.
        String where = RequestRecord.getColumns()[3] + " = ?";
        String[] warVal = {String.valueOf(deviceId)};
        // Removes every row of the device whatever its state; the deleted-row count returned by
        // delete is ignored.
        database.delete(RequestRecord.getTableName(), where, warVal);
    }

    public RequestRecord findFirstRequest(String order){
        RequestRecord returnValue = null;
        Cursor cursor = null;
        // order is appended after the first column, the one readRequest reads as the id, so "desc"
        // yields the highest-id row and "asc" the lowest; any other text goes straight into the
        // ORDER BY clause.
        String ordinamento = RequestRecord.getColumns()[0] + " " + order;
        try {
            cursor = database.query(RequestRecord.getTableName(), RequestRecord.getColumns(),
                    null, null, null, null, ordinamento);
            // An empty result leaves returnValue null, which is also what a caught SQLException
            // produces, so callers cannot tell the two apart.
            if (cursor.getCount() > 0){
                cursor.moveToFirst();
                returnValue = readRequest(cursor);
            }
        } catch (SQLException e) {
            Log.e("Exception on query", e.toString());
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }

        return returnValue;
    }

    /**
     * Matches the row by the first column and writes both id (to the same value) and state; an
     * unknown id updates nothing and raises no error.
     */
    public void updateRequestState(int id, int state) {
        ContentValues cVal = new ContentValues();
        String where = RequestRecord.getColumns()[0] + " = ? ";
        String[] warVal = {String.valueOf(id)};
        cVal.put("id", id);
        cVal.put("state", state);

        database.update(RequestRecord.getTableName(), cVal, where, warVal);
    }

    /**
     * Reads strictly by position 0 to 33, so the cursor must hold the id first and then the
     * columns in the exact order insertRequest puts them. The caller must already have moved the
     * cursor onto a row.
     */
    private RequestRecord readRequest(Cursor cursor) {
        RequestRecord result = new RequestRecord();
        result.setId(cursor.getInt(0));
        result.setRequestType(cursor.getInt(1));
        result.setConnect(cursor.getInt(2));
        result.setDeviceId(cursor.getInt(3));
        result.setVoucherId(cursor.getInt(4));
        result.setPhoneId(cursor.getString(5));
        result.setSubscriberNumber(cursor.getString(6));
        result.setOs(cursor.getString(7));
        result.setApiLevel(cursor.getString(8));
        result.setPhoneModel(cursor.getString(9));
        result.setFirmware(cursor.getString(10));
        result.setSdkVersion(cursor.getString(11));
        result.setGpsStatus(cursor.getInt(12));
        result.setNetStatus(cursor.getInt(13));
        result.setPhoneBattery(cursor.getInt(14));
        result.setMainBattery(cursor.getInt(15));
        result.setStartLat(cursor.getInt(16));
        result.setEndLat(cursor.getInt(17));
        result.setStartLon(cursor.getInt(18));
        result.setEndLon(cursor.getInt(19));
        result.setStartTime(cursor.getInt(20));
        result.setEndTime(cursor.getInt(21));
        result.setPosX(cursor.getInt(22));
        result.setPosY(cursor.getInt(23));
        result.setPosZ(cursor.getInt(24));
        result.setAlarm(cursor.getInt(25));
        result.setIsCrash(cursor.getInt(26));
        result.setIsMoving(cursor.getInt(27));
        result.setIsDetached(cursor.getInt(28));
        result.setParam1(cursor.getInt(29));
        result.setParam2(cursor.getString(30));
        result.setParam3(cursor.getString(31));
        result.setPolicyNumber(cursor.getString(32));
        result.setState(cursor.getInt(33));
        return result;
    }


    /**
     * Returns the device's rows with state 0 or 3 in ascending id order: an empty list when none
     * match, null when the query throws.
     */
    public ArrayList<RequestRecord> getPendingRequests(String deviceId) {
        ArrayList<RequestRecord> requests = new ArrayList<RequestRecord>();
        Cursor cursor = null;
        try {
            String sql = "Select *  from request where deviceID=? and  (state = 0 OR state = 3) order by id";
            String[] args = {String.valueOf(deviceId)};

            // select * hands readRequest the table's own column order, so this path depends on
            // that order matching the positions readRequest expects.
            cursor = database.rawQuery(sql, args);
            if (cursor.getCount() > 0) {
                // moveToNext from the initial position before the first row visits every row
                // exactly once.
                while (cursor.moveToNext()) {

                    RequestRecord request = readRequest(cursor);
                    requests.add(request);
                }
            }

        } catch (Exception e) {
            Log.e("Exception on query", e.getMessage());
            // Any rows already read are dropped, so a partial list is never returned.
            requests = null;
        } finally {

            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }

        return requests;
    }

}
