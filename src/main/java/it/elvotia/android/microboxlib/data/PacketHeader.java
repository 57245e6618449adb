/*
 * Decodes a fixed header from the start of a byte array: a little-endian 32-bit sequence from
 * bytes 0–3, a signed 16-bit status from bytes 4–5, and three signed 10-bit coordinates packed
 * into bytes 6–9. The byte constructor runs every reader once, so the array must hold at least ten
 * bytes, while the empty constructor leaves every field zero.
 */
package it.elvotia.android.microboxlib.data;

import java.math.BigInteger;

public class PacketHeader {
    private byte[] raw;

    private int sequence;
    private int status;
    private short posX;
    private short posY;
    private short posZ;

    public PacketHeader(byte[] data) {
        this.raw = data;
        sequence = readSequence(data);
        status = readStatus(data);
        readPosition(data);
    }

    public PacketHeader() {

    }

    /**
     * BigInteger reads big-endian, so the bytes are reversed first: 01 00 00 00 at the start of
     * the packet gives 1.
     */
    private int readSequence(byte[] packet) {
        byte[] b = new byte[4];
        b[3] = packet[0];
        b[2] = packet[1];
        b[1] = packet[2];
        b[0] = packet[3];
        return new BigInteger(b).intValue();
    }

    /**
     * A two-byte BigInteger keeps the sign, so FF FF reads as -1, not 65535.
     */
    private int readStatus(byte[] packet) {
        byte[] b = new byte[2];
        b[1] = packet[4];
        b[0] = packet[5];
        return new BigInteger(b).intValue();
    }

    private void readPosition(byte[] packet) {
        byte[] b = new byte[4];
        b[3] = packet[6];
        b[2] = packet[7];
        b[1] = packet[8];
        b[0] = packet[9];
        setPosition(new BigInteger(b).intValue());
    }

    /**
     * Bits 30 and 31 of the word fall outside all three fields and are dropped.
     */
    private void setPosition(int value) {
        posX = (short) extractBits(20, 10, value);
        posY = (short) extractBits(10, 10, value);
        posZ = (short) extractBits(0, 10, value);
    }

    public int getSequence() {
        return sequence;
    }

    public int getStatus() {
        return status;
    }

    private int extractBits(int offset, int bits, int value) {
        // estrae il campo di bit ed estende il segno
        int mask = ((int) 2 << (bits - 1)) - 1;
        int bitfield = (value & (mask << offset)) >> offset;
        int shift = 32 - bits;
        // Shifting left and then arithmetic right by 22 copies the field's top bit down: 0x3FF
        // gives -1, while 0x1FF stays 511.
        bitfield = (bitfield << shift) >> shift;
        return bitfield;
    }
}
