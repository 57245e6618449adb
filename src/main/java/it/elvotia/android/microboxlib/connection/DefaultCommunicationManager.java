/*
 * Sends stored requests to the server from a background HandlerThread. Each round loads a device's
 * records from the DatabaseManager and sends those not yet sent or previously failed as JSON
 * POSTs, to an endpoint chosen by request type. It then writes back each record's state: 2 while
 * sending, 1 on success, 3 on failure. initialize must run before startDispatch or any send,
 * because it sets the context, store and connectivity manager every later step reads. postToServer
 * reduces each reply to a result code and description, which sendPendingRequests turns into state
 * changes, preference updates and MicroboxLibrary calls.
 */
package it.elvotia.android.microboxlib.connection;

import com.github.kevinsawicki.http.HttpRequest;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Base64;
import android.util.Log;

import it.elvotia.android.microboxlib.AppPreferences;
import it.elvotia.android.microboxlib.DeviceListener;
import it.elvotia.android.microboxlib.MicroboxDevice;
import it.elvotia.android.microboxlib.MicroboxLibrary;
import it.elvotia.android.microboxlib.database.RequestRecord;
import it.elvotia.android.microboxlib.storage.DatabaseManager;
import it.elvotia.android.microboxlib.storage.Logger;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class DefaultCommunicationManager implements CommunicationManager, Runnable {

    private final static String TAG = "DefaultCommManager";

    private HandlerThread handlerThread = null;

    private Context context;
    private Handler handler;


    /**
     * Delay in milliseconds (30 s) used both for a non-fast startDispatch and for each
     * self-rescheduling at the end of run.
     */
    private long pollDelay = 30 * 1000;

    /**
     * Set by startDispatch; run re-posts itself only while this is true, and nothing in this class
     * sets it back to false.
     */
    private boolean started;


    ConnectivityManager connectivityManager;

    private DatabaseManager requestStore;

    /**
     * When non-zero, the next run dispatches this device's requests before the listed devices and
     * then resets it to 0.
     */
    private int forcedDevice = 0;

    /**
     * The worker thread is created on the first call and reused afterwards. removeCallbacks runs
     * first so at most one round is pending, which means repeated calls restart the timer rather
     * than stacking rounds. With fast the round runs as soon as the looper is free, otherwise
     * after pollDelay.
     */
    @Override
    public void startDispatch(boolean fast){
        started = true;
        if(handlerThread == null) {
            this.handlerThread = new HandlerThread("DefaultCommunicationManager");
            this.handlerThread.start();
            this.handler = new Handler(this.handlerThread.getLooper());
        }
        this.handler.removeCallbacks(this);
        if(fast)
            this.handler.post(this);
        else
            this.handler.postDelayed(this, pollDelay);
    }


    /**
     * Request type codes as stored in RequestRecord and sent in the payload's req field;
     * sendRequest maps each to an endpoint name.
     */
    private static final int REQUEST_PAIRING = 22;
    private static final int REQUEST_COLLAUDO = 2;
    private static final int REQUEST_LOGIN = 3;
    private static final int REQUEST_LOGOUT = 14;
    private static final int REQUEST_ALERT = 5;
    private static final int REQUEST_CRASH = 6;
    private static final int REQUEST_OTA_UPDATE = 11;
    private static final int REQUEST_SUPPORT = 16;
    private static final int REQUEST_LOGOUT_FORCE = 18;
    private static final int REQUEST_UPDATE_FIRMWARE = 8;
    private static final int REQUEST_HEALTHCHECK = 21;
    private static final int REQUEST_LOG_UPLOAD = 20;


    public String[] sendRequest(RequestRecord record) {
        String url = getBaseUrl();
        switch (record.getRequestType()) {
            // trip uploads
            case 4:
                url += "trip";
                break;
            case REQUEST_ALERT:
                url += "alert";
                break;
            case REQUEST_CRASH:
                url += "crash";
                break;

            case REQUEST_OTA_UPDATE:
                url += "ota";
                break;

            case REQUEST_SUPPORT:
                url += "support";
                break;

            case REQUEST_LOGOUT_FORCE:
                url += "forget";
                break;

            case REQUEST_HEALTHCHECK:
                url += "hcheck";
                break;

            case REQUEST_LOG_UPLOAD:
                url += "log";
                break;

            case REQUEST_LOGIN:
                url += "connect";
                break;

            case REQUEST_LOGOUT:
                url += "disconnect";
                break;

            case REQUEST_COLLAUDO:
                url += "collaudo";
                break;

            case REQUEST_PAIRING:
                url += "pairing";
                break;

            // Shares the ota endpoint with REQUEST_OTA_UPDATE; the two differ only in the req
            // value carried by the payload.
            case REQUEST_UPDATE_FIRMWARE:
                url += "ota";
                break;

            // Types 15 and 19 use the same trip endpoint as type 4.
            case 15:
            case 19:
                url += "trip";
                break;


            default:
                break;
        }

        return sendToUrl(record, url);
    }

    @Override
    public boolean isConnected() {

        boolean isConnected = false;

        // Any exception, such as connectivityManager still being null before initialize, leaves
        // the result false.
        try {
            NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();
            isConnected = activeInfo != null && activeInfo.isConnected();

        }catch(Exception e){

        }

        return isConnected;
    }

    /**
     * True only when the active network is connected and of Wi-Fi type. With no active network,
     * the null NetworkInfo throws inside the try and false is returned.
     */
    private boolean isWifiConnected(){

        boolean isWifiConnected = false;

        try {
            NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();
            isWifiConnected = activeInfo.isConnected();
            int wifiType = activeInfo.getType();
            return isWifiConnected && (wifiType == ConnectivityManager.TYPE_WIFI);

        }catch(Exception e){
            e.printStackTrace();
        }

        return isWifiConnected;
    }

    /**
     * With the wifi-only preference set, alerts and crash reports may use any connected network
     * while every other type waits for Wi-Fi. Without it, any connected network is enough.
     */
    public boolean isConnectionUsable(int reqType){

        SharedPreferences sharedPref = context.getSharedPreferences(
                "pref_file", Context.MODE_PRIVATE);
        if(AppPreferences.isWifiOnly(sharedPref)){

            if(reqType == REQUEST_ALERT|| reqType == REQUEST_CRASH){
                return isConnected();
            }else {
                return isWifiConnected();
            }

        }else{
            return isConnected();
        }
        
    }

    /**
     * One dispatch round on the handler thread, giving each device up to three attempts. The
     * attempt loop ends as soon as sendPendingRequests returns normally. Because the outer catch
     * comes before the reschedule, a round that fails still schedules the next one while started.
     */
    @Override
    public void run() {



        try{
            Logger.debug(TAG, "Performing dispatch requests");

            if(forcedDevice != 0) {
                Logger.debug(TAG, "Perform forced dispatch for microbox: " + forcedDevice);
                for(int i = 0; i < 3; i ++) {
                    try {
                        try {
                            String deviceId = forcedDevice + "";
                            sendPendingRequests(deviceId);
                            break;
                        }
                        catch (Exception e) {
                            Log.e(TAG, "Exception ServiceHandler...." + e.getMessage());
                        }
                        wait(1000);
                    }
                    catch (Exception e) {
                        Logger.error(TAG, "Error sending forced requests for device " + forcedDevice, e);
                        break;
                    }
                }
                // Reset after the attempts, so the forced device gets this priority pass only
                // once.
                forcedDevice = 0;
            }

            for (MicroboxDevice device : MicroboxLibrary.getInstance().getDevices(false)) {
                Logger.debug(TAG, "Perform dispatch for microbox: " + device.getDeviceId() + ", " + device.getAddress());
                for(int i = 0; i < 3; i ++) {
                    try {
                        try {
                            String deviceId = device.getDeviceId() + "";
                            sendPendingRequests(deviceId);
                            break;
                        }
                        catch (Exception e) {
                            Log.e(TAG, "Exception ServiceHandler...." + e.getMessage());
                        }
                        wait(1000);
                    }
                    catch (Exception e) {
                        Logger.error(TAG, "Error sending pending requests for device " + device.getDeviceId(), e);
                        break;
                    }
                }
            }
        }catch(Exception e){
            Logger.error(TAG,"ERROR dispatching request:", e);
        }

        // The handler is null if run is invoked before startDispatch has ever created it; then no
        // next round is scheduled.
        if(started && handler != null) {
            handler.postDelayed(this, pollDelay);
        }
    }


    /**
     * Must be called before dispatching: every send reads preferences through context, records
     * through requestStore and network state through connectivityManager.
     */
    @Override
    public void initialize(Context appContext){
        this.context = appContext;

        requestStore = DatabaseManager.getInstance(appContext);

        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    }


    /**
     * A stored server URL overrides the environment setting. It is used as a prefix with no
     * separator added, so it must end with "/". Otherwise the environment value picks one of three
     * fixed hosts; any other value gives "", leaving the URL as just the endpoint name.
     */
    private String getBaseUrl(){
        String server = AppPreferences.getServerUrl(this.context.getSharedPreferences("pref_file", Context.MODE_PRIVATE));
        if (server != null)
            return server + "v1/mbservice/";

        int environment = AppPreferences.getEnvironment(this.context.getSharedPreferences(
                "pref_file", Context.MODE_PRIVATE));
        switch (environment) {
            // production
            case 1:
                return "https://prod.api.example/v1/mbservice/";
            // test
            case 2:
                return "https://test.api.example/v1/mbservice/";
            // evaluation
            case 3:
                return "https://eval.api.example/v1/mbservice/";
            default:
                return "";
        }
    }


    /**
     * Sets ret[0] to the HTTP status when it is not 200, and to 1003 if sending throws. It sets
     * 1004 for an empty body and 1005 if the body is not JSON or lacks resultCode. A firmware file
     * that is "null" or cannot be written gives 0; otherwise the server's resultCode is used.
     * ret[1] is filled only for server codes other than 1, 2 and 3.
     */
    private String[] postToServer(String json, String url) {
        String[] ret=new String[2];
        HttpRequest mhttprequest = new HttpRequest(url, "POST");
        String response;
        try {
            // An invalid URL throws here, inside the try, so it is reported as 1003.
            new URL(url);
            mhttprequest.acceptJson().contentType("application/json").connectTimeout(30000).readTimeout(30000);

            // Writing the body and reading the status both happen inside the try, so a timeout or
            // network error after the 30 s limits becomes 1003.
            mhttprequest.send((CharSequence) json);
            int resultCode = mhttprequest.code();
            if (resultCode != 200) {
                ret[0]=String.valueOf(resultCode);
                return ret;
            }
            response = mhttprequest.body();
        } catch (Exception e) {
            Logger.error(TAG, "Error sending request to server:" + e.toString());
            ret[0]=String.valueOf(1003);
            return ret;
        }

        try {
            if (response.equals(""))
            {
                ret[0]=String.valueOf(1004);
                return ret;
            }
            JSONObject jObject = new JSONObject(response);

            // Codes 1 and 2 are the success replies that may carry a voucher id and a firmware
            // file.
            if (jObject.getInt("resultCode") == 1 || jObject.getInt("resultCode") == 2) {
                if (jObject.has("voucherId")) {
                    int voucherId=0;
                    try {
                        // If the voucher id cannot be read, 0 is still stored in preferences.
                        voucherId=Integer.valueOf(jObject.getInt("voucherId"));
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    AppPreferences.setVoucherId(this.context.getSharedPreferences(
                            "pref_file", Context.MODE_PRIVATE),voucherId);
                }


                // The file value is base64 of gzip data. It is decoded, inflated and written to
                // microBoxFw.cyacd in the app files directory, replacing any earlier copy. Any
                // failure returns 0, which sendPendingRequests treats as a failed request.
                if (jObject.has("file"))
                {

                    FileOutputStream oFileOutputStream = null;
                    try
                    {
                        String fwDatac = jObject.getString("file");
                        // Compares against the four-letter text "null", which is what a JSON null
                        // yields from getString.
                        if (fwDatac.equals("null"))
                        {
                            ret[0]=String.valueOf(0);
                            return ret;
                        }

                        // The output file is opened, and so emptied, before decoding, so a later
                        // decode failure leaves an empty file behind.
                        File file = new File((this.context.getFilesDir()), "microBoxFw.cyacd");
                        oFileOutputStream = new FileOutputStream(file);
                        byte[] fwData= Base64.decode(fwDatac,Base64.DEFAULT);

                        String msgFinalForm;
                        try
                        {
                            msgFinalForm = decompress(fwData);

                            if (msgFinalForm.getBytes().length >= 0)
                            {
                                oFileOutputStream.write(msgFinalForm.getBytes());
                            }
                            else
                            {
                                ret[0]=String.valueOf(0);
                                return ret;
                            }


                        }
                        catch (Exception e)
                        {
                            ret[0]=String.valueOf(0);
                            return ret;
                        }
                    }
                    catch (Exception e)
                    {
                        ret[0]=String.valueOf(0);
                        return ret;
                    }
                    finally
                    {
                        // Runs on every return path above, including the early returns of 0, so
                        // the stream is always closed.
                        if (oFileOutputStream != null)
                        {
                            try
                            {
                                oFileOutputStream.close();
                            }
                            catch (Exception e) { }
                        }
                    }

                }
            }
            else if (jObject.getInt("resultCode") == 3) {
                if (jObject.has("anomalieList")) {
                    try {
                        JSONArray jsonArray = (JSONArray) jObject.get("anomalieList");
                        for (int x = 0; x < jsonArray.length(); x++) {
                            JSONObject jsonObj = (JSONObject) jsonArray.get(x);
                            for (DeviceListener listener : MicroboxLibrary.getInstance().getListeners()) {
                                listener.onErrorCode(MicroboxLibrary.getInstance().getConnectedDevice(), jsonObj.getInt("typeAnomaly"), jsonObj.getString("description"), jsonObj.getInt("timestamp"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            else
            {
                // Any other code must carry a description; if it is missing, getString throws and
                // the result becomes 1005.
                ret[1] = jObject.getString("description");
            }

            // Reached for code 3, for other codes, and for 1 or 2 after any voucher and firmware
            // file were handled.
            ret[0]=String.valueOf(jObject.getInt("resultCode"));
            return ret;
        } catch (Exception e) {
            Logger.error(TAG, "response malformat...." + e.getMessage());
            ret[0]=String.valueOf(1005);
            return ret;
        }
    }


    /**
     * Inflates the gzip bytes in 1 KB chunks and returns them as text, decoding each chunk with
     * the platform default charset.
     */
    private String decompress(byte[] zipBytes) throws Exception {
        ByteArrayInputStream bis = new ByteArrayInputStream(zipBytes);

        GZIPInputStream gzip = new GZIPInputStream(bis);

        StringBuilder sb = new StringBuilder();

        // Buffer for reading from the GZIP stream
        byte[] buf = new byte[1024];

        int rsize = 0;

        // read returns -1 at end of stream, which ends the loop.
        while ((rsize = gzip.read(buf)) > 0) {

            // Append the decompressed bytes to the String Builder
            sb.append(new String(buf,0,rsize));

        }

        gzip.close();
        bis.close();

        // Return the decompressed string
        return sb.toString();
    }


    /**
     * Synchronized so concurrent callers on this instance send one at a time and cannot pick up
     * the same pending records together. Records go out in list order. The loop stops at the first
     * failure, or at the first record whose type cannot use the current connection, so later
     * records wait for the next round.
     */
    private synchronized void sendPendingRequests(String deviceId){

        try{

        ArrayList<RequestRecord> records = requestStore.loadTracksByName(deviceId);
        // A null list means the device has nothing stored, so nothing is sent or cleared.
        if(records == null){
            Logger.debug(TAG,"no pending requests");
        }
        else {
            Logger.info(TAG,"Send pendig requests: " + records.size());
            for (int i = 0; i < records.size(); i++) {

                RequestRecord r = records.get(i);
                Logger.info(TAG,"Send request with id:" + r.getId() + ", device:" + r.getDeviceId() + ", type:" + r.getRequestType() + ", state:"+r.getState());
                // request states: 0 not sent, 1 sent, 2 sending, 3 failed
                if((r.getState() == 0 ||
                        r.getState() == 3) &&
                        isConnectionUsable(r.getRequestType())
                        ){

                    // Marked 2 before the network call, so the record is not in state 0 or 3 and
                    // later rounds skip it while in flight.
                    requestStore.updateTrackStatus(r.getId(), 2);

                    // Firmware-check state is 3 while the request is in flight; it becomes 4 below
                    // only when the server replies 1.
                    if(r.getRequestType() == REQUEST_UPDATE_FIRMWARE)
                        AppPreferences.setFirmwareUpdateChecked(this.context
                                        .getSharedPreferences("pref_file", Context.MODE_PRIVATE),
                                3);

                    String[] result = this.sendRequest(r);
                    int reply = Integer.valueOf(result[0]);
                    // Replies 1, 2 and 3 count as success; everything else, including the local
                    // codes 0, -1 and 100x and HTTP statuses, counts as failure.
                    if (reply == 1 || reply == 2 || reply == 3)
                    {
                        Logger.info(TAG,"Send request success id: " + r.getId()+ " reply:" + reply);
                        requestStore.updateTrackStatus(r.getId(), 1);
                        // For an alert with alarm 4, the detach-alert state becomes 2 on success
                        // and 3 on failure below.
                        if (r.getRequestType() == REQUEST_ALERT && r.getAlarm() == 4){
                            if(MicroboxLibrary.getInstance().getService()!=null)
                                MicroboxLibrary.getInstance().getService().setDetachAlertState(2);
                        }
                        //LOG Upload
                        else if (r.getRequestType() == REQUEST_LOG_UPLOAD){

                            // param3 names the logs that toJsonPayload passed to uploadLogs; they
                            // are deleted only once the server has accepted them.
                            String toSend = r.getParam3();

                            MicroboxLibrary.getInstance().deleteLogs(toSend);
                        }

                        if(reply == 1 && r.getRequestType() == REQUEST_UPDATE_FIRMWARE){
                            AppPreferences.setFirmwareUpdateChecked(this.context
                                            .getSharedPreferences("pref_file", Context.MODE_PRIVATE),
                                    4);
                            if(MicroboxLibrary.getInstance().getService()!=null)
                                MicroboxLibrary.getInstance().getService().startFirmwareUpdate();
                        }

                        if(reply == 2 && r.getRequestType() == REQUEST_LOGIN){
                            AppPreferences.getFirmwareUpdate(this.context
                                    .getSharedPreferences("pref_file", Context.MODE_PRIVATE));
                        }
                        if(reply == 1) {

                            // A forced logout accepted with reply 1 and alarm 0 removes the stored
                            // records of the currently connected device.
                            if (r.getRequestType() == REQUEST_LOGOUT_FORCE )
                            {

                                if(MicroboxLibrary.getInstance().getConnectedDevice() != null && r.getAlarm() == 0 )
                                    requestStore.removeTrack(MicroboxLibrary.getInstance().getConnectedDevice().getDeviceId());
                            }
                        }
                    }
                    else
                    {
                        if (r.getRequestType() == REQUEST_ALERT && r.getAlarm() == 4){
                            if(MicroboxLibrary.getInstance().getService()!=null)
                                MicroboxLibrary.getInstance().getService().setDetachAlertState(3);
                        }

                        // A forced logout refused with reply 0 shows the server's description and
                        // is marked sent, so it is not retried.
                        if(r.getRequestType() == REQUEST_LOGOUT_FORCE && reply == 0 ) {
                            MicroboxLibrary.getInstance().notifyMessage(result[1]);
                            requestStore.updateTrackStatus(r.getId(), 1);
                        }
                        else {
                            Logger.info(TAG,"Send request failure id:" + r.getId() + "\n" + r);
                            Logger.info(TAG,result[0] + ", " + (result.length > 0 ? result[1] : ""));
                            // State 3 makes the record eligible again next round. The break holds
                            // back all later records of this device until then.
                            requestStore.updateTrackStatus(r.getId(), 3);
                            break;
                        }
                    }

                    try {
                        // Waits one second between successive requests to the server.
                        Thread.sleep(1000);
                    }
                    catch (Exception e)
                    {}


                }else{
                    // Stops at the first record that cannot use the current connection. In
                    // wifi-only mode, a non-alert record on mobile data therefore blocks any alert
                    // queued after it.
                    Logger.debug(TAG,"abort sending requests, no connection");
                    break;
                }

            }

            // Runs after the loop even when it ended early, and it uses the connected device's id
            // rather than the deviceId argument.
            if(MicroboxLibrary.getInstance().getConnectedDevice() != null) {
                requestStore.clearTrackPoints(MicroboxLibrary.getInstance().getConnectedDevice().getDeviceId());
            }
        }

        }
        catch(Exception e){
            // Because errors are swallowed here, run sees a normal return and does not use its
            // remaining attempts.
            Logger.error(TAG,"Send request Exception: " + e.getMessage());
        }


    }

    /**
     * If building or posting throws outside postToServer's own handling, returns -1 with the
     * exception message as the description.
     */
    private String[]  sendToUrl(RequestRecord record, String url) {
        String[] ret = new String[2];

        try {
            String json = toJsonPayload(record);

            return postToServer(json, url);
        } catch (Exception e) {
            ret[0]=String.valueOf(-1);
            ret[1]=e.getMessage();
        }

        return ret;
    }

    /**
     * Copies record fields into the server's JSON keys. On any exception the text stays "", so an
     * empty body is posted.
     */
    private String toJsonPayload(RequestRecord record) {

        String json = "";

        try {
            JSONObject jObj = new JSONObject();

            jObj.put("idDevice", record.getDeviceId());
            jObj.put("voucherId", record.getVoucherId());
            jObj.put("req", record.getRequestType());
            jObj.put("connect", record.getConnect());
            jObj.put("os", record.getOs());
            jObj.put("phoneId", record.getPhoneId());
            jObj.put("ntel", record.getSubscriberNumber());
            jObj.put("apiLevel", record.getApiLevel());
            jObj.put("pmodel", record.getPhoneModel());
            jObj.put("fw", record.getFirmware());
            jObj.put("sdkv", record.getSdkVersion());
            jObj.put("gps", record.getGpsStatus());
            jObj.put("net", record.getNetStatus());
            jObj.put("phoneBatt", record.getPhoneBattery());
            jObj.put("microBatt", record.getMainBattery());
            jObj.put("sLat", record.getStartLat());
            jObj.put("sLon", record.getStartLon());
            jObj.put("eLat", record.getEndLat());
            jObj.put("eLon", record.getEndLon());
            jObj.put("typeAlarm", record.getAlarm());
            jObj.put("sTime", record.getStartTime());
            jObj.put("eTime", record.getEndTime());
            jObj.put("x0", record.getPosX());
            jObj.put("y0", record.getPosY());
            jObj.put("z0", record.getPosZ());
            jObj.put("crashEnabled", record.getIsCrash());
            jObj.put("detachEnabled", record.getIsDetached());
            jObj.put("movingEnabled", record.getIsMoving());
            jObj.put("p1", record.getParam1());
            jObj.put("p2", record.getParam2());

            // For log uploads, p3 carries the result of uploadLogs on the param3 value rather than
            // param3 itself. If that call fails, p3 carries the exception text instead.
            if (record.getRequestType() == REQUEST_LOG_UPLOAD) {
                String toSend = record.getParam3();
                try {
                    String sendLog = MicroboxLibrary.getInstance().uploadLogs(toSend);

                    jObj.put("p3", sendLog);
                } catch (Exception e) {
                    jObj.put("p3", e.toString());
                }
            } else {
                jObj.put("p3", record.getParam3());
                // For other types, a non-empty param3 is base64-decoded only to log its byte
                // length; the encoded text is what gets sent.
                if (!record.getParam3().equals(""))
                    Log.i(TAG, "storeOnDB blobStored --> " + Base64.decode(record.getParam3(), Base64.DEFAULT).length);
            }

            jObj.put("numPolizza", record.getPolicyNumber());

            json = jObj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return json;
    }


}
