/*
 * Runs an over-the-air firmware update of a Bluetooth LE device as a state machine driven by
 * broadcasts. attach binds OtaService and registers the receivers; startUpdate scans for a device
 * named "OTA Bootloader microBox" and connects to it. The services-discovered broadcast looks up
 * the OTA characteristic and parses the firmware file through TraceReader, whose onLine callback
 * enters the bootloader once the last counted line is reached. Each later ACTION_OTA_STATUS
 * broadcast is read against a state code kept in preferences through HexText, and the code moves
 * through flash-size, data, program-row, verify-row, verify-checksum and exit steps. The current
 * row and chunk offset also live in preferences, while the writer, characteristic, silicon
 * identity and rowKey are static and shared. Listeners receive message type 5 on success and type
 * 6 with an error code on failure.
 */
package it.elvotia.android.microboxlib.trace;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import it.elvotia.android.microboxlib.AppPreferences;
import it.elvotia.android.microboxlib.MicroboxLibrary;
import it.elvotia.android.microboxlib.ota.service.OtaService;
import it.elvotia.android.microboxlib.ota.codec.AppLogger;
import it.elvotia.android.microboxlib.ota.codec.HexText;
import it.elvotia.android.microboxlib.protocol.model.Frame;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Registered as TraceReader's line listener in parseFirmware, so parsing progress arrives back
 * here through onLine.
 */
public class OtaUpdater implements LineListener {

    /**
     * Set true only when the bootloader is entered and cleared on success, on an OTA error and on
     * disconnect; the GATT-disconnected branch uses it to tell a failure from an expected
     * disconnect.
     */
    public boolean otaActive = false;
    /**
     * Filled from TraceReader.countLines before the records are read, so onLine can detect the
     * final line.
     */
    private int rowCount = 0;
    /**
     * Static, so it is shared by all instances; onLine will not enter the bootloader while it is
     * null.
     */
    private static BluetoothGattCharacteristic otaCharacteristic;
    private String firmwarePath;
    /**
     * Records read from the firmware file, indexed by the row number stored under
     * PREF_PROGRAM_ROW_NO.
     */
    private ArrayList<Frame> rows;
    /**
     * startRow and endRow come from the flash-size reply; sendRow sends only rows whose row number
     * lies inside this inclusive range.
     */
    private int startRow;
    private int endRow;
    private static OtaService otaService;
    /**
     * Built in parseFirmware only when the characteristic was found; every bootloader command is
     * issued through it.
     */
    private static FirmwareWriter writer;
    /**
     * siliconId and siliconRev come from the firmware header and are compared, ignoring case, with
     * the values the device reports after the bootloader is entered.
     */
    private static String siliconId;
    private static String siliconRev;
    /**
     * Third header field, passed unchanged with every writer command.
     */
    private static String rowKey;
    private Context context;
    ProgressDialog progressDialog;
    /**
     * Registered and unregistered together with otaReceiver in every path.
     */
    GattReceiver gattReceiver = new GattReceiver();
    /**
     * addListener keeps this free of entries that are equal to each other.
     */
    private LinkedList<DataListener> listeners = new LinkedList<DataListener>();
    /**
     * bound is true while the service connection is live; binding is true from bindService until a
     * connection callback, so bindService never issues a second bind and startUpdate can wait on
     * it.
     */
    boolean bound = false;
    boolean binding = false;
    private Intent serviceIntent = null;

