/*
 * Opens the sdkdb database at schema version 4 and builds or migrates its tables. A new install
 * runs onCreate, which creates the TripPosition, BindingRecord, RequestRecord and Trip2 tables,
 * each in its own try so one failing statement does not stop the rest. An older install runs
 * onUpgrade, whose blocks apply in order, each only when the upgrade crosses its version, so a
 * jump from 1 to 4 runs all three.
 */
package it.elvotia.android.microboxlib.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import it.elvotia.android.microboxlib.storage.Logger;

public class SdkDatabaseHelper extends SQLiteOpenHelper {

    private static String TAG = "DataBaseHelper";
    private Context context;

    public SdkDatabaseHelper(Context context) {
        // Raising this number makes existing installs go through onUpgrade, so each new version
        // needs its own block there.
        super(context, "sdkdb", null, 4);
        this.context = context;
    }

    /**
     * A new install runs only this method, never onUpgrade, so any column an upgrade adds must
     * also be in these CREATE statements.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            db.execSQL(TripPosition.getCreateTableSql());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        try {
            db.execSQL(BindingRecord.getCreateSql());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        try {
            db.execSQL(RequestRecord.getCreateSql());
        } catch (SQLException e) {
            e.printStackTrace();
        }

        try {
            db.execSQL(Trip2.getCreateTableSql());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        Log.i("Database create ", "version " + db.getVersion());
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        Log.i(TAG, "Database Aperto correttamente, versione " + db.getVersion() + " path:" + context.getDatabasePath("sdkdb"));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs for any upgrade that starts below v2 and reaches v2 or later.
        if (oldVersion < 2 && newVersion >= 2) {
            try {
                db.execSQL(Trip2.getCreateTableSql());
            } catch (SQLException e) {
                e.printStackTrace();
            }
            Logger.info(TAG, "Database upgraded from v1 to v2");
        }

        // Errors are logged and the upgrade goes on, so the stored version still advances even if
        // the column was not added.
        if (oldVersion < 3 && newVersion >= 3) {
            try {

                Trip2.addConnectDateColumn(db);

            } catch (SQLException e) {
                Logger.error(TAG, "Errore durante uprage tabella trip", e);
            }
            Logger.info(TAG, "Database upgraded from v" + oldVersion + " to v3");
        }

        // Same pattern for TripPosition; a later version adds another block like this one.
        if (oldVersion < 4 && newVersion >= 4) {
            try {

                TripPosition.addConnectDateColumn(db);

            } catch (SQLException e) {
                Logger.error(TAG, "Errore durante uprage tabella trip", e);
            }
            Logger.info(TAG, "Database upgraded from v" + oldVersion + " to v4");
        }
    }
}
