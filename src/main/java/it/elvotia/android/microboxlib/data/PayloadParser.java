/*
 * Reads a payload's leading fields and decodes packed 3-axis points. The byte constructor takes a
 * signed sequence from byte 0 and a little-endian timestamp from bytes 4–7, and parsePoint splits
 * a 32-bit word into three signed 10-bit axes.
 */
package it.elvotia.android.microboxlib.data;

import it.elvotia.android.microboxlib.storage.Logger;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;

public class PayloadParser {

    private int position = 0;
    private byte[] raw;
    private int sequence;
    private long timestamp;
    private ArrayList<Point3D> points = new ArrayList<>();
    private ArrayList<byte[]> chunks = new ArrayList<>();

    public PayloadParser() {

    }

    public PayloadParser(byte[] raw) {
        position = 0;
        sequence = 0;
        timestamp = 0;
        this.raw = raw;
        // Copies the range [0,1), so only byte 0 is read, as a signed value from -128 to 127.
        sequence = readInt(raw, 0, 1);
        timestamp = readTimestamp(raw, 4, 7);
    }

    private int readInt(byte[] packet, int start, int end) {
        byte[] b = Arrays.copyOfRange(packet, start, end);
        return new BigInteger(b).intValue();
    }

    /**
     * Only start is used; the four bytes from it are reversed, and the value keeps a 32-bit sign,
     * so 00 00 00 80 gives a negative long.
     */
    private long readTimestamp(byte[] packet, int start, int end) {
        byte[] b = new byte[4];
        b[3] = packet[start];
        b[2] = packet[start + 1];
        b[1] = packet[start + 2];
        b[0] = packet[start + 3];
        return new BigInteger(b).longValue();
    }


    public Point3D parsePoint(int pointData){
        Point3D p=new Point3D();
        // Zero or negative words, meaning any with bit 31 set, skip decoding and yield 0;0;0.
        if(pointData>0){
            p.posX = (short) extractBits(20, 10, pointData);
            p.posY = (short)  extractBits(10, 10, pointData);
            p.posZ = (short)  extractBits(0, 10, pointData);
        }
        Logger.debug("CRASHPACKAGE","X = "+p.posX+" Y = "+p.posY+" Z = "+p.posZ);
        return p;
    }

    /**
     * Non-static inner class, so creating one needs a PayloadParser instance.
     */
    public class Point3D {
        public int posX = 0;
        public int posY = 0;
        public int posZ = 0;
        @Override
        public String toString() {
            return posX + ";"+ posY + ";" + posZ;
        }
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Uses mask = (2 << (bits - 1)) - 1, which is 1023 for 10 bits, so results range from -512 to
     * 511.
     */
    public int extractBits(int offset, int bits, int value) {
        // estrae il campo di bit ed estende il segno
        int mask = ((int) 2 << (bits - 1)) - 1;
        int bitfield = (value & (mask << offset)) >> offset;
        int shift = 32 - bits;
        bitfield = (bitfield << shift) >> shift;
        return bitfield;
    }


}
