package it.elvotia.android.microboxlib.trace;

/** Bootloader row helpers. */
public class RowUtil {

    /** The sum of the first len bytes, each unsigned. */
    public static int checksum(int len, byte[] data) {
        int sum = 0;
        for (int i = 0; i < len; i++)
            sum += data[i] & 0xff;
        return sum;
    }

    /** A row number kept as its two bytes low first (as Frame.text holds it) to its value. */
    public static int toRow(int address) {
        return ((address & 0xff) << 8) | ((address >> 8) & 0xff);
    }
}
