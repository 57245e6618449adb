/*
 * Model for one row of the request table: a field per column, the column names in COLUMNS and the
 * CREATE statement. Fields, COLUMNS entries, the full constructor's parameters and the CREATE
 * columns all follow one order of 34 entries, so a value read at column index i belongs to
 * constructor parameter i. Many fields live under short column names that differ from the field
 * names, and toString labels its output with those column names.
 */
package it.elvotia.android.microboxlib.database;

/**
 * Classe contenente i dati della tabella. Usata come model
 */
public class RequestRecord {

    //dati tabella
    private int id;
    /**
     * Column requesttype, index 1 in COLUMNS.
     */
    private int requestType;
    private int connect;
    /**
     * deviceid is an ordinary INTEGER column here, unlike the binding table where it is the
     * primary key, so several requests can share one device.
     */
    private int deviceId;
    private int voucherId;
    /**
     * Declared varchar(20) here but varchar(30) in the binding table; SQLite enforces neither
     * length.
     */
    private String phoneId;
    /**
     * Stored in column ntel.
     */
    private String subscriberNumber;
    /**
     * Stored in column so, declared varchar(40).
     */
    private String os;
    /**
     * Kept as text, because the apilevel column is varchar, not INTEGER.
     */
    private String apiLevel;
    /**
     * Columns pmodel (TEXT), fw and sdkv hold these three strings.
     */
    private String phoneModel;
    private String firmware;
    private String sdkVersion;
    /**
     * Columns gps and net hold these two as INTEGER.
     */
    private int gpsStatus;
    private int netStatus;
    /**
     * Columns pbatt and mbatt hold the two battery values.
     */
    private int phoneBattery;
    private int mainBattery;
    /**
     * The four coordinate fields are ints stored in slat, elat, slon and elon, in that order.
     */
    private int startLat;
    private int endLat;
    private int startLon;
    private int endLon;
    /**
     * Columns stime and etime, both INTEGER.
     */
    private int startTime;
    private int endTime;
    /**
     * An explicit 0 is the same as Java's default; these go to columns x, y and z.
     */
    private int posX = 0;
    private int posY = 0;
    private int posZ = 0;
    /**
     * Column talarm.
     */
    private int alarm;
    /**
     * These three flags are ints in the INTEGER columns iscrash, ismoving and isdetach, not
     * booleans.
     */
    private int isCrash;
    private int isMoving;
    private int isDetached;
    /**
     * Column p1; p2 and p3 below are TEXT.
     */
    private int param1;
    /**
     * param2, param3 and policyNumber start as empty strings, so an object from the empty
     * constructor holds "" in these three but null in every other String field.
     */
    private String param2 = "";
    private String param3 = "";
    /**
     * Stored in column numPolizza.
     */
    private String policyNumber = "";
    /**
     * Last in every ordering: the field list, COLUMNS, the constructor and the CREATE statement.
     */
    private int state;

    /**
     * colonna del db
     */
    static private final String[] COLUMNS = {
            "id",
            "requesttype",
            "connect",
            "deviceid",
            "voucherid",
            "phoneid",
            "ntel",
            "so",
            "apilevel",
            "pmodel",
            "fw",
            "sdkv",
            "gps",
            "net",
            "pbatt",
            "mbatt",
            "slat",
            "elat",
            "slon",
            "elon",
            "stime",
            "etime",
            "x",
            "y",
            "z",
            "talarm",
            "iscrash",
            "ismoving",
            "isdetach",
            "p1",
            "p2",
            "p3",
            "numPolizza",
            "state"
    };

