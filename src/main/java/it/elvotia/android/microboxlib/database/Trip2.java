/*
 * Describes one row of the travels table: the column names in schema order, the CREATE TABLE text,
 * a migration that adds connectdate, and a plain holder that TripDao fills by column position.
 * COLUMNS, the CREATE TABLE statement and TripDao.readTrip all use the same order. That is why
 * index 10 means connectdate and index 1 means startdate wherever getColumns() is indexed.
 */
package it.elvotia.android.microboxlib.database;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class Trip2 {

    /**
     * Order matters: TripDao and addConnectDateColumn pick columns by index, so inserting or
     * reordering an entry shifts every caller.
     */
    private static final String[] COLUMNS = {
            "idtravel",
            "startdate",
            "enddate",
            "startaddress",
            "endaddress",
            "distance",
            "traveltime",
            "feedback",
            "dev_standard_centroid",
            "deviceid",
            "connectdate"};


    private int idTravel;

    /**
     * Whole seconds in an int; TripDao.findTripsByDevice divides its millisecond bounds by 1000
     * before comparing them with this column.
     */
    private int startDate;

    private int connectDate;
    private int endDate;
    private String startAddress;
    private String endAddress;
    private int distance;
    private int travelTime;
    private String feedback;
    /**
     * Written to dev_standard_centroid, whose schema default of 300 applies only when an insert
     * leaves that column out.
     */
    private double centroid;
    private int deviceId;

    public Trip2() {
    }

    public int getIdTravel() {
        return idTravel;
    }

    public void setIdTravel(int idTravel) {
        this.idTravel = idTravel;
    }

    public int getStartDate() {
        return startDate;
    }

    public int getConnectDate() {
        return connectDate;
    }

    public void setConnectDate(int connectDate) {
        this.connectDate = connectDate;
    }

    public void setStartDate(int startDate) {
        this.startDate = startDate;
    }

    public int getEndDate() {
        return endDate;
    }

    public void setEndDate(int endDate) {
        this.endDate = endDate;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setTravelTime(int travelTime) {
        this.travelTime = travelTime;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    /**
     * Returns the shared array itself, so a caller that writes into it changes the names every
     * later query uses.
     */
    public static String[] getColumns(){
        return COLUMNS;
    }

    public void setCentroid(double centroid) {
        this.centroid = centroid;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Meant for a travels table that lacks connectdate; if the column already exists the ALTER
     * fails and the SQLException propagates. The ALTER has to run first because the UPDATE names
     * the new column.
     */
    public static void addConnectDateColumn(SQLiteDatabase database) throws SQLException {

        String sql = "ALTER TABLE " + "`" + Trip2.getTableName() + "`" + " add COLUMN " +
                "`" + Trip2.getColumns()[10] + "`" + " INTEGER NOT NULL " +
                "DEFAULT 0";

        database.execSQL(sql);

        // Backfills rows still at the default: a trip with startdate 500 gets connectdate 510.
        // Rows whose connectdate is already non-zero are left untouched.
        sql = "UPDATE " + "`" + Trip2.getTableName() + "`" +  " set " +
                "`" + Trip2.getColumns()[10] + "`" + " = " +
                "`" + Trip2.getColumns()[1] + "`" + " + 10 WHERE " +
                "`" + Trip2.getColumns()[10] + "`" + " = 0";


        database.execSQL(sql);
    }


    @Override
    public String toString() {
        return "Trip{" +
                "idtravel=" + idTravel +
                ", startdate=" + startDate +
                ", enddate=" + endDate +
                ", startaddress='" + startAddress + '\'' +
                ", endaddress='" + endAddress + '\'' +
                ", distance=" + distance +
                ", traveltime=" + travelTime +
                ", feedback='" + feedback + '\'' +
                ", deviceid=" + deviceId +
                ", connectdate=" + connectDate +
                '}';
    }

    /**
     * Column order matches COLUMNS. Both foreign keys point at positions.date, the primary key of
     * that table, so a trip's start and end dates name position rows.
     */
    public static String getCreateTableSql() {
        return "CREATE TABLE `travels` (" +
                "`idtravel`\tINTEGER PRIMARY KEY AUTOINCREMENT," +
                "`startdate`\tINTEGER NOT NULL," +
                "`enddate`\tINTEGER NOT NULL," +
                "`startaddress`\tTEXT," +
                "`endaddress`\tTEXT," +
                "`distance`\tINTEGER," +
                "`traveltime`\tINTEGER," +
                "`feedback`\tTEXT DEFAULT -1," +
                "`dev_standard_centroid` REAL NOT NULL DEFAULT 300," +
                "`deviceid`\tINTEGER NOT NULL," +
                "`connectdate` INTEGER NOT NULL DEFAULT 0," +
                "FOREIGN KEY(`startdate`) REFERENCES positions ( date )," +
                "FOREIGN KEY(`enddate`) REFERENCES positions ( date )" +
                ");";
    }

    public static String getTableName() {
        return "travels";
    }

}
