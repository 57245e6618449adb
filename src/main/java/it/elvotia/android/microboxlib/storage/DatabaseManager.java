/*
 * Gives the library one shared entry point to its SQLite database. A lazily created singleton owns
 * a SdkDatabaseHelper. Each data method wraps a fresh BindingDao, PositionDao, RequestDao or
 * TripDao around the helper's writable database and forwards a single call. Several wrappers are
 * named after tracks or points but forward to request or trip updates, as noted on each. Callers
 * get the object through getInstance, release the database with close, and reset the singleton
 * with clearInstance.
 */
package it.elvotia.android.microboxlib.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import it.elvotia.android.microboxlib.database.BindingDao;
import it.elvotia.android.microboxlib.database.BindingRecord;
import it.elvotia.android.microboxlib.database.PositionDao;
import it.elvotia.android.microboxlib.database.RequestDao;
import it.elvotia.android.microboxlib.database.RequestRecord;
import it.elvotia.android.microboxlib.database.SdkDatabaseHelper;
import it.elvotia.android.microboxlib.database.TripDao;
import it.elvotia.android.microboxlib.database.TripPosition;

import java.util.ArrayList;

public class DatabaseManager {
	/**
	 * The single shared instance stays bound to the helper built from the Context passed when it
	 * was first created.
	 */
	private static DatabaseManager instance = null;
	Context context 	= null;
	SdkDatabaseHelper helper = null;
	
	private DatabaseManager(Context context) {
		this.context = context;
		helper = new SdkDatabaseHelper(context);
		
	}

	/**
	 * Only drops the reference and leaves the old helper as it is. Call close first if its
	 * database should be released, because the next getInstance builds a new helper.
	 */
	public synchronized static void clearInstance() {
		instance = null;
	}

	/**
	 * Builds the instance only on the first call. Later calls ignore their context argument and
	 * return the existing object.
	 */
	public static DatabaseManager getInstance(Context context) {
		if(instance == null)
			instance = new DatabaseManager(context);
		return instance;
	}
	