    /**
     * Assigns each parameter to the field in the same position as in COLUMNS; with many
     * neighbouring parameters of one type, swapping two, such as startLat and endLat, still
     * compiles and stores values under the wrong columns.
     */
    public RequestRecord(int id, int requestType, int connect, int deviceId, int voucherId, String phoneId, String subscriberNumber, String so, String APILevel, String phoneModel, String firmware, String sdkVersion, int gpsStatus, int netStatus, int phoneBattery, int mainBattery, int startLat, int endLat, int startLon, int endLon, int startTime, int endTime, int posX, int posY, int posZ, int alarm, int isCrash, int isMoving, int isDetached, int param1, String param2, String param3, String policyNumber, int state) {
        this.id = id;
        this.requestType = requestType;
        this.connect = connect;
        this.deviceId = deviceId;
        this.voucherId = voucherId;
        this.phoneId = phoneId;
        this.subscriberNumber = subscriberNumber;
        // The parameter so fills os, named after its column.
        this.os = so;
        // APILevel fills apiLevel.
        this.apiLevel = APILevel;
        this.phoneModel = phoneModel;
        this.firmware = firmware;
        this.sdkVersion = sdkVersion;
        this.gpsStatus = gpsStatus;
        this.netStatus = netStatus;
        this.phoneBattery = phoneBattery;
        this.mainBattery = mainBattery;
        this.startLat = startLat;
        this.endLat = endLat;
        this.startLon = startLon;
        this.endLon = endLon;
        this.startTime = startTime;
        this.endTime = endTime;
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
        this.alarm = alarm;
        this.isCrash = isCrash;
        this.isMoving = isMoving;
        this.isDetached = isDetached;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.policyNumber = policyNumber;
        this.state = state;
    }

    /**
     * Leaves every int at 0, param2, param3 and policyNumber at "", and the other Strings null, to
     * be filled through setters.
     */
    public RequestRecord() {
    }

