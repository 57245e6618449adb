package it.elvotia.android.microboxlib.trace;

import android.bluetooth.BluetoothGattCharacteristic;

import it.elvotia.android.microboxlib.ota.service.OtaService;
import it.elvotia.android.microboxlib.protocol.model.Frame;

import java.util.Arrays;

/**
 * Writes bootloader commands to the OTA characteristic: 0x01, command, data length (2 bytes, low
 * first), data, checksum (2 bytes) and 0x17. The checksum type of the firmware file picks the
 * checksum: "01" a CRC-16, else the two's complement of the bytes' sum.
 */
public class FirmwareWriter {

    private final BluetoothGattCharacteristic characteristic;
    private final OtaService service;

    public FirmwareWriter(BluetoothGattCharacteristic characteristic, OtaService service) {
        this.characteristic = characteristic;
        this.service = service;
    }

    public void enterBootloader(String checksumType) {
        write(0x38, new byte[0], checksumType);
    }

    public void getFlashSize(byte[] arrayId, String checksumType, int len) {
        write(0x32, Arrays.copyOf(arrayId, len), checksumType);
    }

    public void sendData(byte[] data, String checksumType) {
        write(0x37, data, checksumType);
    }

    public void programRow(long rowLow, long rowHigh, int arrayId, byte[] data, String checksumType) {
        byte[] body = new byte[data.length + 3];
        body[0] = (byte) arrayId;
        body[1] = (byte) rowLow;
        body[2] = (byte) rowHigh;
        System.arraycopy(data, 0, body, 3, data.length);
        write(0x39, body, checksumType);
    }

    public void verifyRow(long rowLow, long rowHigh, Frame frame, String checksumType) {
        write(0x3A, new byte[]{(byte) frame.code, (byte) rowLow, (byte) rowHigh}, checksumType);
    }

    public void verifyChecksum(String checksumType) {
        write(0x31, new byte[0], checksumType);
    }

    public void exitBootloader(String checksumType) {
        write(0x3B, new byte[0], checksumType);
    }

    private void write(int command, byte[] data, String checksumType) {
        int n = data.length;
        byte[] packet = new byte[n + 7];
        packet[0] = 0x01;
        packet[1] = (byte) command;
        packet[2] = (byte) n;
        packet[3] = (byte) (n >> 8);
        System.arraycopy(data, 0, packet, 4, n);
        int sum = "01".equals(checksumType) ? crc16(packet, n + 4) : (1 + ~RowUtil.checksum(n + 4, packet)) & 0xffff;
        packet[n + 4] = (byte) sum;
        packet[n + 5] = (byte) (sum >> 8);
        packet[n + 6] = 0x17;
        service.writeOtaCharacteristic(characteristic, packet);
    }

    private static int crc16(byte[] bytes, int len) {
        int crc = 0xffff;
        for (int i = 0; i < len; i++) {
            int b = bytes[i] & 0xff;
            for (int bit = 0; bit < 8; bit++, b >>= 1)
                crc = ((crc & 1) ^ (b & 1)) != 0 ? (crc >> 1) ^ 0x8408 : crc >> 1;
        }
        crc = ~crc & 0xffff;
        return ((crc << 8) | (crc >> 8)) & 0xffff;
    }
}
