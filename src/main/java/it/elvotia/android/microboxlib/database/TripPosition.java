/*
 * Describes one row of the positions table: the column names in schema order, the CREATE TABLE
 * text, a migration adding connectdate, and a holder for a single recorded position. The date
 * column is the primary key, so each date value can hold only one position. travels.startdate and
 * enddate refer to that column.
 */
package it.elvotia.android.microboxlib.database;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class TripPosition {

    /**
     * Index 8 is connectdate, which addConnectDateColumn relies on; the order matches the CREATE
     * TABLE statement.
     */
    private static final String[] COLUMNS = {
            "idtrip",
            "latitude",
            "longitude",
            "date",
            "speed",
            "acclevel",
            "input",
            "fix",
            "connectdate"};

    private int idTrip;
    /**
     * Holds the primary-key value that travels rows point at through startdate and enddate.
     */
    private int date;
    private float latitude;
    private float longitude;
    private int speed;
    private int accLevel;
    private int input;
    private int fix;
    /**
     * Added by addConnectDateColumn; rows that existed before that migration keep 0.
     */
    private int connectDate;

    public TripPosition(){
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public static String[] getColumns(){
        return COLUMNS;
    }

    public int getConnectDate() {
        return connectDate;
    }

    public void setConnectDate(int connectDate) {
        this.connectDate = connectDate;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public int getAccLevel() {
        return accLevel;
    }

    public void setAccLevel(int accLevel) {
        this.accLevel = accLevel;
    }

    public int getInput() {
        return input;
    }

    public void setInput(int input) {
        this.input = input;
    }

    public int getFix() {
        return fix;
    }

    public void setFix(int fix) {
        this.fix = fix;
    }

    public int getIdTrip() {
        return idTrip;
    }

    public void setIdTrip(int idTrip) {
        this.idTrip = idTrip;
    }

    /**
     * Adds connectdate with default 0 and, unlike the travels migration, backfills nothing, so
     * existing rows stay at 0. A second run fails because the column already exists, and the
     * SQLException propagates.
     */
    public static void addConnectDateColumn(SQLiteDatabase database) throws SQLException {

        String sql = "ALTER TABLE " + "`" + TripPosition.getTableName() + "`" + " ADD COLUMN " +
                "`" + TripPosition.getColumns()[8] + "`" + " INTEGER NOT NULL " +
                "DEFAULT 0";

        database.execSQL(sql);
    }


    @Override
    public String toString() {
        return "TripPosition{" +
                "idtrip=" + idTrip +
                ", date=" + date +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", speed=" + speed +
                ", acclevel=" + accLevel +
                ", input=" + input +
                ", fix=" + fix +
                ",connectdate=" + connectDate +
                '}';
    }

    public static String getCreateTableSql() {
        // PRIMARY KEY(date) makes an insert with an existing date fail; acclevel, input and fix
        // take -1, 1 and 0 when an insert leaves them out.
        return "CREATE TABLE `positions` (" +
                "`idtrip`\tINTEGER," +
                "`latitude`\tREAL," +
                "`longitude` REAL," +
                "`date`\tINTEGER," +
                "`speed` INTEGER," +
                "`acclevel`\tINTEGER DEFAULT -1," +
                "`input` INTEGER DEFAULT 1," +
                "`fix`\tINTEGER DEFAULT 0," +
                "`connectdate` INTEGER NOT NULL DEFAULT 0," +
                "PRIMARY KEY(date)" +
                ");";
    }

    public static String getTableName(){
        return "positions";
    }
}