    /**
     * Receives the OtaService instance that scanning, connecting and disconnecting all use.
     */
    protected ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            AppLogger.log("", "Test service is bound");
            // otaService stays null until this runs, so startScan, startUpdate and
            // findCharacteristic depend on the bind having completed.
            otaService = ((OtaService.OtaBinder) service).getService();
            bound = true;
            binding = false;
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            AppLogger.log("", "Test service is unbound");
            bound = false;
            binding = false;
        }
    };
    /**
     * Handles the OTA status replies and the connection broadcasts; the state stored in
     * preferences decides which reply extras are expected.
     */
    private BroadcastReceiver otaReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context receiverContext, Intent intent) {
            // Takes the receiver's own monitor for the whole handling, so two deliveries cannot
            // interleave their preference reads and writes.
            synchronized (this) {
                // Read fresh for every broadcast; each branch writes the next state right after
                // issuing a command, so the following reply is interpreted against that command.
                String state = HexText.getString(OtaUpdater.this.context, "PREF_BOOTLOADER_STATE");
                // Stays 0, so the first flash-size request uses the array code of row 0.
                byte proId = 0;
                int mProgramRowNo;
                String action = intent.getAction();
                int len;
                Bundle extras = intent.getExtras();
                if ("com.example.bluetooth.le.ACTION_OTA_STATUS".equals(action)) {
                    // State "56" is written by onLine just after enterBootloader, so this branch
                    // handles the reply to entering the bootloader.
                    if (state.equalsIgnoreCase("56")) {
                        if (extras.containsKey("it.elvotia.backgroundservices.EXTRA_SILICON_ID")
                                && extras.containsKey("it.elvotia.backgroundservices.EXTRA_SILICON_REV")) {
                            String activSiliconId = extras.getString("it.elvotia.backgroundservices.EXTRA_SILICON_ID");
                            String activeSiliconRev = extras.getString("it.elvotia.backgroundservices.EXTRA_SILICON_REV");
                            // A silicon mismatch reports code 5 and issues no further command,
                            // which halts the sequence.
                            if (activSiliconId.equalsIgnoreCase(siliconId)
                                    && activeSiliconRev.equalsIgnoreCase(siliconRev)) {
                                byte[] data = {(byte) rows.get(proId).code};
                                // Stored so sendRow can notice when a later row carries a
                                // different array code and ask for that array's flash size first.
                                HexText.setInt(context,
                                        "PREF_EXTRA_ARRAY_ID", data[0]);
                                len = data.length;
                                // The state is moved to "50" right after the request, so the
                                // flash-size reply lands in the next branch.
                                writer.getFlashSize(data, rowKey, len);
                                HexText.setString(context, "PREF_BOOTLOADER_STATE",
                                        "50");
                            } else {
                                fail(5, "Wrong Silicon ID and SiliconRev", 5);
                            }
                        }
                    } else if (state.equalsIgnoreCase("50")) {
                        // (Get Flash Size)
                        if (extras.containsKey("it.elvotia.backgroundservices.EXTRA_START_ROW")
                                && extras.containsKey("it.elvotia.backgroundservices.EXTRA_END_ROW")) {
                            // Both bounds arrive as decimal strings; without these extras the
                            // earlier bounds are kept.
                            startRow = Integer.parseInt(extras.getString("it.elvotia.backgroundservices.EXTRA_START_ROW"));
                            endRow = Integer.parseInt(extras.getString("it.elvotia.backgroundservices.EXTRA_END_ROW"));
                        }
                        // This state is also written by sendRow when the array code changes, so
                        // after a new array's bounds arrive, the pending row is sent again from
                        // its stored offset.
                        mProgramRowNo = HexText.getInt(
                                context, "PREF_PROGRAM_ROW_NO");
                        sendRow(mProgramRowNo);
                    } else if (state.equalsIgnoreCase("55")) {
                        // (Send Data)
                        if (extras.containsKey("it.elvotia.backgroundservices.EXTRA_SEND_DATA_ROW_STATUS")) {
                            String status = extras
                                    .getString("it.elvotia.backgroundservices.EXTRA_SEND_DATA_ROW_STATUS");
                            // "00" means the chunk was accepted; sendRow is called again for the
                            // same row and continues from the stored start position.
                            if (status.equalsIgnoreCase("00")) {
                                mProgramRowNo = HexText.getInt(
                                        context, "PREF_PROGRAM_ROW_NO");
                                sendRow(mProgramRowNo);
                            }
                        }
                    } else if (state.equalsIgnoreCase("57")) {
                        // (Program Row)
                        if (extras.containsKey("it.elvotia.backgroundservices.EXTRA_PROGRAM_ROW_STATUS")) {
                            String status = extras
                                    .getString("it.elvotia.backgroundservices.EXTRA_PROGRAM_ROW_STATUS");
                            // After a program-row success the same row is verified; its first four
                            // hex characters give two address bytes, e.g. text "0A1F..." yields 10
                            // and 31.
                            if (status.equalsIgnoreCase("00")) {
                                mProgramRowNo = HexText.getInt(
                                        context, "PREF_PROGRAM_ROW_NO");
                                Frame mCurrentFrame = rows.get(mProgramRowNo);
                                long address = Long.parseLong(
                                        mCurrentFrame.text.substring(0, 2), 16);
                                long address1 = Long.parseLong(
                                        mCurrentFrame.text.substring(2, 4), 16);
                                writer.verifyRow(address, address1, mCurrentFrame, rowKey);
                                HexText
                                        .setString(context, "PREF_BOOTLOADER_STATE", "58");
                            }
                        }
                    } else if (state.equalsIgnoreCase("58")) {
                        // (Verify Row)
                        if (extras.containsKey("it.elvotia.backgroundservices.EXTRA_VERIFY_ROW_STATUS")
                                && extras.containsKey("it.elvotia.backgroundservices.EXTRA_VERIFY_ROW_CHECKSUM")) {
                            String status = extras
                                    .getString("it.elvotia.backgroundservices.EXTRA_VERIFY_ROW_STATUS");
                            String checksum = extras
                                    .getString("it.elvotia.backgroundservices.EXTRA_VERIFY_ROW_CHECKSUM");
                            // The expected checksum is rebuilt from six bytes: the frame checksum,
                            // the array code, both address bytes and the size split low then high,
                            // e.g. size 300 (0x012C) gives 0x2C then 0x01.
                            if (status.equalsIgnoreCase("00")) {
                                mProgramRowNo = HexText.getInt(
                                        context, "PREF_PROGRAM_ROW_NO");
                                Frame mCurrentFrame = rows.get(mProgramRowNo);
                                long address = Long.parseLong(
                                        mCurrentFrame.text.substring(0, 2), 16);
                                long address1 = Long.parseLong(
                                        mCurrentFrame.text.substring(2, 4), 16);
                                byte _address = (byte) address;
                                byte _address1 = (byte) address1;
                                int _size = mCurrentFrame.size;
                                int chksum = RowUtil.checksum(
                                        6,
                                        new byte[]{(byte) mCurrentFrame.checksum,
                                                (byte) mCurrentFrame.code,
                                                _address, _address1,
                                                (byte) ((_size)),
                                                (byte) ((_size) >> 8)});
                                // Only the last two hex digits are compared, ignoring case: 0x1A3
                                // gives "1a3" and then "a3", while 0x5 gives "5" padded to "05".
                                String calculatedChecksum = Integer.toHexString(chksum);
                                int clen = calculatedChecksum.length();
                                calculatedChecksum = clen >= 2 ? calculatedChecksum
                                        .substring(clen - 2, clen)
                                        : "0"
                                        + calculatedChecksum;
                                if (calculatedChecksum.equalsIgnoreCase(checksum)) {
                                    // currentRow is one-based for progress, so finishing index 9
                                    // of 10 rows reports 10 of 10.
                                    int currentRow = mProgramRowNo + 1;
                                    updateProgress(currentRow, rows
                                            .size());
                                    // While rows remain, the offset is reset and the next row
                                    // starts; once currentRow equals the row count, the counters
                                    // are reset and the whole-image checksum is requested under
                                    // state "49".
                                    if (currentRow < rows.size()) {
                                        HexText.setInt(context,
                                                "PREF_PROGRAM_ROW_NO", currentRow);
                                        HexText.setInt(
                                                context, "PREF_PROGRAM_ROW_START_POS",
                                                0);
                                        sendRow(currentRow);
                                    }
                                    if (currentRow == rows.size()) {
                                        HexText.setInt(context,
                                                "PREF_PROGRAM_ROW_NO", 0);
                                        HexText.setInt(
                                                context, "PREF_PROGRAM_ROW_START_POS",
                                                0);
                                        HexText.setString(context,
                                                "PREF_BOOTLOADER_STATE", "49");
                                        writer.verifyChecksum(rowKey);
                                    }
                                } else {
                                    // A row checksum mismatch reports code 4 and stops without
                                    // sending anything more.
                                    fail(4, "Error: The checksum do not match", 5);
                                }
                            }
                        }
                    } else if (state.equalsIgnoreCase("49")) {
                        // (Verify Checksum)
                        if (extras.containsKey("it.elvotia.backgroundservices.EXTRA_VERIFY_CHECKSUM_STATUS")) {
                            String status = extras
                                    .getString("it.elvotia.backgroundservices.EXTRA_VERIFY_CHECKSUM_STATUS");
                            // Only status "01" leads to the exit command; state "59" then makes
                            // the next reply finish the update.
                            if (status.equalsIgnoreCase("01")) {
                                writer.exitBootloader(rowKey);
                                HexText.setString(context, "PREF_BOOTLOADER_STATE",
                                        "59");
                            }
                        }
                    } else if (state.equalsIgnoreCase("59")) {
                        // (Exit Bootloader)
                        if (extras
                                .containsKey("it.elvotia.backgroundservices.EXTRA_VERIFY_EXIT_BOOTLOADER")) {
                            AppLogger.debug("Fragment Exit bootloader response>>"
                                    + extras.getString("it.elvotia.backgroundservices.EXTRA_VERIFY_EXIT_BOOTLOADER"));
                        }
                        // otaActive is cleared before disconnect, so the disconnect broadcast that
                        // follows takes the non-failure branch; the device is then unbonded and
                        // listeners receive the success message.
                        BluetoothDevice device = otaService.bluetoothAdapter.getRemoteDevice(otaService.getDeviceAddress());
                        otaActive = false;
                        otaService.disconnect();
                        removeBond(device);

                        for (DataListener l : listeners) {
                            l.onMessage(5, 0, "UPDATE firmware success");
                        }
                        if (progressDialog != null) {
                            progressDialog.setProgress(0);
                            progressDialog.dismiss();
                        }
                        // Resetting the firmware-update preference to 0 marks the update as
                        // finished.
                        AppPreferences.setFirmwareUpdate(context.getSharedPreferences("pref_file", context.MODE_PRIVATE), 0);
                    }
                    // Checked after every state branch, so an error extra aborts the update
                    // whatever step it arrives in.
                    if (extras
                            .containsKey("it.elvotia.backgroundservices.EXTRA_ERROR_OTA")) {
                        String errorOta = extras
                                .getString("it.elvotia.backgroundservices.EXTRA_ERROR_OTA");
                        BluetoothDevice device = otaService.bluetoothAdapter.getRemoteDevice(otaService.getDeviceAddress());
                        otaActive = false;
                        otaService.disconnect();
                        removeBond(device);
                        fail(1, "Firmware update canceled\nError:" + errorOta, 5);
                        if (progressDialog != null) {
                            progressDialog.setProgress(0);
                            progressDialog.dismiss();
                        }
                    }
                }
                // Tested for every action, including OTA status; bond state changes are only
                // logged.
                if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {


                    final int state1 = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
                    if (state1 == BluetoothDevice.BOND_BONDING) {
                        //Bonding...
                        AppLogger.info("BluetoothDevice.BOND_BONDING....");
                    } else if (state1 == BluetoothDevice.BOND_BONDED) {
                        //Bonded...
                        AppLogger.info("BluetoothDevice.BOND_BONDED....");

                    } else if (state1 == BluetoothDevice.BOND_NONE) {
                        //Not bonded...
                        AppLogger.info("BluetoothDevice.BOND_NONE....");
                    }
                } else if (action.equals("it.elvotia.bluetooth.le.ACTION_GATT_CONNECTED")) {
                    AppLogger.info("Bonding is in process....");
                } else if (action.equals("it.elvotia.bluetooth.le.ACTION_GATT_DISCONNECTED")) {
                    AppLogger.info("ACTION_GATT_DISCONNECTED ...." + otaActive);
                    // A disconnect during an active update reports code 2; otherwise the
                    // update-checked preference is set to 4.
                    if (otaActive) {
                        fail(2, "OTA error: microBox disconnected", 5);
                    } else {
                        AppPreferences.setFirmwareUpdateChecked(context.getSharedPreferences("pref_file", context.MODE_PRIVATE), 4);
                    }
                    otaActive = false;
                } else if (action.equals("it.elvotia.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED")) {
                    findCharacteristic();
                    try {
                        parseFirmware();
                    } catch (Exception ignore) {
                        fail(3, "OTA error: file corrupt", 0);
                    }
                }
            }
        }
    };

    /**
     * Sends listeners type 6 with the code. The third argument picks the preference: 0 goes to
     * setFirmwareUpdate, any other value is written through setFirmwareUpdateChecked. Callers here
     * pass 5 for protocol errors and 0 for file errors.
     */
    private void fail(int code, String message, int i) {
        for (DataListener l : listeners) {
            l.onMessage(6, code, message);
        }
        if (i == 0)
            AppPreferences.setFirmwareUpdate(context.getSharedPreferences("pref_file", context.MODE_PRIVATE), i);
        else
            AppPreferences.setFirmwareUpdateChecked(context.getSharedPreferences("pref_file", context.MODE_PRIVATE), i);
    }

    /**
     * Either asks for the flash size again when the row's array code changed, sends the rest of
     * the row in one programRow when it fits in 133 bytes, or sends a 133-byte chunk and saves the
     * offset. For a 300-byte row: chunk 0..132 (offset 133), chunk 133..265 (offset 266), then
     * programRow with the last 34 bytes.
     */
    private void sendRow(int programRowNo) {
        try {
            int programRowStartPos = HexText.getInt(context, "PREF_PROGRAM_ROW_START_POS");
            byte[] data;
            final Frame mFirstFrame = rows.get(programRowNo);
            String position = mFirstFrame.text;
            // The first four hex characters are read as one 16-bit address and mapped to a flash
            // row by RowUtil.toRow for the range check.
            long address = Long
                    .parseLong(position.substring(0, 4), 16);
            int rowNumber = RowUtil.toRow((int) address);

            AppLogger.debug("Row: " + programRowNo + "Start Pos: "
                    + programRowStartPos + "mStartRow: " + startRow
                    + "mEndRow: " + endRow + "Row No:" + rowNumber);
            AppLogger.debug("Array id: "
                    + mFirstFrame.code
                    + " Shared Array id: "
                    + HexText.getInt(context,
                    "PREF_EXTRA_ARRAY_ID"));

            if (mFirstFrame.code != HexText.getInt(context,
                    "PREF_EXTRA_ARRAY_ID")) {
                HexText.setInt(context, "PREF_EXTRA_ARRAY_ID",
                        mFirstFrame.code);
                byte[] mArrayId = {(byte) mFirstFrame.code};
                int len = mArrayId.length;
                writer.getFlashSize(mArrayId, rowKey, len);
                HexText.setString(context, "PREF_BOOTLOADER_STATE",
                        "50");
            } else {
                // A row outside the flash range is skipped silently: nothing is sent and the state
                // stays as it was.
                if (rowNumber < startRow || rowNumber > endRow) {
                    return;
                }
                // The size left is the row size minus the bytes already sent in earlier chunks.
                if (isRowSizeValid(mFirstFrame.size - programRowStartPos)) {
                    long address1 = Long.parseLong(
                            mFirstFrame.text.substring(0, 2), 16);
                    long address2 = Long.parseLong(
                            mFirstFrame.text.substring(2, 4), 16);
                    int mSize = mFirstFrame.size - programRowStartPos;
                    data = new byte[mSize];

                    int i = 0;
                    // The copy also stops at the end of the frame's data; any unfilled slots stay
                    // zero.
                    while (i < mSize
                            && programRowStartPos < mFirstFrame.data.length) {
                        data[i] = mFirstFrame.data[programRowStartPos];
                        programRowStartPos++;
                        i++;
                    }

                    writer.programRow(address1, address2,
                            mFirstFrame.code, data, rowKey);
                    HexText.setString(context, "PREF_BOOTLOADER_STATE",
                            "57");
                    // Offset is reset because the whole remaining row has gone out in this
                    // command.
                    HexText.setInt(context,
                            "PREF_PROGRAM_ROW_START_POS", 0);
                } else {
                    // Always a full 133-byte buffer; if fewer data bytes remain, the tail stays
                    // zero.
                    data = new byte[133];
                    int i = 0;
                    while (i < 133
                            && programRowStartPos < mFirstFrame.data.length) {
                        data[i] = mFirstFrame.data[programRowStartPos];
                        programRowStartPos++;
                        i++;
                    }
                    writer.sendData(data, rowKey);
                    HexText.setString(context, "PREF_BOOTLOADER_STATE",
                            "55");
                    // The advanced offset is saved so the next "00" send-data reply continues from
                    // here.
                    HexText.setInt(context,
                            "PREF_PROGRAM_ROW_START_POS",
                            programRowStartPos);
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses equals so the same listener is never added twice.
     */
    public void addListener(DataListener l) {
        for (DataListener list : listeners)
            if (list.equals(l))
                return;
        listeners.add(l);
    }

    public boolean removeListener(DataListener l) {
        return listeners.remove(l);
    }

    /**
     * Unregistering first, with any exception ignored, makes repeated attach calls leave each
     * receiver registered once.
     */
    public void attach(Context context) {
        this.context = context;
        if(!bound){
            bindService();
        }

        try {
            this.context.unregisterReceiver(otaReceiver);
            this.context.unregisterReceiver(gattReceiver);
        } catch (Exception ex) {
        }
        registerReceivers();
        receiversRegistered = true;
    }

    private void registerReceivers() {
        // From API level 33 (TIRAMISU) receivers are registered as not exported; older levels use
        // the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.context.registerReceiver(otaReceiver, HexText.makeUpdateIntentFilter(), Context.RECEIVER_NOT_EXPORTED);
            this.context.registerReceiver(gattReceiver, HexText.makeGattIntentFilter(), Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.context.registerReceiver(otaReceiver, HexText.makeUpdateIntentFilter());
            this.context.registerReceiver(gattReceiver, HexText.makeGattIntentFilter());
        }
    }

    private void bindService(){
        // Both flags guard against overlapping bind requests; binding is cleared by the connection
        // callback.
        if (!bound && !binding) {
            binding = true;
            Log.d("", "Binding OTA service..");
            serviceIntent = new Intent(this.context, OtaService.class);
            this.context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    boolean receiversRegistered = false;

    /**
     * Only unregisters the receivers; the service binding is left in place. The flag is cleared
     * even when unregistering throws.
     */
    public void detach() {
        try {
            if(receiversRegistered) {
                this.context.unregisterReceiver(otaReceiver);
                this.context.unregisterReceiver(gattReceiver);
                receiversRegistered = false;
            }
        } catch (Exception ex) {
            receiversRegistered = false;
            ex.printStackTrace();
        }
    }

    /**
     * Waits for the service bind in steps of 100 ms. The do-while runs with counter 20 down to 0,
     * at most 21 passes or about 2.1 s, and returns as soon as bound is true after a pass.
     */
    public void startUpdate(String beaconId, String beaconDesc) {
        int counter = 20;
        bindService();
        do{
            if (!binding) {
                try {
                    context.unregisterReceiver(otaReceiver);
                    context.unregisterReceiver(gattReceiver);
                } catch (Exception ex) {
                }
                registerReceivers();
                // Any previous connection is dropped before scanning, and an active scan is
                // stopped first so its pending timeout is cancelled before a new one is posted.
                otaService.disconnect();
                if(scanning)
                    startScan(false);
                startScan(true);
                // The firmware image is expected in the app's files directory; parseFirmware reads
                // it later.
                firmwarePath = context.getFilesDir() + "/"
                        + "microBoxFw" + ".cyacd";
            }
            else{
                try {
                    AppLogger.log("OTU", "it.elvotia OTA SLEEP >>>>"+counter);
                    Thread.sleep(100, 0);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if(bound)
                return;
        }while(counter-- > 0);

    }

    private Runnable scanTimeout;
    private boolean scanning;
    private boolean deviceFound;

    /**
     * true posts a 40000 ms timeout that stops the scan and reports code 6 if no device matched;
     * false cancels that timeout and stops scanning.
     */
    public void startScan(boolean state) {
        if (state) {
            scanTimeout = new Runnable() {
                @Override
                public void run() {
                    Log.i("OTA SCANNING", "OTA SCANNING stop by thread");
                    otaService.bluetoothAdapter.stopLeScan(leScanCallback);
                    if(!deviceFound)
                        fail(6, "No OTA devide detected", 5);
                }
            };
            scanHandler.postDelayed(scanTimeout, 40000);
            Log.i("OTA SCANNING", "OTA SCANNING start by enable");
            scanning = true;
            // Cleared before scanning starts, so the first matching result connects and later
            // matches are ignored.
            deviceFound = false;
            otaService.bluetoothAdapter.startLeScan(leScanCallback);
        } else {
            Log.i("OTA SCANNING", "OTA SCANNING stop by enable");
            scanning = false;
            scanHandler.removeCallbacks(scanTimeout);
            otaService.bluetoothAdapter.stopLeScan(leScanCallback);
        }
    }

    /**
     * Resets the row counters, builds the writer only if the characteristic exists and parses the
     * header at once. Line counting and record reading run 1 s later, and reaching the last line
     * through onLine enters the bootloader.
     */
    private void parseFirmware() {
        HexText.setInt(context, "PREF_PROGRAM_ROW_NO", 0);
        HexText.setInt(context, "PREF_PROGRAM_ROW_START_POS", 0);
        if (otaCharacteristic != null)
            writer = new FirmwareWriter(otaCharacteristic, otaService);

        try {
            final TraceReader reader = new TraceReader(firmwarePath);
            reader.setListener(OtaUpdater.this);
            String[] text = reader.parseHeader();
            siliconId = text[0];
            siliconRev = text[1];
            rowKey = text[2];
            // new Handler() binds to the calling thread's Looper, so the delayed read runs on the
            // thread that received the broadcast.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (parsed) {
                        findCharacteristic();
                        try {
                            // rowCount is set before readRecords so onLine can match the final
                            // line while records are read.
                            rowCount = reader.countLines();
                            rows = reader.readRecords();
                        } catch (IndexOutOfBoundsException e) {
                            fail(3, "OTA error: file corrupt", 0);
                        } catch (NullPointerException e) {
                            fail(3, "OTA error: file corrupt", 0);
                        }
                    }
                }
            }, 1000);

        } catch (IndexOutOfBoundsException e) {
            fail(3, "OTA error: file corrupt", 0);
        } catch (NullPointerException e) {
            fail(3, "OTA error: file corrupt", 0);
        }
    }

    private boolean parsed = true;

    /**
     * removeBond is looked up by name through reflection on the device's class; any failure is
     * only logged.
     */
    private void removeBond(BluetoothDevice remoteDevice) {
        try {
            Method m = remoteDevice.getClass().getMethod("removeBond",
                    (Class[]) null);
            m.invoke(remoteDevice, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 133 is the largest payload sent in one command; larger remainders are split into send-data
     * chunks.
     */
    private boolean isRowSizeValid(int mSize) {
        return (mSize <= 133);
    }

    /**
     * Both handlers post to the main Looper: mainHandler for scan results, scanHandler for the
     * scan timeout.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private Handler scanHandler = new Handler(Looper.getMainLooper());

    private BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {

        @Override
        public void onLeScan(final BluetoothDevice device, final int rssi,
                             byte[] scanRecord) {

            // Scan results are handled on the main thread, so deviceFound and the scan calls are
            // touched from one thread.
            Runnable discoverTask = new Runnable() {
                @Override
                public void run() {
                    Log.i("OTA SCANNING", "DISCOVER " + device.getName() + " " + device.getAddress() + " " + rssi);

                    // Only an exact name match is accepted, and only the first one: it cancels the
                    // timeout, stops the scan and connects, and a later services-discovered
                    // broadcast continues the update.
                    if (device.getName() != null && device.getName().equals("OTA Bootloader microBox")
                            && device.getAddress() != null && !deviceFound) {
                        scanHandler.removeCallbacks(scanTimeout);
                        otaService.bluetoothAdapter.stopLeScan(leScanCallback);
                        otaService.connect(device.getAddress(), device.getName());
                        deviceFound = true;
                    }
                }
            };

            mainHandler.removeCallbacks(discoverTask);
            mainHandler.post(discoverTask);

        }
    };

    @Override
    public void onLine(int line) {
        int linecount = rowCount;
        if (rowCount == line && otaCharacteristic != null) {
            HexText.setString(context, "PREF_BOOTLOADER_STATE", "56");
            otaActive = true;
            writer.enterBootloader(rowKey);
        }
    }

    void findCharacteristic(){
        // The characteristic comes from the connected service; notifications are enabled on it
        // only when it is non-null.
        otaCharacteristic = otaService.getOtaCharacteristic();
        if (otaCharacteristic != null)
            enableNotify(otaCharacteristic);
    }

    void enableNotify(BluetoothGattCharacteristic characteristic) {
        int properties = characteristic.getProperties();
        if (((properties | BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0))
            otaService.setCharacteristicNotification(characteristic, true);
    }

    /**
     * Values are cast back to int; any exception is logged so a progress failure does not stop the
     * row sequence.
     */
    private void updateProgress(float val, float max) {
        try {
            MicroboxLibrary.getInstance().notifyProgress((int) val, (int) max);
        } catch (Exception ex) {ex.printStackTrace();}
    }
}