	/**
	 * Closes the helper; any exception is printed and swallowed, so callers never see it.
	 */
	public void close() {
		try {
			this.helper.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	public SQLiteDatabase openWritable() {
		return helper.getWritableDatabase();
	}
	
	public SQLiteDatabase openReadable() {
		return helper.getReadableDatabase();
	}

	public BindingRecord findTrack(int addrId) {
		// After the first call, SQLiteOpenHelper hands back its cached open database, so building
		// a DAO in each method does not reopen the file every time.
		BindingDao tDao = new BindingDao(helper.getWritableDatabase());
		return tDao.findByDeviceId(addrId);
	}
	
	public BindingRecord findTrackByName(String name) {
		BindingDao tDao = new BindingDao(helper.getWritableDatabase());
		return tDao.findByAddress(name);
	}	
	
	public ArrayList<BindingRecord> listTracks() {
		BindingDao tDao = new BindingDao(helper.getWritableDatabase());
		return tDao.findAll();
	}	
	
	public ArrayList<TripPosition> loadPoints(int idViaggio) {
		PositionDao pDao = new PositionDao(helper.getWritableDatabase());
		return pDao.findByTrack(idViaggio);
	}

	public void insertPoint(final int idViaggio, final float latitude, final float longitude, final int speed,
							final int index, final int satellites, final int userId, final int hdop, final int batteryLevel) {
		
		PositionDao pDao = new PositionDao(helper.getWritableDatabase());
		pDao.insert(idViaggio, latitude, longitude, speed, index, satellites, userId, hdop, batteryLevel);
	}
	
	public ArrayList<TripPosition> loadPointRange(int p1, int p2) {
		PositionDao pDao = new PositionDao(helper.getWritableDatabase());
		return pDao.findRange(p1, p2);
	}
	
	/**
	 * Passes every field of rec in the exact order that insertRequest declares its parameters, so
	 * adding a field means changing both lists together.
	 */
	public long saveRequest(RequestRecord rec, boolean syncId) {
		RequestDao reqDao = new RequestDao(helper.getWritableDatabase());
		long id = reqDao.insertRequest(rec.getRequestType(), rec.getConnect(), rec.getDeviceId(), rec.getVoucherId(), rec.getPhoneId(),
				rec.getSubscriberNumber(), rec.getOs(), rec.getApiLevel(), rec.getPhoneModel(), rec.getFirmware(), rec.getSdkVersion(),
				rec.getGpsStatus(), rec.getNetStatus(), rec.getPhoneBattery(), rec.getMainBattery(), rec.getStartLat(), rec.getEndLat(),
				rec.getStartLon(), rec.getEndLon(), rec.getStartTime(), rec.getEndTime(), rec.getPosX(), rec.getPosY(), rec.getPosZ(), rec.getAlarm(),
				rec.getIsCrash(), rec.getIsMoving(), rec.getIsDetached(), rec.getParam1(), rec.getParam2(), rec.getParam3(), rec.getPolicyNumber(), rec.getState());
		// When syncId is set, the new row id is written back to rec; the int cast keeps only the
		// low 32 bits of the long id.
		if(syncId)
			rec.setId((int)id);
		return id;
	}
	
	/**
	 * Returns the pending request records for name, through RequestDao.getPendingRequests.
	 */
	public ArrayList<RequestRecord> loadTracksByName(String name) {
		RequestDao reqDao = new RequestDao(helper.getWritableDatabase());
		return reqDao.getPendingRequests(name);
	}
	
	/**
	 * Forwards both values unchanged to RequestDao.updateRequestState.
	 */
	public void updateTrackStatus(int valori, int newValue) {
		RequestDao reqDao = new RequestDao(helper.getWritableDatabase());
		reqDao.updateRequestState(valori, newValue);		
	}

	/**
	 * Works on requests through RequestDao.deleteOldRequests and passes valori unchanged.
	 */
	public void clearTrackPoints(int valori) {

		RequestDao rDao = new RequestDao(helper.getWritableDatabase());
		rDao.deleteOldRequests(valori);
	}
	
	/**
	 * Passes valori to RequestDao.deleteAllForDevice.
	 */
	public void removeTrack(int valori) {
		RequestDao rDao = new RequestDao(helper.getWritableDatabase());
		rDao.deleteAllForDevice(valori);
	}

	/**
	 * This setter and the four after it each update one field of trip idViaggio through TripDao:
	 * setPointFlag the end date, setPointText the feedback, setPointAverage updateCentroid,
	 * setPointValue the distance and setPointCount the travel time.
	 */
	public void setPointFlag(int idViaggio, int dt) {
		TripDao rDao = new TripDao(helper.getWritableDatabase());
		rDao.updateEndDate(idViaggio, dt);
		
	}


	public void setPointText(int idViaggio, String message) {
		TripDao tDao = new TripDao(helper.getWritableDatabase());
		tDao.updateFeedback(idViaggio, message);
	}
	
	
	public void setPointAverage(final int idViaggio, double meanDistanceSquared) {
		TripDao tDao = new TripDao(helper.getWritableDatabase());
		tDao.updateCentroid(idViaggio, meanDistanceSquared);
		
	}

	public void setPointValue(final int idViaggio, int i) {
		TripDao tDao = new TripDao(helper.getWritableDatabase());
		tDao.updateDistance(idViaggio, i);
		
	}

	public void setPointCount(final int idViaggio, int i) {
		TripDao tDao = new TripDao(helper.getWritableDatabase());
		tDao.updateTravelTime(idViaggio, i);
	}

	/**
	 * Calls RequestDao.findFirstRequest with the ordering keyword DESC and returns the single
	 * record it gives back.
	 */
	public RequestRecord findLatestTrack() {
		RequestDao reqDao = new RequestDao(helper.getWritableDatabase());
		return reqDao.findFirstRequest("DESC");
	}
	
}
