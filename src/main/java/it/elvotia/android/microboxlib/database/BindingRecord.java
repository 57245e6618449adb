/*
 * Model for one row of the binding table, carrying the table's name, its column list and its
 * CREATE statement. COLUMNS fixes the order BindingDao reads by index, while the CREATE statement
 * lists phonenumber before voucherid; queries that project COLUMNS still return columns in COLUMNS
 * order.
 */
package it.elvotia.android.microboxlib.database;

public class BindingRecord {
    int deviceId;
    int voucherId;
    String phoneId;
    String phoneNumber;
    String address;
    int calibration;


    /**
     * getColumns hands out this array itself, so a caller that writes to it changes the order for
     * every later query.
     */
    static private final String[] COLUMNS = {
            "deviceid",
            "voucherid",
            "phonenumber",
            "phoneid",
            "address",
            "calibration"
    };

    public static String[] getColumns() {
        return COLUMNS;
    }

    public int getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(int voucherId) {
        this.voucherId = voucherId;
    }

    public String getPhoneId() {
        return phoneId;
    }

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getCalibration() {
        return calibration;
    }

    public void setCalibration(int calibration) {
        this.calibration = calibration;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public int getDeviceId() {
        return deviceId;
    }

    /**
     * deviceid is the primary key, so each device has at most one binding row.
     */
    public static String getCreateSql() {
        return "CREATE TABLE `binding` (" +
                "`deviceid` INTEGER NOT NULL," +
                "`phonenumber` varchar(20)," +
                "`voucherid` INTEGER," +
                "`phoneid` varchar(30)," +
                "`address` varchar(30)," +
                "`calibration` INTEGER," +
                "PRIMARY KEY(deviceid)" +
                ");";
    }


    public static String getTableName() {
        return "binding";
    }
}
