/*
 * Plain holder of a code, text, size, byte data and checksum.
 */
package it.elvotia.android.microboxlib.protocol.model;

public class Frame {

    public int code;
    public String text;
    public int size;
    public byte[] data;
    public int checksum;


}