    /**
     * Hands out the shared array itself, so writing to it changes the column list for every later
     * caller.
     */
    public static String[] getColumns() {
        return COLUMNS;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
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

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getConnect() {
        return connect;
    }

    public void setConnect(int connect) {
        this.connect = connect;
    }

    public int getStartLat() {
        return startLat;
    }

    public void setStartLat(int startLat) {
        this.startLat = startLat;
    }

    public int getEndLat() {
        return endLat;
    }

    public void setEndLat(int endLat) {
        this.endLat = endLat;
    }

    public int getStartLon() {
        return startLon;
    }

    public void setStartLon(int startLon) {
        this.startLon = startLon;
    }

    public int getEndLon() {
        return endLon;
    }

    public void setEndLon(int endLon) {
        this.endLon = endLon;
    }

    public int getPosX() {
        return posX;
    }

    public void setPosX(int posX) {
        this.posX = posX;
    }

    public int getPosY() {
        return posY;
    }

    public void setPosY(int posY) {
        this.posY = posY;
    }

    public int getPosZ() {
        return posZ;
    }

    public void setPosZ(int posZ) {
        this.posZ = posZ;
    }

    public int getParam1() {
        return param1;
    }

    public void setParam1(int param1) {
        this.param1 = param1;
    }

    public String getParam2() {
        return param2;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    public String getParam3() {
        return param3;
    }

    public void setParam3(String param3) {
        this.param3 = param3;
    }

    public int getId() {
        return id;
    }

    /**
     * An insert that leaves the id column out gets its value from AUTOINCREMENT instead.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public String getSubscriberNumber() {
        return subscriberNumber;
    }

    public void setSubscriberNumber(String subscriberNumber) {
        this.subscriberNumber = subscriberNumber;
    }

    public String getApiLevel() {
        return apiLevel;
    }

    public void setApiLevel(String apiLevel) {
        this.apiLevel = apiLevel;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getFirmware() {
        return firmware;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public int getGpsStatus() {
        return gpsStatus;
    }

    public void setGpsStatus(int gpsStatus) {
        this.gpsStatus = gpsStatus;
    }

    public int getNetStatus() {
        return netStatus;
    }

    public void setNetStatus(int netStatus) {
        this.netStatus = netStatus;
    }

    public int getPhoneBattery() {
        return phoneBattery;
    }

    public void setPhoneBattery(int phoneBattery) {
        this.phoneBattery = phoneBattery;
    }

    public int getMainBattery() {
        return mainBattery;
    }

    public void setMainBattery(int mainBattery) {
        this.mainBattery = mainBattery;
    }

    public int getAlarm() {
        return alarm;
    }

    public void setAlarm(int alarm) {
        this.alarm = alarm;
    }

    public int getIsCrash() {
        return isCrash;
    }

    public void setIsCrash(int isCrash) {
        this.isCrash = isCrash;
    }

    public int getIsMoving() {
        return isMoving;
    }

    public void setIsMoving(int isMoving) {
        this.isMoving = isMoving;
    }

    public int getIsDetached() {
        return isDetached;
    }

    public void setIsDetached(int isDetached) {
        this.isDetached = isDetached;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    /**
     * Labels are column names rather than field names, with ID capitalised in deviceID, voucherID
     * and phoneID; String values sit inside single quotes, so a null prints as 'null'.
     */
    @Override
    public String toString() {
        // TableRequest is only a label; the table itself is named request.
        return "TableRequest{" +
                "id=" + id +
                ", requesttype=" + requestType +
                ", connect=" + connect +
                ", deviceID=" + deviceId +
                ", voucherID=" + voucherId +
                ", phoneID='" + phoneId + '\'' +
                ", ntel='" + subscriberNumber + '\'' +
                ", so='" + os + '\'' +
                ", apilevel='" + apiLevel + '\'' +
                ", pmodel='" + phoneModel + '\'' +
                ", fw='" + firmware + '\'' +
                ", sdkv='" + sdkVersion + '\'' +
                ", gps=" + gpsStatus +
                ", net=" + netStatus +
                ", pbatt=" + phoneBattery +
                ", mbatt=" + mainBattery +
                ", slat=" + startLat +
                ", elat=" + endLat +
                ", slon=" + startLon +
                ", elon=" + endLon +
                ", stime=" + startTime +
                ", etime=" + endTime +
                ", x=" + posX +
                ", y=" + posY +
                ", z=" + posZ +
                ", talarm=" + alarm +
                ", iscrash=" + isCrash +
                ", ismoving=" + isMoving +
                ", isdetach=" + isDetached +
                ", p1=" + param1 +
                ", p2='" + param2 + '\'' +
                ", p3='" + param3 + '\'' +
                ", numPolizza='" + policyNumber + '\'' +
                ", state=" + state +
                '}';
    }

    /**
     * Column order here matches COLUMNS; id as INTEGER PRIMARY KEY AUTOINCREMENT lets SQLite
     * assign rising ids that are not reused after rows are deleted.
     */
    public static String getCreateSql() {
        // Tabs between names and types are ordinary whitespace, and the comma that opens the ntel
        // piece separates it from phoneid; SQLite gives varchar columns TEXT affinity without
        // enforcing their length.
        final String sql = "CREATE TABLE `request` (`id`\tINTEGER PRIMARY KEY AUTOINCREMENT," +
                "`requesttype` INTEGER," +
                "`connect` INTEGER," +
                "`deviceid` INTEGER," +
                "`voucherid` INTEGER," +
                "`phoneid`\tvarchar(20)" +
                ",`ntel` varchar(20)," +
                "`so` varchar(40)," +
                "`apilevel`\tvarchar(20)," +
                "`pmodel`\tTEXT," +
                "`fw`\tvarchar(20)," +
                "`sdkv`\tvarchar(20)," +
                "`gps` INTEGER," +
                "`net` INTEGER," +
                "`pbatt` INTEGER," +
                "`mbatt` INTEGER," +
                "`slat` INTEGER," +
                "`elat` INTEGER," +
                "`slon` INTEGER," +
                "`elon` INTEGER," +
                "`stime` INTEGER," +
                "`etime` INTEGER," +
                "`x` INTEGER," +
                "`y` INTEGER," +
                "`z` INTEGER," +
                "`talarm` INTEGER," +
                "`iscrash` INTEGER," +
                "`ismoving` INTEGER," +
                "`isdetach` INTEGER," +
                "`p1`\tINTEGER," +
                "`p2`\tTEXT," +
                "`p3`\tTEXT," +
                "`numPolizza`\tTEXT," +
                "`state` INTEGER" +
                ")";
        return sql;
    }

    /**
     * Same name as in the CREATE statement; the two must change together.
     */
    public static String getTableName() {
        return "request";
    }

}
